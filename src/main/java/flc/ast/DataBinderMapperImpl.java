/*
 * Maps a layout resource id to its binding. For layouts with tagged views it calls
 * ViewDataBinding.mapBindings to gather them into an array, casts each slot to its view type and
 * passes them in the order that Impl's constructor declares, which is not slot order. The count
 * argument sets the array length, so it must cover the highest slot used. Item layouts and the
 * picture picker are built straight from the view. Unknown ids return null, so callers must handle
 * a missing binding.
 */
package flc.ast;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.hjq.bar.TitleBar;
import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.MosaicPaintView;
import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;
import com.stark.jigsaw.puzzle.PuzzleView;

import flc.ast.databinding.ActivityAdjustBindingImpl;
import flc.ast.databinding.ActivityFilterBindingImpl;
import flc.ast.databinding.ActivityGraffitiBindingImpl;
import flc.ast.databinding.ActivityJigsawPuzzleBindingImpl;
import flc.ast.databinding.ActivityLongImageMosaicBindingImpl;
import flc.ast.databinding.ActivityMinePictureBindingImpl;
import flc.ast.databinding.ActivityMosaicBindingImpl;
import flc.ast.databinding.ActivitySeePictureBindingImpl;
import flc.ast.databinding.ActivitySelectPictureBindingImpl;
import flc.ast.databinding.ActivityStickerBindingImpl;
import flc.ast.databinding.ActivityTailorBindingImpl;
import flc.ast.databinding.ItemFilterBindingImpl;
import flc.ast.databinding.ItemGraffitiColorBindingImpl;
import flc.ast.databinding.ItemMinePictureBindingImpl;
import flc.ast.databinding.ItemMosaicBindingImpl;
import flc.ast.databinding.ItemStickerBindingImpl;
import flc.ast.databinding.ItemTailorBindingImpl;
import stark.common.basic.view.DrawableCenterTextView;
import stark.vlist.gsy.databinding.ActivityVideoListBindingImpl;
import stark.vlist.gsy.databinding.ItemVideoListBindingImpl;
import stark.vlist.gsy.databinding.ItemVideoListv2BindingImpl;
import stark.vlist.player.VListJzvdStd;

/**
 * Creates the binding of each data-bound layout, handing the Impl the views mapBindings finds in the
 * order of its constructor, as generated code would.
 */
public class DataBinderMapperImpl {

    /**
     * Builds a new binding on every call; nothing is cached.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_adjust: {
                // Slot 0 is not passed; slots 1 to 10 hold the tagged views, placed with the help
                // of the Impl's sViewsWithIds table.
                Object[] b = ViewDataBinding.mapBindings(component, view, 11, null, ActivityAdjustBindingImpl.sViewsWithIds);
                // The RelativeLayout in slot 3 comes first, and the TextViews in slots 1 and 2
                // come after the three SeekBars. A slot whose view has another type throws
                // ClassCastException when this layout is bound.
                return new ActivityAdjustBindingImpl(component, view, (RelativeLayout) b[3],
                        (ImageViewTouch) b[4], (SeekBar) b[5], (SeekBar) b[6], (SeekBar) b[7], (TextView) b[1],
                        (TextView) b[8], (TextView) b[2], (TextView) b[9], (TextView) b[10]);
            }
            case R.layout.activity_filter: {
                // Six slots, with 1 to 5 used: a RelativeLayout, the image view, the filter list
                // and two TextViews.
                Object[] b = ViewDataBinding.mapBindings(component, view, 6, null, ActivityFilterBindingImpl.sViewsWithIds);
                return new ActivityFilterBindingImpl(component, view, (RelativeLayout) b[3],
                        (ImageViewTouch) b[4], (RecyclerView) b[5], (TextView) b[1], (TextView) b[2]);
            }
            case R.layout.activity_graffiti: {
                Object[] b = ViewDataBinding.mapBindings(component, view, 9, null, ActivityGraffitiBindingImpl.sViewsWithIds);
                // The MosaicPaintView in slot 5 is passed before the ImageViewTouch in slot 4, the
                // reverse of slot order.
                return new ActivityGraffitiBindingImpl(component, view, (RelativeLayout) b[3],
                        (MosaicPaintView) b[5], (ImageViewTouch) b[4], (ImageView) b[6], (RecyclerView) b[7],
                        (SeekBar) b[8], (TextView) b[1], (TextView) b[2]);
            }
            case R.layout.activity_jigsaw_puzzle: {
                // Same shape as the filter layout, with a PuzzleView in slot 4 in place of the
                // image view.
                Object[] b = ViewDataBinding.mapBindings(component, view, 6, null, ActivityJigsawPuzzleBindingImpl.sViewsWithIds);
                return new ActivityJigsawPuzzleBindingImpl(component, view, (RelativeLayout) b[3],
                        (PuzzleView) b[4], (RecyclerView) b[5], (TextView) b[1], (TextView) b[2]);
            }
            case R.layout.activity_long_image_mosaic: {
                // The ImageView in slot 5 is passed before the SubsamplingScaleImageView in slot
                // 4.
                Object[] b = ViewDataBinding.mapBindings(component, view, 6, null, ActivityLongImageMosaicBindingImpl.sViewsWithIds);
                return new ActivityLongImageMosaicBindingImpl(component, view, (RelativeLayout) b[3],
                        (ImageView) b[5], (SubsamplingScaleImageView) b[4], (TextView) b[1], (TextView) b[2]);
            }
            case R.layout.activity_mine_picture: {
                Object[] b = ViewDataBinding.mapBindings(component, view, 9, null, ActivityMinePictureBindingImpl.sViewsWithIds);
                // The TextViews come from slots 1, 8, 2 and 5 in that argument order, so retagging
                // the layout changes which field gets which view.
                return new ActivityMinePictureBindingImpl(component, view, (RelativeLayout) b[3],
                        (LinearLayout) b[6], (RecyclerView) b[4], (DrawableCenterTextView) b[7],
                        (TextView) b[1], (TextView) b[8], (TextView) b[2], (TextView) b[5]);
            }
            case R.layout.activity_mosaic: {
                Object[] b = ViewDataBinding.mapBindings(component, view, 11, null, ActivityMosaicBindingImpl.sViewsWithIds);
                // Eleven slots like activity_adjust, but here the ImageView in slot 6 comes before
                // the MosaicPaintView in slot 5.
                return new ActivityMosaicBindingImpl(component, view, (RelativeLayout) b[3],
                        (ImageViewTouch) b[4], (ImageView) b[6], (MosaicPaintView) b[5], (RecyclerView) b[7],
                        (SeekBar) b[8], (TextView) b[1], (TextView) b[2], (TextView) b[9], (TextView) b[10]);
            }
            case R.layout.activity_see_picture: {
                Object[] b = ViewDataBinding.mapBindings(component, view, 4, null, ActivitySeePictureBindingImpl.sViewsWithIds);
                // This constructor takes the view first and the component last, unlike the others;
                // its views come from slots 3, 2 and 1.
                return new ActivitySeePictureBindingImpl(view, (ImageView) b[3], (RelativeLayout) b[2],
                        (TextView) b[1], component);
            }
            case R.layout.activity_sticker: {
                Object[] b = ViewDataBinding.mapBindings(component, view, 7, null, ActivityStickerBindingImpl.sViewsWithIds);
                // The StickerView in slot 5 is passed after the list in slot 6.
                return new ActivityStickerBindingImpl(component, view, (RelativeLayout) b[3],
                        (ImageViewTouch) b[4], (RecyclerView) b[6], (StickerView) b[5], (TextView) b[1],
                        (TextView) b[2]);
            }
            case R.layout.activity_tailor: {
                Object[] b = ViewDataBinding.mapBindings(component, view, 7, null, ActivityTailorBindingImpl.sViewsWithIds);
                // The CropImageView in slot 5 comes before the ImageViewTouch in slot 4.
                return new ActivityTailorBindingImpl(component, view, (RelativeLayout) b[3],
                        (CropImageView) b[5], (ImageViewTouch) b[4], (RecyclerView) b[6], (TextView) b[1],
                        (TextView) b[2]);
            }
            case R.layout.activity_video_list: {
                Object[] b = ViewDataBinding.mapBindings(component, view, 5, null, ActivityVideoListBindingImpl.sViewsWithIds);
                // The views are passed in reverse slot order: the list from slot 3, the refresh
                // layout from 2 and the TitleBar from 1.
                return new ActivityVideoListBindingImpl(component, view, (RecyclerView) b[3],
                        (SwipeRefreshLayout) b[2], (TitleBar) b[1]);
            }
            // These item layouts go straight to constructors that take only the component and the
            // view, with no mapBindings call here.
            case R.layout.item_graffiti_color:
                return new ItemGraffitiColorBindingImpl(component, view);
            case R.layout.item_mine_picture:
                return new ItemMinePictureBindingImpl(component, view);
            case R.layout.item_mosaic:
                return new ItemMosaicBindingImpl(component, view);
            case R.layout.item_tailor:
                return new ItemTailorBindingImpl(component, view);
            case R.layout.item_filter:
                return new ItemFilterBindingImpl(component, view);
            case R.layout.item_sticker:
                return new ItemStickerBindingImpl(component, view);
            case R.layout.activity_select_picture:
                // Built with the extra int argument 0 that this constructor takes.
                return new ActivitySelectPictureBindingImpl(component, view, 0);
            case R.layout.item_video_list: {
                // Here slot 0, a ConstraintLayout, is passed too, so three slots cover 0 to 2.
                Object[] b = ViewDataBinding.mapBindings(component, view, 3, null, ItemVideoListBindingImpl.sViewsWithIds);
                return new ItemVideoListBindingImpl(component, view, (ConstraintLayout) b[0],
                        (VListJzvdStd) b[2], (TextView) b[1]);
            }
            case R.layout.item_video_listv2: {
                Object[] b = ViewDataBinding.mapBindings(component, view, 3, null, ItemVideoListv2BindingImpl.sViewsWithIds);
                // Same slots and types as item_video_list, located with the v2 Impl's own
                // sViewsWithIds.
                return new ItemVideoListv2BindingImpl(component, view, (ConstraintLayout) b[0],
                        (VListJzvdStd) b[2], (TextView) b[1]);
            }
            default:
                return null;
        }
    }
}
