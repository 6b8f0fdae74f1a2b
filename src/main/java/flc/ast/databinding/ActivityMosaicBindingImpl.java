/*
 * Binds the mosaic screen's layout, which holds an ImageViewTouch, a MosaicPaintView, an
 * ImageView, a RecyclerView, a SeekBar and four TextViews under a RelativeLayout, with ten view
 * ids mapped to indexes 1 to 10. The binding tracks only whether a rebind is pending:
 * invalidateAll stores 0x2 in mDirtyFlags and calls requestRebind, hasPendingBindings tests for
 * non-zero, and executeBindings sets the flags back to 0.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.MosaicPaintView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import flc.ast.R;
import flc.ast.activity.MosaicActivity;

public class ActivityMosaicBindingImpl extends ActivityMosaicBinding {

    // view id -> binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.ivMosaicBack, 1);
        sViewsWithIds.put(R.id.tvMosaicSave, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.imgViewMosaic, 4);
        sViewsWithIds.put(R.id.mosaicView, 5);
        sViewsWithIds.put(R.id.iv_rubber, 6);
        sViewsWithIds.put(R.id.rvMosaicType, 7);
        sViewsWithIds.put(R.id.sbPaintWidth, 8);
        sViewsWithIds.put(R.id.ll_mosaic_unify_mosaic, 9);
        sViewsWithIds.put(R.id.ll_mosaic_type_select, 10);
    }

    /**
     * Argument order must follow ActivityMosaicBinding's constructor; here the ImageViewTouch
     * precedes the ImageView and MosaicPaintView, and the four TextViews share a type, so a swap
     * among them would compile.
     */
    public ActivityMosaicBindingImpl(DataBindingComponent bindingComponent, View root, RelativeLayout relativeLayout,
            ImageViewTouch imageViewTouch, ImageView imageView, MosaicPaintView mosaicPaintView,
            RecyclerView recyclerView, SeekBar seekBar, TextView textView1, TextView textView2, TextView textView3,
            TextView textView4) {
        super(bindingComponent, root, relativeLayout, imageViewTouch, imageView, mosaicPaintView, recyclerView,
                seekBar, textView1, textView2, textView3, textView4);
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
        // Only id 12 is accepted; null passes the cast and returns true, while a value of another
        // type throws ClassCastException.
        if (12 == variableId) {
            MosaicActivity presenter = (MosaicActivity) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this never asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
