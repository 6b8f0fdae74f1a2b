/*
 * Lists thirteen named filter previews in a horizontal RecyclerView and saves whichever result
 * bitmap has been produced. FilterLoadCallback is started through RxUtil in initView, and clicks
 * on the list go to FilterItemClickListener. The public static accessors let such helper classes
 * read and write the private selected index and result bitmap. Saving hands mFilterBitmap to
 * SaveDialogFragment through its static tmpBitmap field.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;
import flc.ast.adapter.FilterAdapter;
import flc.ast.databinding.ActivityFilterBinding;
import flc.ast.fragment.SaveDialogFragment;

import java.util.ArrayList;
import java.util.List;

import app.imageedit.FilterLoadCallback;
import app.imageedit.FilterItemClickListener;

import app.bean.FilterItem;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StatusBarUtils;

public class FilterActivity extends BaseAc<ActivityFilterBinding> implements View.OnClickListener {
  /**
   * Static, so its value is shared across all instances of this screen.
   */
  public static String imageUrl;
  private List<FilterItem> filterBeans;
  /**
   * Null until set through setFilterBitmap; until then save only shows a hint.
   */
  private Bitmap mFilterBitmap;
  /**
   * Index of the selected filter, starting at the first item.
   */
  private int temPosition = 0;

  @Override
  public int onCreate() {
    return R.layout.activity_filter;
  }

  @Override
  public void initView() {
    EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
    StatusBarUtils.with(this).init();
    StatusBarUtils.setStatusBarTranslate(this);
    // Created here because initData fills it, so initView has to run first.
    filterBeans = new ArrayList<>();
    RxUtil.create(new FilterLoadCallback(this));
    mDataBinding.ivBack.setOnClickListener(this);
    mDataBinding.ivFilterSave.setOnClickListener(this);
  }

  @Override
  public void initData() {
    addFilterData();
    mDataBinding.rvFilter.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
    //滤镜适配器
    FilterAdapter filterAdapter = new FilterAdapter();
    mDataBinding.rvFilter.setAdapter(filterAdapter);
    filterAdapter.setNewInstance(filterBeans);
    filterAdapter.setOnItemClickListener(new FilterItemClickListener(this, filterAdapter));
  }

  private void addFilterData() {
    // The string array needs at least 13 entries; name i is paired with drawable bg_filter(i+1),
    // e.g. filterName[0] with bg_filter1.
    String[] filterName = getResources().getStringArray(R.array.filter_name);
    filterBeans.add(new FilterItem(filterName[0], R.drawable.bg_filter1));
    filterBeans.add(new FilterItem(filterName[1], R.drawable.bg_filter2));
    filterBeans.add(new FilterItem(filterName[2], R.drawable.bg_filter3));
    filterBeans.add(new FilterItem(filterName[3], R.drawable.bg_filter4));
    filterBeans.add(new FilterItem(filterName[4], R.drawable.bg_filter5));
    filterBeans.add(new FilterItem(filterName[5], R.drawable.bg_filter6));
    filterBeans.add(new FilterItem(filterName[6], R.drawable.bg_filter7));
    filterBeans.add(new FilterItem(filterName[7], R.drawable.bg_filter8));
    filterBeans.add(new FilterItem(filterName[8], R.drawable.bg_filter9));
    filterBeans.add(new FilterItem(filterName[9], R.drawable.bg_filter10));
    filterBeans.add(new FilterItem(filterName[10], R.drawable.bg_filter11));
    filterBeans.add(new FilterItem(filterName[11], R.drawable.bg_filter12));
    filterBeans.add(new FilterItem(filterName[12], R.drawable.bg_filter13));
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      // ivFilterSave is not handled here and falls to super.onClick.
      case R.id.ivBack:
        finish();
        break;
      default:
        super.onClick(v);
    }
  }

  /**
   * These four static helpers read or write the private fields of the instance passed in, not any
   * shared state.
   */
  public static void setTemPosition(FilterActivity filterActivity, int position) {
    filterActivity.temPosition = position;
  }

  public static int getTemPosition(FilterActivity filterActivity) {
    return filterActivity.temPosition;
  }

  public static void setFilterBitmap(FilterActivity filterActivity, Bitmap bitmap) {
    filterActivity.mFilterBitmap = bitmap;
  }

  public static Bitmap getFilterBitmap(FilterActivity filterActivity) {
    return filterActivity.mFilterBitmap;
  }

  @Override
  public void onClickCallback(View v) {
    switch (v.getId()) {
      case R.id.ivFilterSave:
        // Only a toast appears until some filter result has been stored.
        if (mFilterBitmap == null) {
          ToastUtils.showShort(R.string.please_choose_save_picture);
        } else {
          SaveDialogFragment.tmpBitmap = mFilterBitmap;
          new SaveDialogFragment().show(getSupportFragmentManager(), "view");
        }
        break;
    }
  }
}
