/*
 * Binds one StickerBean to a cell: the selected state of the FrameLayout root and the drawable
 * resource of the ImageView. setVariable stores the item and sets bit 0x1, and executeBindings
 * takes and clears the bits under the lock and then applies the item's values. Fields of the item
 * are not observed, so updates show only after setVariable or invalidateAll.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import bean.StickerBean;

/**
 * Shows a StickerBean's image; select marks the cell.
 */
public class ItemStickerBindingImpl extends ItemStickerBinding {

    public final FrameLayout mboundView0;
    public final ImageView mboundView1;

    /** 0x1 means the item was replaced and 0x2 means invalidateAll. */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ItemStickerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the 2 views of the layout, with index 0 being the root FrameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemStickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass runs; with a null item that pass changes
        // nothing.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 18 is accepted; any other id returns false and item keeps its old value.
        if (18 == variableId) {
            this.item = (StickerBean) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(18);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags together under the lock keeps a concurrent
            // setVariable's bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StickerBean item = this.item;
        // A result of 0x1 (new item) or 0x2 (invalidateAll) both pass the 0x3 mask; a null item
        // skips the update.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            mboundView0.setSelected(item.select);
            mboundView1.setImageResource(item.drawable);
        }
    }
}
