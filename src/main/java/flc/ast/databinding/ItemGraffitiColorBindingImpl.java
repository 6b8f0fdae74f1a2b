/*
 * Binds one colour-swatch row. setVariable stores a GraffitiColorItem, sets dirty bit 0x1 and
 * requests a rebind. executeBindings then turns the item's selected flag into the FrameLayout
 * background and its colour string into the RoundTextView colour. The constructor maps both views
 * and calls invalidateAll, so a first pass runs before any item is set.
 */
package flc.ast.databinding;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bean.GraffitiColorItem;

import stark.common.basic.view.RoundTextView;

import flc.ast.R;

public class ItemGraffitiColorBindingImpl extends ItemGraffitiColorBinding {

    /**
     * Starts at -1 (every bit set); the constructor's invalidateAll then replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;
    public final FrameLayout mboundView0;
    public final RoundTextView mboundView1;

    public ItemGraffitiColorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a two-slot array from root; slot 0 must be the FrameLayout and slot 1
        // the RoundTextView, as the casts below expect.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private ItemGraffitiColorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RoundTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        if (5 == variableId) {
            // A null item is stored as well; executeBindings then clears the highlight and keeps
            // the current swatch colour.
            this.mItem = (GraffitiColorItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(5);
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GraffitiColorItem item = mItem;
        // 0x3 covers both the new-item bit and the invalidate bit, so either one triggers the
        // update; with flags 0x2 from the constructor, itemDirty is 0x2.
        long itemDirty = dirtyFlags & 0x3L;
        String itemColor;
        boolean itemSelected;
        if (itemDirty != 0 && item != null) {
            itemColor = item.color;
            itemSelected = item.isSelected;
        } else {
            itemSelected = false;
            itemColor = null;
        }
        if (itemDirty != 0) {
            // selected items get a highlight background
            if (itemSelected) {
                mboundView0.setBackground(mboundView0.getResources().getDrawable(R.drawable.bg_color_selected));
            } else {
                mboundView0.setBackground(null);
            }
            // itemColor must be a string Color.parseColor accepts, such as "#FF0000"; a null item
            // leaves it null, and the swatch colour is then left as it is.
            if (itemColor != null) {
                mboundView1.setBgColor(Color.parseColor(itemColor));
            }
        }
    }
}
