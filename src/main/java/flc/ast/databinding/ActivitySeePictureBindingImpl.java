/*
 * Binds the picture-viewing screen's layout: an ImageView and a TextView under a RelativeLayout,
 * with three view ids mapped to indexes 1 to 3. A dirty-flag word records a pending rebind;
 * invalidateAll sets it, executeBindings clears it, and no view receives a bound value.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;
import flc.ast.activity.SeePictureActivity;

public class ActivitySeePictureBindingImpl extends ActivitySeePictureBinding {

    // view id -> binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.ivSeePictureBack, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.ivPicture, 3);
    }

    /**
     * This constructor takes the root first and the DataBindingComponent last, unlike the other
     * screen bindings here, and passes them to ActivitySeePictureBinding in that same order.
     */
    public ActivitySeePictureBindingImpl(View root, ImageView imageView, RelativeLayout relativeLayout,
            TextView textView, DataBindingComponent bindingComponent) {
        super(root, imageView, relativeLayout, textView, bindingComponent);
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
        boolean variableSet = true;
        // Id 15 is the only accepted id; any other returns false.
        if (15 == variableId) {
            SeePictureActivity presenter = (SeePictureActivity) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A field change never marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
