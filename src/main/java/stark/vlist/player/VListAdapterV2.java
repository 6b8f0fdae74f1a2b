/*
 * Same binding logic as VListAdapter, but for item_video_listv2 rows: each bind sets up the row's
 * player with the url and name, hides its title and installs a new VListPlayerCallback. Only the
 * layout, the binding type and the callback's second argument differ.
 */
package stark.vlist.player;

import android.view.View;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.vlist.base.VListModel;
import stark.vlist.gsy.databinding.ItemVideoListv2Binding;

/**
 * Video rows (item_video_listv2): the name, and a player set up with the video.
 */
public class VListAdapterV2 extends BaseDBRVAdapter<VListModel, ItemVideoListv2Binding> implements LoadMoreModule {

    /** The player of the row bound last; the callback reaches the fullscreen player through it. */
    public VListJzvdStd player;

    public VListAdapterV2() {
        // Inflates item_video_listv2 for every row.
        super(R.layout.item_video_listv2, 21);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemVideoListv2Binding> holder, VListModel item) {
        super.convert(holder, item);
        // Reassigned on every bind, so it holds the last-bound row's player, not necessarily the
        // visible or playing one.
        player = holder.getDataBinding().player;
        player.setUp(item.getUrl(), true, item.getName());
        // The row shows the name over the player; the title is put on the fullscreen player only.
        player.getTitleTextView().setVisibility(View.GONE);
        // A new callback replaces the previous one when a recycled row is rebound; this adapter
        // passes 1 where VListAdapter passes 0.
        player.setVideoAllCallBack(new VListPlayerCallback(this, 1));
    }
}
