/*
 * Abstract data-binding holder for the adjust screen. It keeps final references to the container,
 * a zoomable ImageViewTouch, three SeekBars and five TextViews, all assigned once in the
 * constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.imagezoom.ImageViewTouch;

public abstract class ActivityAdjustBinding extends ViewDataBinding {

    public final RelativeLayout container;
    public final ImageViewTouch imgView;
    /**
     * seek, seek1 and seek2 are three separate SeekBars, and nothing in this class ties any of
     * them to a particular adjustment.
     */
    public final SeekBar seek;
    public final SeekBar seek1;
    public final SeekBar seek2;
    /**
     * The back, rotate, save, saturation and brightness controls are all TextViews, so ImageView
     * calls cannot be made on them.
     */
    public final TextView ivAdjustBack;
    public final TextView fragmentAdjustRotate;
    public final TextView ivSave;
    public final TextView fragmentAdjustSaturation;
    public final TextView fragmentAdjustBrightness;

    public ActivityAdjustBinding(DataBindingComponent bindingComponent, View root, RelativeLayout container,
            ImageViewTouch imgView, SeekBar seek, SeekBar seek1, SeekBar seek2, TextView ivAdjustBack,
            TextView fragmentAdjustRotate, TextView ivSave, TextView fragmentAdjustSaturation,
            TextView fragmentAdjustBrightness) {
        // Zero observable local fields are registered, so no field change here can trigger a
        // rebind, and the final references cannot be swapped later.
        super(bindingComponent, root, 0);
        this.container = container;
        this.imgView = imgView;
        this.seek = seek;
        this.seek1 = seek1;
        this.seek2 = seek2;
        this.ivAdjustBack = ivAdjustBack;
        this.fragmentAdjustRotate = fragmentAdjustRotate;
        this.ivSave = ivSave;
        this.fragmentAdjustSaturation = fragmentAdjustSaturation;
        this.fragmentAdjustBrightness = fragmentAdjustBrightness;
    }
}
