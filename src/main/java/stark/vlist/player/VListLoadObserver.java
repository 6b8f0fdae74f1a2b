package stark.vlist.player;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import java.util.List;


/**
 * 观察者
 */
public final class VListLoadObserver implements Observer {

    public final VListActivity activity;

    public VListLoadObserver(VListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        List vListModels = (List) o;
        // A null list is treated as a failed load: the refresh spinner stops and a toast is shown,
        // and a failed later page steps mPage back so the footer's retry asks for it again.
        if (vListModels == null) {
            if (activity.mPage > 1) {
                activity.mPage--;
            }
            activity.mDataBinding.refreshLayout.setRefreshing(false);
            activity.mAdapter.getLoadMoreModule().loadMoreFail();
            Toast.makeText(activity.mContext, "数据解析异常，请检测网络", Toast.LENGTH_SHORT).show();
            return;
        }
        // Page 1 replaces the whole list, as on pull to refresh; later pages are appended.
        if (activity.mPage == 1) {
            activity.mAdapter.setList(vListModels); //刷新
        } else {
            activity.mAdapter.addData(vListModels); //加载更多
        }
        activity.mDataBinding.refreshLayout.setRefreshing(false);

        // Pages shorter than mPageSize, for example 7 items with mPageSize 10, take the first
        // branch; only full pages take the second.
        if (vListModels.size() < activity.mPageSize) {
            activity.mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            activity.mAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }
}
