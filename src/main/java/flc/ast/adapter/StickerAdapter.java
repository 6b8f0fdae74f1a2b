/*
 * Adapter for sticker cells that also keeps a single selection mark across its items.
 */
package flc.ast.adapter;

import flc.ast.R;
import flc.ast.databinding.ItemStickerBinding;

import bean.StickerBean;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * Adapter binding each StickerBean through ItemStickerBinding.
 */
public class StickerAdapter extends BaseDBRVAdapter<StickerBean, ItemStickerBinding> {
    public StickerAdapter() {
        // 18 is the variable id that ItemStickerBindingImpl.setVariable accepts.
        super(R.layout.item_sticker, 18);
    }

    /** Moves the mark to the sticker at position. */
    public void setStickerTemPosition(int position) {
        // Every item is rewritten, so at most one stays marked; a position outside the list, such
        // as -1, clears all marks.
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).select = i == position;
        }
        // Both the previously marked row and the new one change, so the whole list is rebound.
        notifyDataSetChanged();
    }
}
