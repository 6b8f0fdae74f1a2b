// Stand-in for the maker's picture-select library (com.stark.picselect): the picker's tab of all media.
package com.stark.picselect.fragment;

import com.stark.picselect.activity.PictureSelectActivity;
import com.stark.picselect.entity.SelectMediaEntity;

import java.util.List;

public class SelectAllFragment extends BaseSelectFragment {

    @Override
    protected List<SelectMediaEntity> items(PictureSelectActivity activity) {
        return activity.allItems;
    }

    @Override
    protected int previewKind() {
        return 1;
    }
}
