/*
 * RecyclerView adapter for filter cells, where every value reaches the views through the
 * item_filter layout's data binding.
 */
package flc.ast.adapter;

import flc.ast.R;
import flc.ast.databinding.ItemFilterBinding;

import app.bean.FilterItem;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * Adapter binding each FilterItem through ItemFilterBinding; FilterItemClickListener moves the mark.
 */
public class FilterAdapter extends BaseDBRVAdapter<FilterItem, ItemFilterBinding> {
    public FilterAdapter() {
        // The 6 must equal the variable id that ItemFilterBindingImpl.setVariable accepts; any
        // other id is refused there.
        super(R.layout.item_filter, 6);
    }
}
