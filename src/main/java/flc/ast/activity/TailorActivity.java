/*
 * Crops a picture to a chosen aspect ratio. A background TailorLoadTask is started with this
 * activity, and ten ratio entries fill a horizontal list. A tap hands the entry's ratio to
 * cropView. The save id starts TailorSaveTask through RxUtil, and static accessors let code
 * outside the class read and set the chosen index.
 */
package flc.ast.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.R;
import flc.ast.adapter.TailorAdapter;
import flc.ast.databinding.ActivityTailorBinding;

import java.util.ArrayList;
import java.util.List;

import app.imageedit.TailorLoadTask;
import app.imageedit.TailorSaveTask;

import bean.TailorBean;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StatusBarUtils;

public class TailorActivity extends BaseAc<ActivityTailorBinding> implements View.OnClickListener {

    private List<TailorBean> tailorBeanList;
    /**
     * Index of the chosen entry; 0 matches the first entry, which is created as selected.
     */
    private int tmpPosition = 0;
    public static String imageUrl;
    @Override
    public int onCreate() {
        return R.layout.activity_tailor;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        // Created before the load task starts and before initData fills it.
        tailorBeanList = new ArrayList<>();
        StatusBarUtils.with(this).init();
        StatusBarUtils.setStatusBarTranslate(this);
        RxUtil.create(new TailorLoadTask(this));
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvSave.setOnClickListener(this);
    }

    @Override
    public void initData() {
        addTailorData();
        mDataBinding.rvTailor.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        TailorAdapter tailorAdapter = new TailorAdapter();
        mDataBinding.rvTailor.setAdapter(tailorAdapter);
        tailorAdapter.setNewInstance(tailorBeanList);
        tailorAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The index is stored, the mark moved and the frame held to the picked ratio.
            tmpPosition = position;
            tailorAdapter.setTmpPosition(tmpPosition);
            // cropView receives the tapped entry's float, so tapping 3:4 hands over 0.75.
            mDataBinding.cropView.setRatio(tailorBeanList.get(position).ratio);
        });
    }

    /**
     * 添加裁剪数据 图标和汉字
     */
    private void addTailorData() {
        // Each ratio is the first label number divided by the second, so 2:3 gives 2 / 3f ≈ 0.667
        // and 3:2 gives 1.5. The first entry, labelled 无, carries -1f instead and starts selected.
        tailorBeanList.add(new TailorBean("无", -1f, R.drawable.ic_tailor_free, true));
        tailorBeanList.add(new TailorBean("1:1", 1.0f, R.drawable.ic_tailor_1_1, false));
        tailorBeanList.add(new TailorBean("1:2", 0.5f, R.drawable.ic_tailor_1_2, false));
        // The f suffix makes the division floating point; 1 / 3 in ints would give 0.
        tailorBeanList.add(new TailorBean("1:3", 1 / 3f, R.drawable.ic_tailor_1_3, false));
        tailorBeanList.add(new TailorBean("2:3", 2 / 3f, R.drawable.ic_tailor_2_3, false));
        tailorBeanList.add(new TailorBean("3:4", 3 / 4f, R.drawable.ic_tailor_3_4, false));
        tailorBeanList.add(new TailorBean("2:1", 2.0f, R.drawable.ic_tailor_2_1, false));
        tailorBeanList.add(new TailorBean("3:1", 3f, R.drawable.ic_tailor_3_1, false));
        tailorBeanList.add(new TailorBean("3:2", 3 / 2f, R.drawable.ic_tailor_3_2, false));
        tailorBeanList.add(new TailorBean("4:3", 4 / 3f, R.drawable.ic_tailor_4_3, false));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivTailorBack:
                finish();
                break;
            default:
                // Ids not handled here go to the base class's onClick.
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            // 保存
            case R.id.tvTailorSave:
                // Saving runs through RxUtil with a task that holds this activity.
                RxUtil.create(new TailorSaveTask(this));
                break;
            default:
                break;
        }
    }

    /**
     * Static get and set of the given instance's index; the setter changes neither the adapter's
     * mark nor cropView's ratio.
     */
    public static int getTmpPosition(TailorActivity tailorActivity) {
        return tailorActivity.tmpPosition;
    }

    public static void setTmpPosition(TailorActivity tailorActivity, int position) {
        tailorActivity.tmpPosition = position;
    }
}
