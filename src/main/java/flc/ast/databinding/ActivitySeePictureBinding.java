/*
 * Abstract binding for the picture viewer, holding the ivPicture ImageView, the container and the
 * ivBack TextView.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySeePictureBinding extends ViewDataBinding {

    public final ImageView ivPicture;
    public final RelativeLayout container;
    public final TextView ivBack;

    /**
     * Unlike the other screen bindings, this constructor takes root first and the binding
     * component last, so callers must follow this order.
     */
    public ActivitySeePictureBinding(View root, ImageView ivPicture, RelativeLayout container, TextView ivBack,
            DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.ivPicture = ivPicture;
        this.container = container;
        this.ivBack = ivBack;
    }
}
