/*
 * Binds the long-image mosaic screen's layout, which holds a SubsamplingScaleImageView, an
 * ImageView and two TextViews under a RelativeLayout. Five view ids get indexes 1 to 5. The only
 * instance state is a dirty-flag word: invalidateAll sets it to 0x2, executeBindings resets it to
 * 0, and hasPendingBindings reports whether it is non-zero.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import flc.ast.R;
import flc.ast.activity.LongImageMosaicActivity;

public class ActivityLongImageMosaicBindingImpl extends ActivityLongImageMosaicBinding {

    // view id -> binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.ivLongImageBack, 1);
        sViewsWithIds.put(R.id.ivLongImageSave, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.scaleImageView, 4);
        sViewsWithIds.put(R.id.ivChange, 5);
    }

    /**
     * The views reach ActivityLongImageMosaicBinding in the order given here, ImageView before the
     * scale view, which must match its constructor.
     */
    public ActivityLongImageMosaicBindingImpl(DataBindingComponent bindingComponent, View root,
            RelativeLayout relativeLayout, ImageView imageView, SubsamplingScaleImageView scaleImageView,
            TextView textView1, TextView textView2) {
        super(bindingComponent, root, relativeLayout, imageView, scaleImageView, textView1, textView2);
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
        // Only id 9 is handled; any other id makes the method return false, telling the caller the
        // variable was not taken.
        if (9 == variableId) {
            LongImageMosaicActivity presenter = (LongImageMosaicActivity) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a field change never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
