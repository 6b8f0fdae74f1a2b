/*
 * Lists MosaicBean rows from item_mosaic; setBitmapTemPosition rewrites select on every row so
 * only the chosen one stays marked.
 */
package flc.ast.adapter;

import flc.ast.R;
import flc.ast.databinding.ItemMosaicBinding;

import bean.MosaicBean;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class MosaicAdapter extends BaseDBRVAdapter<MosaicBean, ItemMosaicBinding> {
    public MosaicAdapter() {
        super(R.layout.item_mosaic, 13);
    }

    /** Moves the select mark to the pattern at position. */
    public void setBitmapTemPosition(int position) {
        for (int i = 0; i < getData().size(); i++) {
            // A position outside 0 to size-1, such as -1, leaves every row unmarked.
            getData().get(i).select = i == position;
        }
        notifyDataSetChanged();
    }
}
