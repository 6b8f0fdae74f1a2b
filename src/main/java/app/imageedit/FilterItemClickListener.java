/*
 * Handles a tap in the filter list. It moves the selected flag from the previously chosen item to
 * the tapped one, records the new position in the activity, refreshes the list and starts a
 * FilterApplyCallback for that position.
 */
package app.imageedit;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.FilterActivity;
import flc.ast.adapter.FilterAdapter;

import listener.ItemClickListener;

import stark.common.basic.utils.RxUtil;

/**
 * 滤镜子项点击监听
 */
public final class FilterItemClickListener implements ItemClickListener {
    public final FilterActivity activity;
    public final FilterAdapter adapter;

    public FilterItemClickListener(FilterActivity activity, FilterAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter clickedAdapter, View view, int position) {
        // The old item is found through the stored position, so that position must still be a
        // valid index in the adapter.
        adapter.getItem(FilterActivity.getTemPosition(activity)).selected = false;
        adapter.getItem(position).selected = true;
        FilterActivity.setTemPosition(activity, position);
        adapter.notifyDataSetChanged();
        RxUtil.create(new FilterApplyCallback(this, position));
    }
}
