/*
 * Lists PictureBean rows inflated from item_mine_picture through ItemMinePictureBinding, with all
 * list behaviour inherited from BaseDBRVAdapter.
 */
package flc.ast.adapter;

import flc.ast.R;
import flc.ast.databinding.ItemMinePictureBinding;

import bean.PictureBean;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class MinePictureAdapter extends BaseDBRVAdapter<PictureBean, ItemMinePictureBinding> {

    public static final int VIEW_TYPE_DEFAULT = 0;

    public MinePictureAdapter() {
        super(R.layout.item_mine_picture, 14);
    }
}
