/*
 * Shows one image and lets three seek bars tint it through a ColorMatrix: an additive offset, a
 * uniform RGB scale and a saturation change. Each of the three toolbar buttons resets the panel
 * and reveals one bar. Every bar change reloads the source from imageUrl and redraws it into a
 * fresh ARGB_8888 copy, so effects never stack and only the last bar moved is applied. The result
 * is kept in adjustBitmap and handed to SaveDialogFragment through its static tmpBitmap field.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;
import flc.ast.databinding.ActivityAdjustBinding;
import flc.ast.fragment.SaveDialogFragment;

import app.imageedit.AdjustLoadCallback;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StatusBarUtils;

public class AdjustActivity extends BaseAc<ActivityAdjustBinding> implements View.OnClickListener
  , SeekBar.OnSeekBarChangeListener {
  /**
   * Static and read on each seek change, so it must name a loadable image before any bar moves.
   */
  public static String imageUrl;
  /**
   * Null until a bar first changes, which the save branch checks.
   */
  private Bitmap adjustBitmap;

  @Override
  public int onCreate() {
    return R.layout.activity_adjust;
  }

  /**
   * Clears every button's selection and hides all three bars, so after a button click exactly one
   * bar shows.
   */
  private void initControl() {
    mDataBinding.fragmentAdjustRotate.setSelected(false);
    mDataBinding.fragmentAdjustBrightness.setSelected(false);
    mDataBinding.fragmentAdjustSaturation.setSelected(false);
    mDataBinding.seek.setVisibility(View.GONE);
    mDataBinding.seek2.setVisibility(View.GONE);
    mDataBinding.seek1.setVisibility(View.GONE);
  }

  @Override
  public void initView() {
    EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
    StatusBarUtils.with(this).init();
    StatusBarUtils.setStatusBarTranslate(this);
    RxUtil.create(new AdjustLoadCallback(this));
    mDataBinding.ivAdjustBack.setOnClickListener(this);
    mDataBinding.ivSave.setOnClickListener(this);
    mDataBinding.fragmentAdjustRotate.setOnClickListener(this);
    mDataBinding.fragmentAdjustSaturation.setOnClickListener(this);
    mDataBinding.fragmentAdjustBrightness.setOnClickListener(this);
  }

  @Override
  public void initData() {
    // Marks the first button selected without changing any bar's visibility.
    mDataBinding.fragmentAdjustRotate.setSelected(true);
    mDataBinding.seek.setOnSeekBarChangeListener(this);
    mDataBinding.seek1.setOnSeekBarChangeListener(this);
    mDataBinding.seek2.setOnSeekBarChangeListener(this);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ivAdjustBack:
        finish();
        break;
      case R.id.fragmentAdjustRotate:
        initControl();
        mDataBinding.fragmentAdjustRotate.setSelected(true);
        mDataBinding.seek.setVisibility(View.VISIBLE);
        break;
      case R.id.fragmentAdjustSaturation:
        initControl();
        mDataBinding.fragmentAdjustSaturation.setSelected(true);
        mDataBinding.seek1.setVisibility(View.VISIBLE);
        break;
      case R.id.fragmentAdjustBrightness:
        initControl();
        mDataBinding.fragmentAdjustBrightness.setSelected(true);
        mDataBinding.seek2.setVisibility(View.VISIBLE);
        break;
      default:
        super.onClick(v);
    }
  }

  /**
   * Each call copies the image at imageUrl into a new mutable ARGB_8888 bitmap that the Canvas
   * below draws into.
   */
  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    // create a bitmap copy of the image that will be adjusted
    adjustBitmap = Bitmap.createBitmap(ImageUtils.getBitmap(imageUrl).copy(Bitmap.Config.ARGB_8888,
        true));
    // color information
    float scale;

    ColorMatrix cMatrix = new ColorMatrix();

    switch (seekBar.getId()) {
      case R.id.seek:
        // Adds progress - 127 to red, green and blue: progress 127 leaves colors unchanged, 0
        // subtracts 127 and 255 adds 128.
        cMatrix.set(new float[] { 1, 0, 0, 0, progress - 127, 0, 1, 0, 0, progress - 127, 0, 0,
            1, 0, progress - 127, 0, 0, 0, 1, 0 });
        break;
      case R.id.seek1:
        // (progress + 64) / 128 scales each channel: progress 64 gives 1.0, 0 gives 0.5 and 192
        // gives 2.0.
        scale = (float) ((progress + 64) / 128.0);
        cMatrix.set(
            new float[] { scale, 0, 0, 0, 0, 0, scale, 0, 0, 0, 0, 0, scale, 0, 0, 0, 0, 0, 1, 0 });
        break;
      case R.id.seek2:
        // 饱和度值0为灰度，1为原始，大于1为过饱和
        cMatrix.setSaturation((float) (progress / 100.0));
        break;
    }

    Paint paint = new Paint();
    paint.setColorFilter(new ColorMatrixColorFilter(cMatrix));

    Canvas canvas = new Canvas(adjustBitmap);
    // Draws the freshly loaded original, not the current adjustBitmap, through the filter.
    canvas.drawBitmap(ImageUtils.getBitmap(imageUrl), 0, 0, paint);

    mDataBinding.imgView.setImageBitmap(adjustBitmap);
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
  }

  @Override
  public void onClickCallback(View v) {
    switch (v.getId()) {
      case R.id.ivSave:
        // Nothing has been adjusted yet, so only a hint is shown.
        if (adjustBitmap == null) {
          ToastUtils.showShort(R.string.adjust_save_tips);
        } else {
          SaveDialogFragment.tmpBitmap = adjustBitmap;
          new SaveDialogFragment().show(getSupportFragmentManager(), "view");
        }
        break;
    }
  }
}
