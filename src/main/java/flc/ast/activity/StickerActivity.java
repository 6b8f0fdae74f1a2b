/*
 * Places stickers on a picture. initView starts a background StickerLoadCallback with this
 * activity, and initData builds ten sticker entries and the horizontal list. onClick handles back
 * and passes other ids to the base class, and onClickCallback starts StickerSaveCallback for the
 * save id. Static accessors let code outside the class read and set the tapped sticker index.
 */
package flc.ast.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;

import flc.ast.R;
import flc.ast.adapter.StickerAdapter;
import flc.ast.databinding.ActivityStickerBinding;

import java.util.ArrayList;
import java.util.List;

import app.imageedit.StickerLoadCallback;
import app.imageedit.StickerSaveCallback;

import bean.StickerBean;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StatusBarUtils;

/**
 * Shows a horizontal row of stickers; a tap adds that sticker to the picture and keeps its index in
 * temPosition.
 */
public class StickerActivity extends BaseAc<ActivityStickerBinding> implements View.OnClickListener {


    private List<StickerBean> stickerBeans;
    /**
     * Index of the last tapped sticker; it is 0 before any tap, even though no sticker has been
     * added yet.
     */
    private int temPosition = 0;
    public static String imageUrl;
    @Override
    public int onCreate() {
        return R.layout.activity_sticker;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        StatusBarUtils.with(this).init();
        StatusBarUtils.setStatusBarTranslate(this);
        // Created before initData fills it with the ten stickers.
        stickerBeans = new ArrayList<>();
        RxUtil.create(new StickerLoadCallback(this));
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvSave.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getStickerData();
        mDataBinding.rvSticker.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        StickerAdapter stickerAdapter = new StickerAdapter();
        mDataBinding.rvSticker.setAdapter(stickerAdapter);
        stickerAdapter.setNewInstance(stickerBeans);
        stickerAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The index is stored, the mark moved and the picked sticker added to the sticker view.
            temPosition = position;
            stickerAdapter.setStickerTemPosition(temPosition);
            mDataBinding.stickerView.addBitImage(ImageUtils.drawable2Bitmap(getDrawable(stickerBeans.get(position).drawable)));
        });
    }

    /**
     * Ten stickers in fixed order, so a list position is the same index that temPosition stores.
     */
    private void getStickerData() {
        stickerBeans.add(new StickerBean(R.drawable.sticker1));
        stickerBeans.add(new StickerBean(R.drawable.sticker2));
        stickerBeans.add(new StickerBean(R.drawable.sticker3));
        stickerBeans.add(new StickerBean(R.drawable.sticker4));
        stickerBeans.add(new StickerBean(R.drawable.sticker5));
        stickerBeans.add(new StickerBean(R.drawable.sticker6));
        stickerBeans.add(new StickerBean(R.drawable.sticker7));
        stickerBeans.add(new StickerBean(R.drawable.sticker8));
        stickerBeans.add(new StickerBean(R.drawable.sticker9));
        stickerBeans.add(new StickerBean(R.drawable.sticker10));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivStickerBack:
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
            case R.id.tvStickerSave:
                // Saving runs through RxUtil with a callback that holds this activity.
                RxUtil.create(new StickerSaveCallback(this));
                break;
            default:
                break;
        }
    }

    /**
     * Static get and set of the given instance's index; the setter changes only the field, not the
     * adapter's mark.
     */
    public static int getTemPosition(StickerActivity activity) {
        return activity.temPosition;
    }

    public static void setTemPosition(StickerActivity activity, int position) {
        activity.temPosition = position;
    }
}
