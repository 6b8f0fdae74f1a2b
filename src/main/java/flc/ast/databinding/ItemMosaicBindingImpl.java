/*
 * Binds one mosaic choice: the item's image resource id is loaded into the rounded image with
 * Glide, and the root frame gets the selected-checkbox drawable as its background only while the
 * item's select flag is true. Changes are tracked as dirty bits, 0x1 when setVariable receives a
 * new item and 0x2 after invalidateAll, and executeBindings applies them when either bit is set.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;

import bean.MosaicBean;

import flc.ast.R;

import stark.common.basic.view.RoundImageView;

public class ItemMosaicBindingImpl extends ItemMosaicBinding {

    // views
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final RoundImageView mboundView1;

    /**
     * Starts fully set, and the constructor's invalidateAll narrows it to 0x2 and schedules the
     * first bind.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMosaicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two bound views: slot 0 is the root frame and slot 1 is the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemMosaicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RoundImageView) bindings[1];
        this.mboundView1.setTag(null);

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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 13 is the id of the item variable
        if (13 == variableId) {
            this.item = (MosaicBean) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(13);
            super.requestRebind();
        } else {
            // Any other variable id is ignored and reported as not set.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MosaicBean item = this.item;
        boolean itemSelect = false;
        int androidxDatabindingViewDataBindingSafeUnboxItemImgResId;

        // The 0x3 mask covers both the new-item bit and the invalidate-all bit.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.Integer itemImgResId;
            if (item != null) {
                // read item.select
                itemSelect = item.select;
                // read item.imgResId
                itemImgResId = item.imgResId;
            } else {
                // With no item, safeUnbox turns the null id into 0 and select stays false, so the
                // background is cleared and Glide is asked to load resource 0.
                itemImgResId = null;
            }

            // read safeUnbox(item.imgResId)
            androidxDatabindingViewDataBindingSafeUnboxItemImgResId = ViewDataBinding.safeUnbox(itemImgResId);
        } else {
            androidxDatabindingViewDataBindingSafeUnboxItemImgResId = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (itemSelect) {
                // The drawable is looked up again on every rebind of a selected item, and this
                // Resources.getDrawable(int) call does not apply a theme.
                this.mboundView0.setBackground(this.mboundView0.getResources().getDrawable(R.drawable.ps_preview_checkbox_selected_a));
            } else {
                this.mboundView0.setBackground(null);
            }
            Glide.with(mboundView1).load(Integer.valueOf(androidxDatabindingViewDataBindingSafeUnboxItemImgResId)).into(mboundView1);
        }
    }
}
