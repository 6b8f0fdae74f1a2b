/*
 * Abstract binding for the long-image screen, holding the container, the ivChange ImageView, a
 * SubsamplingScaleImageView and the back and save TextViews.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public abstract class ActivityLongImageMosaicBinding extends ViewDataBinding {

    public final RelativeLayout container;
    public final ImageView ivChange;
    /**
     * SubsamplingScaleImageView loads large images as tiles at the sample size it needs, rather
     * than decoding them whole.
     */
    public final SubsamplingScaleImageView scaleImageView;
    public final TextView ivLongImageBack;
    public final TextView ivLongImageSave;

    public ActivityLongImageMosaicBinding(DataBindingComponent bindingComponent, View root,
            RelativeLayout container, ImageView ivChange, SubsamplingScaleImageView scaleImageView,
            TextView ivLongImageBack, TextView ivLongImageSave) {
        // No observable local fields are registered; all references are final and set once.
        super(bindingComponent, root, 0);
        this.container = container;
        this.ivChange = ivChange;
        this.scaleImageView = scaleImageView;
        this.ivLongImageBack = ivLongImageBack;
        this.ivLongImageSave = ivLongImageSave;
    }
}
