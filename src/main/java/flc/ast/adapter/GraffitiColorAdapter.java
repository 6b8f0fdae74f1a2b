package flc.ast.adapter;

import flc.ast.R;
import flc.ast.databinding.ItemGraffitiColorBinding;

import app.bean.GraffitiColorItem;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * Adapter for GraffitiColorItem rows; behaviour beyond the constructor comes from BaseDBRVAdapter.
 */
public class GraffitiColorAdapter extends BaseDBRVAdapter<GraffitiColorItem, ItemGraffitiColorBinding> {
    public GraffitiColorAdapter() {
        // 5 is also the only variable id ItemGraffitiColorBindingImpl.setVariable accepts.
        super(R.layout.item_graffiti_color, 5);
    }
}
