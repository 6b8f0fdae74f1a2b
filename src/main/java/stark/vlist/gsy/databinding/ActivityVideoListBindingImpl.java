/*
 * Binding for the video list screen that binds no expressions and only tracks whether a rebind is
 * pending. invalidateAll sets mDirtyFlags to 1, executeBindings clears it to 0, and
 * hasPendingBindings reports true in between. Each of these reads or writes the flag under the
 * binding's own lock.
 */
package stark.vlist.gsy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hjq.bar.TitleBar;

import flc.ast.R;

public class ActivityVideoListBindingImpl extends ActivityVideoListBinding  {

    /**
     * Pairs each of the four view ids from the layout with an index from 1 to 4.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.rvVideoList, 3);
        sViewsWithIds.put(R.id.llVideoList, 4);
    }

    public long mDirtyFlags;

    public ActivityVideoListBindingImpl(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefreshLayout, TitleBar titleBar) {
        super(bindingComponent, root, recyclerView, swipeRefreshLayout, titleBar);
    }
    @Override
    public void invalidateAll() {
        // Any nonzero value makes hasPendingBindings return true until executeBindings runs again.
        synchronized(this) {
                mDirtyFlags = 1;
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
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
