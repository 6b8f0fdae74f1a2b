/*
 * Binds the filter screen's layout, where an ImageViewTouch and a RecyclerView sit under a
 * RelativeLayout with two TextViews. Views listed in the static table receive binding indexes 1 to
 * 5. mDirtyFlags, guarded by the object's lock, records whether a rebind is due, and
 * executeBindings resets it without touching any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import flc.ast.R;
import flc.ast.activity.FilterActivity;

public class ActivityFilterBindingImpl extends ActivityFilterBinding {

    // view id -> binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.ivFilterSave, 2);
        sViewsWithIds.put(R.id.container, 3);
        // Each table is per layout: R.id.container recurs in other screens' tables at different
        // indexes.
        sViewsWithIds.put(R.id.imgViewFilter, 4);
        sViewsWithIds.put(R.id.rvFilter, 5);
    }

    public ActivityFilterBindingImpl(DataBindingComponent bindingComponent, View root, RelativeLayout relativeLayout,
            ImageViewTouch imageViewTouch, RecyclerView recyclerView, TextView textView1, TextView textView2) {
        super(bindingComponent, root, relativeLayout, imageViewTouch, recyclerView, textView1, textView2);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // requestRebind lets ViewDataBinding schedule a pass that reaches executeBindings.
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
        boolean variableSet = true;
        // Only id 2 is accepted; the cast throws ClassCastException for a value that is not a
        // FilterActivity, while null passes and still returns true. Any other id returns false.
        if (2 == variableId) {
            FilterActivity presenter = (FilterActivity) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
