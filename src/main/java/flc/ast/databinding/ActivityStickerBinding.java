/*
 * Abstract binding for the sticker screen, holding the container, a zoomable ImageViewTouch, the
 * rvSticker list, a StickerView and the back and save TextViews.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

public abstract class ActivityStickerBinding extends ViewDataBinding {

    public final RelativeLayout container;
    public final ImageViewTouch imgView;
    public final RecyclerView rvSticker;
    /**
     * stickerView is a StickerView held as its own field, next to imgView.
     */
    public final StickerView stickerView;
    public final TextView ivBack;
    public final TextView tvSave;

    public ActivityStickerBinding(DataBindingComponent bindingComponent, View root, RelativeLayout container,
            ImageViewTouch imgView, RecyclerView rvSticker, StickerView stickerView, TextView ivBack,
            TextView tvSave) {
        // No observable local fields are registered; each reference is final and assigned only
        // here.
        super(bindingComponent, root, 0);
        this.container = container;
        this.imgView = imgView;
        this.rvSticker = rvSticker;
        this.stickerView = stickerView;
        this.ivBack = ivBack;
        this.tvSave = tvSave;
    }
}
