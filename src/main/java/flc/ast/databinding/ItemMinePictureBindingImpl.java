/*
 * Binds one picture list item: the item's path is loaded into the rounded image with Glide, and
 * the second frame is shown only when the item's selected flag is true. Dirty bits record what
 * changed, 0x1 for a new item and 0x2 for a full invalidate. setVariable and invalidateAll set
 * them and request a rebind, and executeBindings takes and clears them under the lock before
 * updating the views.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;

import bean.PictureBean;

import stark.common.basic.view.RoundImageView;

public class ItemMinePictureBindingImpl extends ItemMinePictureBinding {

    // views
    @NonNull
    public final RoundImageView mboundView1;
    @NonNull
    public final FrameLayout mboundView2;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2, so the
     * binding counts as pending from the start.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMinePictureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the root and its two bound children into a three-slot array, with slot 0 holding
        // the root frame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemMinePictureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView1 = (RoundImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so any bits already pending are folded into the
            // single full-rebind bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 14 is the id of the item variable
        if (14 == variableId) {
            this.item = (PictureBean) variable;
            synchronized (this) {
                // Bit 0x1 marks the item as changed, and the views update on the next
                // executeBindings, not here.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(14);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside the bean never trigger a rebind by
        // themselves.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so flags set during binding schedule
        // another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemPath = null;
        java.lang.Boolean itemSelected = null;
        PictureBean item = this.item;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemSelected;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null item leaves path and selected null. safeUnbox turns the null selected into
            // false, so the overlay is hidden.
            if (item != null) {
                // read item.path
                itemPath = item.path;
                // read item.selected
                itemSelected = item.selected;
            }

            // read ViewDataBinding.safeUnbox(item.selected)
            androidxDatabindingViewDataBindingSafeUnboxItemSelected = ViewDataBinding.safeUnbox(itemSelected);
        } else {
            androidxDatabindingViewDataBindingSafeUnboxItemSelected = false;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item passes a null path to Glide.
            Glide.with(mboundView1).load(itemPath).into(mboundView1);
            if (androidxDatabindingViewDataBindingSafeUnboxItemSelected) {
                this.mboundView2.setVisibility(View.VISIBLE);
            } else {
                this.mboundView2.setVisibility(View.GONE);
            }
        }
    }
}
