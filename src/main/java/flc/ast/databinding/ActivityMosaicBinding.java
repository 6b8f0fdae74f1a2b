/*
 * Abstract binding for the mosaic screen. It holds the container, a zoomable ImageViewTouch, the
 * ivRubber ImageView, a MosaicPaintView, the rvMosaicType list, the sbPaintWidth SeekBar and four
 * TextViews, all final and set once.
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

public abstract class ActivityMosaicBinding extends ViewDataBinding {

    public final RelativeLayout container;
    public final ImageViewTouch imgView;
    public final ImageView ivRubber;
    /**
     * mosaicView is a MosaicPaintView, the same type the graffiti binding holds as paintView.
     */
    public final MosaicPaintView mosaicView;
    public final RecyclerView rvMosaicType;
    public final SeekBar sbPaintWidth;
    public final TextView ivBack;
    public final TextView tvSave;
    /**
     * llUnify and llType are declared as TextView, not as layouts, so code that casts them must
     * use TextView.
     */
    public final TextView llUnify;
    public final TextView llType;

    public ActivityMosaicBinding(DataBindingComponent bindingComponent, View root, RelativeLayout container,
            ImageViewTouch imgView, ImageView ivRubber, MosaicPaintView mosaicView, RecyclerView rvMosaicType,
            SeekBar sbPaintWidth, TextView ivBack, TextView tvSave, TextView llUnify, TextView llType) {
        // The 0 means that no observable local field is tracked, so none of these views triggers a
        // rebind by itself.
        super(bindingComponent, root, 0);
        this.container = container;
        this.imgView = imgView;
        this.ivRubber = ivRubber;
        this.mosaicView = mosaicView;
        this.rvMosaicType = rvMosaicType;
        this.sbPaintWidth = sbPaintWidth;
        this.ivBack = ivBack;
        this.tvSave = tvSave;
        this.llUnify = llUnify;
        this.llType = llType;
    }
}
