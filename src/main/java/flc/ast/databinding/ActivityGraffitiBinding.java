/*
 * Abstract binding for the graffiti screen. It holds the container, a MosaicPaintView, an
 * ImageViewTouch, the ivRubber ImageView, the rvColor list, the sbWidth SeekBar and the back and
 * save TextViews, all final.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.MosaicPaintView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

public abstract class ActivityGraffitiBinding extends ViewDataBinding {

    public final RelativeLayout container;
    /**
     * This is the same MosaicPaintView type that the mosaic screen's binding holds as mosaicView.
     */
    public final MosaicPaintView paintView;
    public final ImageViewTouch imgView;
    public final ImageView ivRubber;
    public final RecyclerView rvColor;
    public final SeekBar sbWidth;
    /**
     * The back and save controls are TextViews.
     */
    public final TextView ivGraffitiBack;
    public final TextView ivGraffitiSave;

    public ActivityGraffitiBinding(DataBindingComponent bindingComponent, View root, RelativeLayout container,
            MosaicPaintView paintView, ImageViewTouch imgView, ImageView ivRubber, RecyclerView rvColor,
            SeekBar sbWidth, TextView ivGraffitiBack, TextView ivGraffitiSave) {
        // A local field count of 0 means that no observable field drives rebinding; the references
        // are set once and never reassigned.
        super(bindingComponent, root, 0);
        this.container = container;
        this.paintView = paintView;
        this.imgView = imgView;
        this.ivRubber = ivRubber;
        this.rvColor = rvColor;
        this.sbWidth = sbWidth;
        this.ivGraffitiBack = ivGraffitiBack;
        this.ivGraffitiSave = ivGraffitiSave;
    }
}
