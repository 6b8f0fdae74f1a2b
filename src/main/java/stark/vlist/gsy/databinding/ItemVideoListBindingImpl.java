/*
 * Binds one video list row by writing the name of its VListModel into tvName. setVariable stores
 * the model and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings rewrites the text
 * when either bit is set.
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

public class ItemVideoListBindingImpl extends ItemVideoListBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player, 2);
    }

    public long mDirtyFlags;

    public ItemVideoListBindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout layout,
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
        // Only this variable id is accepted; any other id leaves the binding untouched and returns
        // false.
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
        // The flags are copied and cleared under the lock, so a setVariable that arrives during
        // this pass sets its bit again and is handled by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VListModel vlist = mVlist;
        String vlistName = null;

        // Mask 0x3 covers both bits. After invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so
        // the text is rebound. A null model leaves the name null, and the text is then set to
        // null.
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
