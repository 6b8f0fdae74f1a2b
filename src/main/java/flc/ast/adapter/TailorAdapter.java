package flc.ast.adapter;

import flc.ast.databinding.ItemTailorBinding;

import bean.TailorBean;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * Adapter binding each TailorBean through ItemTailorBinding; behaviour comes from BaseDBRVAdapter.
 */
public class TailorAdapter extends BaseDBRVAdapter<TailorBean, ItemTailorBinding> {
    public TailorAdapter() {
        super(2131560380, 20);
    }
}
