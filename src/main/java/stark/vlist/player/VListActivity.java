/*
 * Screen that lists catalogue videos. initView wires the title bar, the adapter with its load-more
 * view and listener, and pull-to-refresh. initData gets the VListVM, observes its videoList
 * through VListLoadObserver and starts the first fetch. Paging state lives in the public mPage and
 * mPageSize, which the refresh lambda resets and the shared handlers can read.
 */
package stark.vlist.player;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.loadmore.CustomLoadMoreView;
import flc.ast.R;
import stark.common.basic.base.BaseNoModelActivity;
import stark.vlist.base.VListVM;
import stark.vlist.gsy.databinding.ActivityVideoListBinding;

/**
 * The video list: page 1 at start and on pull to refresh, further pages when scrolled to the end.
 */
public class VListActivity extends BaseNoModelActivity<ActivityVideoListBinding> {

    public VListAdapter mAdapter;
    /**
     * Current page, counted from 1; every fetch asks for mPageSize (10) items of this page.
     */
    public int mPage = 1;
    public int mPageSize = 10;
    public VListVM mViewModel;

    @Override
    public int onCreate() {
        return R.layout.activity_video_list;
    }

    @Override
    public void initView() {
        VListEventHandler handler = new VListEventHandler(this);
        mDataBinding.titleBar.setTitle("视频");
        mDataBinding.titleBar.setOnTitleBarListener(handler);
        mAdapter = new VListAdapter();
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(handler);
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.recyclerView.setAdapter(mAdapter);
        // This listener reads mViewModel, which only initData assigns, so a refresh relies on
        // initData having already run.
        mDataBinding.refreshLayout.setOnRefreshListener(() -> {
            // Resetting to 1 makes a refresh reload the list from its first page, not the page
            // after the last one loaded.
            mPage = 1;
            mViewModel.getVideoList(mPage, mPageSize);
        });
    }

    @Override
    public void initData() {
        mViewModel = new ViewModelProvider(this).get(VListVM.class);
        mViewModel.videoList.observe(this, new VListLoadObserver(this));
        // Shows the spinner before the first fetch, so the screen shows loading until the observer
        // receives the page or a null.
        mDataBinding.refreshLayout.setRefreshing(true);
        mViewModel.getVideoList(mPage, mPageSize);
    }
}
