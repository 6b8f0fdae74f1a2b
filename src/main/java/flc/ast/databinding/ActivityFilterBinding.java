/*
 * Abstract binding for the filter screen, holding the container, the zoomable image, the rvFilter
 * list and the back and save TextViews.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.imagezoom.ImageViewTouch;

public abstract class ActivityFilterBinding extends ViewDataBinding {

    public final RelativeLayout container;
    public final ImageViewTouch imgView;
    public final RecyclerView rvFilter;
    /**
     * ivBack and ivFilterSave are TextViews, whatever their prefix suggests.
     */
    public final TextView ivBack;
    public final TextView ivFilterSave;

    public ActivityFilterBinding(DataBindingComponent bindingComponent, View root, RelativeLayout container,
            ImageViewTouch imgView, RecyclerView rvFilter, TextView ivBack, TextView ivFilterSave) {
        // The 0 passed on means that no view here is observed; each reference is final and fixed
        // at construction.
        super(bindingComponent, root, 0);
        this.container = container;
        this.imgView = imgView;
        this.rvFilter = rvFilter;
        this.ivBack = ivBack;
        this.ivFilterSave = ivFilterSave;
    }
}
