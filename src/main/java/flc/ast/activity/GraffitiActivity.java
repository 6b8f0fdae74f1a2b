/*
 * Lets the user paint over an image in a paint view, choosing one of ten palette colors and a
 * stroke width from a seek bar, and toggling between pen and eraser. The palette list is built in
 * initData with its first color preselected, and colorTemPosition tracks which entry carries the
 * selected flag. GraffitiLoadCallback and GraffitiSaveCallback are started through RxUtil at
 * startup and on save, and the static helpers expose private state to such outside code.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.R;
import flc.ast.adapter.GraffitiColorAdapter;
import flc.ast.databinding.ActivityGraffitiBinding;

import java.util.ArrayList;
import java.util.List;

import app.imageedit.GraffitiLoadCallback;
import app.imageedit.GraffitiSaveCallback;

import app.bean.GraffitiColorItem;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StatusBarUtils;

public class GraffitiActivity extends BaseAc<ActivityGraffitiBinding> implements View.OnClickListener
  , SeekBar.OnSeekBarChangeListener {
  /**
   * Static, so its value is shared across all instances of this screen.
   */
  public static String imageUrl;

  /**
   * Index of the palette entry flagged isSelected; it starts at 0 to match the first entry being
   * created selected.
   */
  private int colorTemPosition = 0;
  /**
   * Starts at 5, the value the seek formula gives for progress 0.
   */
  private int paintWidth = 5;
  private List<GraffitiColorItem> graffitiColorBeanList;
  /**
   * True means the pen is active and the next ivRubber click turns the eraser on.
   */
  private boolean isRubber;

  @Override
  public int onCreate() {
    return R.layout.activity_graffiti;
  }

  @Override
  public void initView() {
    EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
    StatusBarUtils.with(this).init();
    StatusBarUtils.setStatusBarTranslate(this);
    graffitiColorBeanList = new ArrayList<>();
    isRubber = true;
    RxUtil.create(new GraffitiLoadCallback(this));
    mDataBinding.ivGraffitiBack.setOnClickListener(this);
    mDataBinding.ivGraffitiSave.setOnClickListener(this);
    mDataBinding.ivRubber.setOnClickListener(this);
    mDataBinding.sbWidth.setOnSeekBarChangeListener(this);
  }

  @Override
  public void initData() {
    getGraffitiColorData();
    mDataBinding.paintView.setWidth(paintWidth);
    // Entry 0 is the preselected color, so the pen and the palette start in agreement; parseColor
    // reads the #AARRGGBB string.
    mDataBinding.paintView.setColor(Color.parseColor(graffitiColorBeanList.get(0).color));
    mDataBinding.rvColor.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
    GraffitiColorAdapter colorAdapter = new GraffitiColorAdapter();
    mDataBinding.rvColor.setAdapter(colorAdapter);
    colorAdapter.setNewInstance(graffitiColorBeanList);
    colorAdapter.setOnItemClickListener((adapter, view, position) -> {
      int tempColorPosition = getColorTemPosition(this);
      // Tapping the color that is already selected does nothing; otherwise the old flag is cleared
      // and the new one set, and each row is refreshed, keeping exactly one selected entry.
      if (tempColorPosition != position) {
        //选择画笔颜色
        graffitiColorBeanList.get(tempColorPosition).isSelected = false;
        adapter.notifyItemChanged(tempColorPosition);

        setColorTemPosition(this, position);
        graffitiColorBeanList.get(position).isSelected = true;
        adapter.notifyItemChanged(position);
        mDataBinding.paintView.setColor(Color.parseColor(graffitiColorBeanList.get(position).color));
      }
    });
  }

  public static void setColorTemPosition(GraffitiActivity graffitiActivity, int position) {
    graffitiActivity.colorTemPosition = position;
  }

  public static int getColorTemPosition(GraffitiActivity graffitiActivity) {
    return graffitiActivity.colorTemPosition;
  }

  /**
   * Only the flag changes; the icon and the paint view's eraser state are left as they are.
   */
  public static void setRubber(GraffitiActivity graffitiActivity) {
    graffitiActivity.isRubber = true;
  }

  //画笔颜色
  private void getGraffitiColorData() {
    // Ten colors as #AARRGGBB strings, and only the first is created selected.
    graffitiColorBeanList
        .add(new GraffitiColorItem("#FFFCB4B4", true));
    graffitiColorBeanList
        .add(new GraffitiColorItem("#FF000000", false));
    graffitiColorBeanList
        .add(new GraffitiColorItem("#FFE2E2E2", false));
    graffitiColorBeanList
        .add(new GraffitiColorItem("#FFA6EA84", false));
    graffitiColorBeanList
        .add(new GraffitiColorItem("#FF76C5FF", false));
    graffitiColorBeanList
        .add(new GraffitiColorItem("#FF6378DE", false));
    graffitiColorBeanList
        .add(new GraffitiColorItem("#FF956EFA", false));
    graffitiColorBeanList
        .add(new GraffitiColorItem("#FFAC8EAA", false));
    graffitiColorBeanList
        .add(new GraffitiColorItem("#FF0081FF", false));
    graffitiColorBeanList
        .add(new GraffitiColorItem("#FF544071", false));
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    // Width grows by 2 per step: progress 0 gives 5 and 10 gives 25.
    paintWidth = 5 + progress * 2;
    mDataBinding.paintView.setWidth(paintWidth);
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {

  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {

  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ivRubber:
        if (isRubber) {
          mDataBinding.ivRubber.setImageResource(R.drawable.eraser_ic);
          isRubber = false;
          mDataBinding.paintView.setEraser(true);
        } else {
          mDataBinding.ivRubber.setImageResource(R.drawable.pen);
          isRubber = true;
          mDataBinding.paintView.setEraser(false);
        }
        break;
      case R.id.ivGraffitiBack:
        finish();
        break;
      default:
        // ivGraffitiSave is not handled here and falls to super.onClick.
        super.onClick(v);
    }
  }

  @Override
  public void onClickCallback(View v) {
    switch (v.getId()) {
      case R.id.ivGraffitiSave:
        RxUtil.create(new GraffitiSaveCallback(this));
        break;
    }
  }
}
