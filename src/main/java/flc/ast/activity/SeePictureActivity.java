/*
 * Shows one picture. Glide loads the static imageUrl, which MinePictureActivity sets before
 * starting this screen, into ivPicture, and the back button finishes.
 */
package flc.ast.activity;

import com.bumptech.glide.Glide;

import flc.ast.R;
import flc.ast.databinding.ActivitySeePictureBinding;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StatusBarUtils;

public class SeePictureActivity extends BaseAc<ActivitySeePictureBinding> {

    public static String imageUrl;
    @Override
    public int onCreate() {
        return R.layout.activity_see_picture;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        StatusBarUtils.with(this).init();
        StatusBarUtils.setStatusBarTranslate(this);

        // imageUrl is read only here, so a value set after this point has no effect on this
        // screen.
        Glide.with(mContext).load(imageUrl).into(mDataBinding.ivPicture);
        mDataBinding.ivBack.setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {

    }
}
