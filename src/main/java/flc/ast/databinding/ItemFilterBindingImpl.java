/*
 * Binds one FilterItem to a cell: the selected state of the LinearLayout root, the drawable
 * resource of the ImageView and the text of the TextView. setVariable stores the item and sets a
 * dirty bit, and requestRebind schedules a pass. executeBindings then takes and clears the bits
 * under the lock and pushes the item's values into the three views. Nothing is observed, so a
 * change to an item's fields shows only after another setVariable or invalidateAll.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.bean.FilterItem;

/**
 * Shows a FilterItem's preview and name; selected marks the whole cell.
 */
public class ItemFilterBindingImpl extends ItemFilterBinding {

    public final LinearLayout mboundView0;
    public final ImageView mboundView1;
    public final TextView mboundView2;

    /** 0x1 means the item was replaced and 0x2 means invalidateAll. */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ItemFilterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the 3 views of the layout, with index 0 being the root
        // LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass fills the views; while item is still null,
        // that pass changes nothing.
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
            // This overwrites rather than ORs, because 0x2 alone already forces the full rebind.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 6 is accepted; any other id returns false and leaves item unchanged.
        if (6 == variableId) {
            this.item = (FilterItem) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever causes a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the flags in one locked step means that a setVariable running
            // during this pass sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FilterItem item = this.item;
        // Either bit triggers the whole update. For example, flags of 0x1 after setVariable or 0x2
        // after invalidateAll both give a nonzero result with 0x3; a null item skips it, leaving
        // the previous values on screen.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            mboundView0.setSelected(item.selected);
            mboundView1.setImageResource(item.drawableRes);
            TextViewBindingAdapter.setText(mboundView2, item.name);
        }
    }
}
