/*
 * Long-image stitching screen built on BasePinChangTuActivity, which it supplies with a
 * SubsamplingScaleImageView. A button flips the stitching direction and calls doPinTu again.
 * Saving hands the base class's mRetBmp to SaveDialogFragment through its static tmpBitmap field.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.stark.jigsaw.pinct.BasePinChangTuActivity;

import flc.ast.R;
import flc.ast.databinding.ActivityLongImageMosaicBinding;
import flc.ast.fragment.SaveDialogFragment;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StatusBarUtils;

public class LongImageMosaicActivity extends BasePinChangTuActivity<ActivityLongImageMosaicBinding> implements View.OnClickListener {

  @Override
  public int onCreate() {
    return R.layout.activity_long_image_mosaic;
  }

  @Override
  public void initView() {
    EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
    StatusBarUtils.with(this).init();
    StatusBarUtils.setStatusBarTranslate(this);
    mDataBinding.ivLongImageBack.setOnClickListener(this);
    mDataBinding.ivLongImageSave.setOnClickListener(this);
    mDataBinding.ivChange.setOnClickListener(this);
  }

  @NonNull
  @Override
  public SubsamplingScaleImageView getScaleImageView() {
    return mDataBinding.scaleImageView;
  }

  @Override
  public void initData() {

  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ivLongImageBack:
        finish();
        break;
      case R.id.ivChange:
        // Flips isVertical and shows the icon of the new direction: vertical switches to
        // horizontal with ic_pintu_horizontal, and the reverse.
        if (isVertical) {
          mDataBinding.ivChange.setImageResource(R.drawable.ic_pintu_horizontal);
          isVertical = false;
        } else {
          mDataBinding.ivChange.setImageResource(R.drawable.ic_pintu_vertical);
          isVertical = true;
        }
        // Re-stitches in the new direction each time the button is pressed.
        doPinTu(isVertical);
        break;
      default:
        // ivLongImageSave falls to super.onClick here.
        super.onClick(v);
    }
  }

  @Override
  public void onClickCallback(View v) {
    switch (v.getId()) {
      case R.id.ivLongImageSave:
        // tmpBitmap is static, so the dialog reads whatever mRetBmp holds at this moment.
        SaveDialogFragment.tmpBitmap = mRetBmp;
        new SaveDialogFragment().show(getSupportFragmentManager(), "view");
        break;
    }
  }
}
