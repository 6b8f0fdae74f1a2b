/*
 * Binds the adjust screen's layout: a static table gives each listed view id a binding index, the
 * constructor hands the views to ActivityAdjustBinding, and a dirty-flag word tracks whether a
 * rebind is pending. invalidateAll marks the binding dirty and asks for a rebind. executeBindings
 * only clears the flags, because no view takes a bound value.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import flc.ast.R;
import flc.ast.activity.AdjustActivity;

public class ActivityAdjustBindingImpl extends ActivityAdjustBinding {

    // view id -> binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Zero means nothing is pending; the field starts at 0, so hasPendingBindings stays false
     * until invalidateAll runs.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.ivAdjustBack, 1);
        sViewsWithIds.put(R.id.ivSave, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.imgViewAdjust, 4);
        sViewsWithIds.put(R.id.seek, 5);
        sViewsWithIds.put(R.id.seek1, 6);
        sViewsWithIds.put(R.id.seek2, 7);
        sViewsWithIds.put(R.id.fragmentAdjustRotate, 8);
        sViewsWithIds.put(R.id.fragmentAdjustSaturation, 9);
        sViewsWithIds.put(R.id.fragmentAdjustBrightness, 10);
    }

    /**
     * The views go to the superclass in its declared order; the three SeekBars and five TextViews
     * share types, so a swap would compile yet bind the wrong view.
     */
    public ActivityAdjustBindingImpl(DataBindingComponent bindingComponent, View root, RelativeLayout relativeLayout,
            ImageViewTouch imageViewTouch, SeekBar seekBar1, SeekBar seekBar2, SeekBar seekBar3, TextView textView1,
            TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        super(bindingComponent, root, relativeLayout, imageViewTouch, seekBar1, seekBar2, seekBar3, textView1,
                textView2, textView3, textView4, textView5);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so any earlier bits are replaced by 0x2.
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
        if (1 == variableId) {
            AdjustActivity presenter = (AdjustActivity) variable;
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
