/*
 * Binds the picture-list screen's layout: a RecyclerView, a LinearLayout, a DrawableCenterTextView
 * and four TextViews under a RelativeLayout, with eight view ids mapped to indexes 1 to 8. A
 * dirty-flag word, changed only under the object's lock, is the binding's own instance state.
 * invalidateAll sets that word and asks for a rebind, hasPendingBindings reports it, and
 * executeBindings clears it without setting any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.R;
import flc.ast.activity.MinePictureActivity;

import stark.common.basic.view.DrawableCenterTextView;

public class ActivityMinePictureBindingImpl extends ActivityMinePictureBinding {

    // view id -> binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.ivMinePictureBack, 1);
        sViewsWithIds.put(R.id.tv_bottom_manager, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.rvPicture, 4);
        sViewsWithIds.put(R.id.tv_selectAll, 5);
        sViewsWithIds.put(R.id.llManage, 6);
        sViewsWithIds.put(R.id.tvEmpty, 7);
        sViewsWithIds.put(R.id.tv_delete, 8);
    }

    /**
     * The four TextView arguments share a type, so passing them out of order compiles but hands
     * the superclass the wrong views.
     */
    public ActivityMinePictureBindingImpl(DataBindingComponent bindingComponent, View root,
            RelativeLayout relativeLayout, LinearLayout linearLayout, RecyclerView recyclerView,
            DrawableCenterTextView centerTextView, TextView textView1, TextView textView2, TextView textView3,
            TextView textView4) {
        super(bindingComponent, root, relativeLayout, linearLayout, recyclerView, centerTextView, textView1,
                textView2, textView3, textView4);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces whatever bits were set before.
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
        boolean variableSet = true;
        // Id 11 is accepted; the cast rejects anything that is not a MinePictureActivity with
        // ClassCastException.
        if (11 == variableId) {
            MinePictureActivity presenter = (MinePictureActivity) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this never requests a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
