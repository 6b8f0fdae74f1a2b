/*
 * Binds one row of the second video list layout by writing the name of its VListModel into tvName.
 * A new model sets dirty bit 0x1 and invalidateAll sets bit 0x2. executeBindings rewrites the text
 * whenever either bit is set.
 */
package stark.vlist.gsy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import stark.vlist.base.VListModel;
import stark.vlist.player.VListJzvdStd;

import flc.ast.R;

public class ItemVideoListv2BindingImpl extends ItemVideoListv2Binding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player, 2);
    }

    public long mDirtyFlags;

    public ItemVideoListv2BindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout layout,
            VListJzvdStd player, TextView textView) {
        super(bindingComponent, root, layout, player, textView);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // This is the only variable id handled here; for any other id setVariable returns false
        // and changes nothing.
        if (21 == variableId) {
            this.mVlist = (VListModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(21);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed in one locked step, so a model set while the text is
        // being written keeps its bit for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VListModel vlist = mVlist;
        String vlistName = null;

        // Either bit passes the 0x3 mask. For example, flags of 0x1 after a new model give 0x1 &
        // 0x3 = 1 and trigger a rebind. A null model leaves vlistName null, and the text is
        // cleared to null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (vlist != null) {
                    // read vlist.name
                    vlistName = vlist.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, vlistName);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
