/*
 * Maps each load-more footer state (loading, complete, end, failed) to a child view of the footer
 * holder, so the base class can show the view that matches the current state.
 */
package app.loadmore;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.R;

public final class CustomLoadMoreView extends BaseLoadMoreView
{
    /**
     * Each getter looks its view up by id, so the holder's layout must contain these ids.
     */
    @Override
    public View getLoadingView(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_loading_view);
    }

    @Override
    public View getLoadComplete(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_complete_view);
    }

    @Override
    public View getLoadEndView(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_end_view);
    }

    @Override
    public View getLoadFailView(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_fail_view);
    }
}
