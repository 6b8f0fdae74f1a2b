/*
 * Lists TailorBean rows from item_tailor; setTmpPosition rewrites select on every row so only the
 * chosen one stays marked.
 */
package flc.ast.adapter;

import flc.ast.R;
import flc.ast.databinding.ItemTailorBinding;

import bean.TailorBean;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class TailorAdapter extends BaseDBRVAdapter<TailorBean, ItemTailorBinding> {
    public TailorAdapter() {
        super(R.layout.item_tailor, 20);
    }

    /** Moves the select mark to the ratio at position. */
    public void setTmpPosition(int position) {
        for (int i = 0; i < getData().size(); i++) {
            // A position outside 0 to size-1, such as -1, leaves every row unmarked.
            getData().get(i).select = i == position;
        }
        notifyDataSetChanged();
    }
}
