/*
 * Binds the activity_select_picture layout on BaseNoModelActivity; initView and initData are both
 * empty, so the screen adds no behaviour of its own.
 */
package flc.ast.activity;

import flc.ast.R;
import flc.ast.databinding.ActivitySelectPictureBinding;

import stark.common.basic.base.BaseNoModelActivity;

public class SelectPictureActivity extends BaseNoModelActivity<ActivitySelectPictureBinding> {


    @Override
    public int onCreate() {
        return R.layout.activity_select_picture;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
    }
}
