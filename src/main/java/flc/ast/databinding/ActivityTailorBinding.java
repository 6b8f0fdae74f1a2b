/*
 * Abstract binding for the tailor screen, holding the container, a CropImageView, a zoomable
 * ImageViewTouch, the rvTailor list and the back and save TextViews.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

public abstract class ActivityTailorBinding extends ViewDataBinding {

    public final RelativeLayout container;
    /**
     * cropView is a CropImageView held as its own field, next to imgView.
     */
    public final CropImageView cropView;
    public final ImageViewTouch imgView;
    public final RecyclerView rvTailor;
    public final TextView ivBack;
    public final TextView tvSave;

    public ActivityTailorBinding(DataBindingComponent bindingComponent, View root, RelativeLayout container,
            CropImageView cropView, ImageViewTouch imgView, RecyclerView rvTailor, TextView ivBack,
            TextView tvSave) {
        // No observable local fields are registered; each reference is final and assigned only
        // here.
        super(bindingComponent, root, 0);
        this.container = container;
        this.cropView = cropView;
        this.imgView = imgView;
        this.rvTailor = rvTailor;
        this.ivBack = ivBack;
        this.tvSave = tvSave;
    }
}
