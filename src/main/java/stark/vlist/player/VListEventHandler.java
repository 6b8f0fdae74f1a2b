/*
 * Handles the video list screen's title bar and load-more callbacks by reading and updating the
 * fields of the VListActivity it is given.
 */
package stark.vlist.player;

import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.hjq.bar.OnTitleBarListener;


/**
 * 事件处理
 */
public final class VListEventHandler implements OnTitleBarListener, OnLoadMoreListener {

    public final VListActivity activity;

    public VListEventHandler(VListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onLeftClick(View v) {
        activity.onBackPressed();
    }

    @Override
    public void onRightClick(View v) {

    }

    @Override
    public void onLoadMore() {
        activity.mAdapter.getLoadMoreModule().loadMoreToLoading();
        int dataLen = activity.mAdapter.getData().size();
        // The next page is requested only when every page so far came back full. With mPageSize 10
        // and mPage 2, 20 items request page 3, while 15 items request nothing.
        if (dataLen >= activity.mPageSize * activity.mPage) {
            activity.mPage++;
            activity.mViewModel.getVideoList(activity.mPage, activity.mPageSize);
        }

        Log.e("TAG", "   onLoadMore: " + activity.mPage);
    }
}
