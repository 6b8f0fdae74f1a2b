// Stand-in for the maker's picture-select library (com.stark.picselect): the picker's video tab.
package com.stark.picselect.fragment;

import com.stark.picselect.activity.PictureSelectActivity;
import com.stark.picselect.entity.SelectMediaEntity;

import java.util.List;

public class SelectVideoFragment extends BaseSelectFragment {

    @Override
    protected List<SelectMediaEntity> items(PictureSelectActivity activity) {
        return activity.videoItems;
    }

    @Override
    protected int previewKind() {
        return 3;
    }
}
