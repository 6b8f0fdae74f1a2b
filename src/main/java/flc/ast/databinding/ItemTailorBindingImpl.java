/*
 * Binds one tailor option: the item's name goes into the text view, its image resource id is
 * loaded with Glide, and the select flag sets the selected state of both the text and the inner
 * layout. Dirty bits 0x1 (new item) and 0x2 (full invalidate) gate executeBindings, which clears
 * them under the lock before reading the item.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bumptech.glide.Glide;

import bean.TailorBean;

public class ItemTailorBindingImpl extends ItemTailorBinding {

    // views
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final LinearLayout mboundView2;
    @NonNull
    public final ImageView mboundView3;

    /**
     * Starts fully set, so the binding is pending until the constructor's invalidateAll narrows it
     * to 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ItemTailorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four bound views: the root layout, the text, the inner layout and the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemTailorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);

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
        // 20 is the id of the item variable
        if (20 == variableId) {
            this.item = (TailorBean) variable;
            synchronized (this) {
                // Marks the item as changed, and notifyPropertyChanged(20) then tells observers of
                // this binding about the new item.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(20);
            super.requestRebind();
        } else {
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
        java.lang.String itemName;
        int itemImgResId;
        boolean itemSelect;
        TailorBean item = this.item;

        // Fields are read only when a relevant bit is set and the item exists, and otherwise the
        // defaults below apply.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            // read item.imgResId
            itemImgResId = item.imgResId;
            // read item.name
            itemName = item.name;
            // read item.select
            itemSelect = item.select;
        } else {
            // A null item binds empty text, clears both selected states and asks Glide for
            // resource 0.
            itemImgResId = 0;
            itemName = null;
            itemSelect = false;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, itemName);
            this.mboundView1.setSelected(itemSelect);
            // Setting selected on both views keeps the label and its container in the same visual
            // state.
            this.mboundView2.setSelected(itemSelect);
            Glide.with(mboundView3).load(Integer.valueOf(itemImgResId)).into(mboundView3);
        }
    }
}
