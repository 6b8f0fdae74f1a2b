/*
 * Binds the tailor screen's layout: a CropImageView, an ImageViewTouch, a RecyclerView and two
 * TextViews under a RelativeLayout, with six view ids mapped to indexes 1 to 6. The instance keeps
 * only a dirty-flag word: invalidateAll sets 0x2 and requests a rebind, hasPendingBindings reports
 * whether it is non-zero, and executeBindings resets it without touching the views.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import flc.ast.R;
import flc.ast.activity.TailorActivity;

public class ActivityTailorBindingImpl extends ActivityTailorBinding {

    // view id -> binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.ivTailorBack, 1);
        sViewsWithIds.put(R.id.tvTailorSave, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.imgViewTailor, 4);
        sViewsWithIds.put(R.id.cropView, 5);
        sViewsWithIds.put(R.id.rvTailor, 6);
    }

    /**
     * Arguments reach ActivityTailorBinding in this order, CropImageView first and ImageViewTouch
     * second; the two TextViews share a type, so swapping them would compile but bind the wrong
     * views.
     */
    public ActivityTailorBindingImpl(DataBindingComponent bindingComponent, View root, RelativeLayout relativeLayout,
            CropImageView cropImageView, ImageViewTouch imageViewTouch, RecyclerView recyclerView,
            TextView textView1, TextView textView2) {
        super(bindingComponent, root, relativeLayout, cropImageView, imageViewTouch, recyclerView, textView1,
                textView2);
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
        // Id 19 is the only accepted id; a value that is not a TailorActivity throws
        // ClassCastException.
        if (19 == variableId) {
            TailorActivity presenter = (TailorActivity) variable;
        }
        else {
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
