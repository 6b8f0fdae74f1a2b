/*
 * Drives a mosaic brush over a picture. A background MosaicLoadCallback is started with this
 * activity, eight pattern drawables fill a horizontal list, and the picked pattern becomes
 * mosaicView's brush bitmap. Two tabs switch between a width seek bar and the pattern list, and a
 * toggle moves the brush between painting and erasing. The save id starts MosaicSaveCallback.
 * Static accessors let code outside the class read and set the pattern index and reset the eraser
 * toggle.
 */
package flc.ast.activity;

import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;

import flc.ast.R;
import flc.ast.adapter.MosaicAdapter;
import flc.ast.databinding.ActivityMosaicBinding;

import java.util.ArrayList;
import java.util.List;

import app.imageedit.MosaicLoadCallback;
import app.imageedit.MosaicSaveCallback;

import bean.MosaicBean;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StatusBarUtils;

public class MosaicActivity extends BaseAc<ActivityMosaicBinding> implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {


    /**
     * True while the pen icon is shown; the next rubber tap then puts mosaicView into eraser mode.
     */
    private boolean isRubber;
    private List<MosaicBean> mosaicBeans;
    private int bitmapTemPosition = 0;//马赛克图片，初始化位置为0
    public static String imageUrl;
    /**
     * Equal to what onProgressChanged gives for progress 0 (0 * 2 + 5).
     */
    private int paintWidth = 5;
    @Override
    public int onCreate() {
        return R.layout.activity_mosaic;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        StatusBarUtils.with(this).init();
        StatusBarUtils.setStatusBarTranslate(this);
        // Created here, before initData fills it.
        mosaicBeans = new ArrayList<>();
        isRubber = true;
        RxUtil.create(new MosaicLoadCallback(this));

        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvSave.setOnClickListener(this);
        mDataBinding.llUnify.setOnClickListener(this);

        mDataBinding.llType.setOnClickListener(this);
        mDataBinding.ivRubber.setOnClickListener(this);
        mDataBinding.sbPaintWidth.setOnSeekBarChangeListener(this);
    }

    @Override
    public void initData() {
        getMosaicData();
        mDataBinding.llUnify.setSelected(true);

        mDataBinding.mosaicView.setWidth(paintWidth);
        // Index 0 is valid only because getMosaicData has just added eight patterns; that first
        // one is also the entry created as selected.
        mDataBinding.mosaicView.setMosaicBitmap(ImageUtils.drawable2Bitmap(getDrawable(mosaicBeans.get(0).imgResId)));

        mDataBinding.rvMosaicType.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        MosaicAdapter mosaicAdapter = new MosaicAdapter();
        mDataBinding.rvMosaicType.setAdapter(mosaicAdapter);
        mosaicAdapter.setNewInstance(mosaicBeans);
        mosaicAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The index is stored, the mark moved and the brush given the picked pattern.
            bitmapTemPosition = position;
            mosaicAdapter.setBitmapTemPosition(bitmapTemPosition);
            mDataBinding.mosaicView.setMosaicBitmap(ImageUtils.drawable2Bitmap(getDrawable(mosaicBeans.get(position).imgResId)));
        });
    }

    /**
     * Fixed list of eight patterns; only the first is flagged true, which matches the starting
     * index 0.
     */
    private void getMosaicData() {
        mosaicBeans.add(new MosaicBean(R.drawable.mosaic_pattern1, true));
        mosaicBeans.add(new MosaicBean(R.drawable.mosaic_pattern2, false));
        mosaicBeans.add(new MosaicBean(R.drawable.mosaic_pattern3, false));
        mosaicBeans.add(new MosaicBean(R.drawable.mosaic_pattern4, false));
        mosaicBeans.add(new MosaicBean(R.drawable.mosaic_pattern5, false));
        mosaicBeans.add(new MosaicBean(R.drawable.mosaic_pattern6, false));
        mosaicBeans.add(new MosaicBean(R.drawable.mosaic_pattern7, false));
        mosaicBeans.add(new MosaicBean(R.drawable.mosaic_pattern8, false));
    }

    /**
     * Clears both tab marks and hides both panels, so each tab handler then shows only its own
     * panel.
     */
    private void initControl() {
        mDataBinding.llUnify.setSelected(false);
        mDataBinding.llType.setSelected(false);
        mDataBinding.rvMosaicType.setVisibility(View.GONE);
        mDataBinding.sbPaintWidth.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivMosaicBack:
                finish();
                break;
            case R.id.ll_mosaic_unify_mosaic:
                initControl();
                mDataBinding.llUnify.setSelected(true);
                mDataBinding.sbPaintWidth.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_mosaic_type_select:
                initControl();
                mDataBinding.llType.setSelected(true);
                mDataBinding.rvMosaicType.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_rubber:
                // The icon, the flag and the view mode change together: pen to eraser on one tap,
                // and back on the next.
                if (isRubber) {
                    mDataBinding.ivRubber.setImageResource(R.drawable.eraser_ic);
                    isRubber = false;
                    mDataBinding.mosaicView.setEraser(true);
                } else {
                    mDataBinding.ivRubber.setImageResource(R.drawable.pen);
                    isRubber = true;
                    mDataBinding.mosaicView.setEraser(false);
                }
                break;
            default:
                // Ids not handled here go to the base class's onClick.
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View view) {
        // 保存
        if (view.getId() == R.id.tvMosaicSave) {
            // Saving runs through RxUtil with a callback that holds this activity.
            RxUtil.create(new MosaicSaveCallback(this));
        }
    }

    /**
     * Static get and set of the given instance's pattern index, for code outside the class.
     */
    public static int getBitmapTemPosition(MosaicActivity activity) {
        return activity.bitmapTemPosition;
    }

    public static void setBitmapTemPosition(MosaicActivity activity, int position) {
        activity.bitmapTemPosition = position;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Widths grow in steps of 2 from 5, so progress 0 gives 5 and progress 10 gives 25.
        // fromUser is ignored, so progress set from code also changes the brush.
        paintWidth = progress * 2 + 5;
        mDataBinding.mosaicView.setWidth(paintWidth);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Only the flag is reset; the icon and mosaicView's mode are left unchanged.
     */
    public static void enableRubber(MosaicActivity mosaicActivity) {
        mosaicActivity.isRubber = true;
    }
}
