/*
 * Binds the graffiti screen's layout, whose views include a MosaicPaintView, an ImageViewTouch, an
 * ImageView, a RecyclerView and a SeekBar under a RelativeLayout. Eight view ids map to indexes 1
 * to 8. The binding keeps only a dirty-flag word, set by invalidateAll and cleared by
 * executeBindings, and holds no bound values.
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
import flc.ast.activity.GraffitiActivity;

public class ActivityGraffitiBindingImpl extends ActivityGraffitiBinding {

    // view id -> binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Every access is inside synchronized(this), which keeps reads and writes from different
     * threads visible to each other.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.ivGraffitiBack, 1);
        sViewsWithIds.put(R.id.ivGraffitiSave, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.imgViewGraffiti, 4);
        sViewsWithIds.put(R.id.paintView, 5);
        sViewsWithIds.put(R.id.ivRubber, 6);
        sViewsWithIds.put(R.id.rvGraffitiColor, 7);
        sViewsWithIds.put(R.id.sbGraffitiWidth, 8);
    }

    public ActivityGraffitiBindingImpl(DataBindingComponent bindingComponent, View root, RelativeLayout relativeLayout,
            MosaicPaintView mosaicPaintView, ImageViewTouch imageViewTouch, ImageView imageView,
            RecyclerView recyclerView, SeekBar seekBar, TextView textView1, TextView textView2) {
        // MosaicPaintView comes before ImageViewTouch here, the opposite of the mosaic screen's
        // constructor; the order must follow ActivityGraffitiBinding's parameters.
        super(bindingComponent, root, relativeLayout, mosaicPaintView, imageViewTouch, imageView, recyclerView,
                seekBar, textView1, textView2);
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
            // Reports true from invalidateAll until executeBindings has reset the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts id 4 only; a value that is not a GraffitiActivity throws ClassCastException.
        if (4 == variableId) {
            GraffitiActivity presenter = (GraffitiActivity) variable;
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
