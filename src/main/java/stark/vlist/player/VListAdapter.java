/*
 * Adapter for the list screen's video rows. Each bind sets up the row's player with the video's
 * url and name, hides the player's own title and gives it a new VListPlayerCallback. The adapter
 * implements LoadMoreModule, which gives it the load-more support the activity configures.
 */
package stark.vlist.player;

import android.view.View;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.vlist.base.VListModel;
import stark.vlist.gsy.databinding.ItemVideoListBinding;

/**
 * Video rows (item_video_list): the name, and a player set up with the video.
 */
public class VListAdapter extends BaseDBRVAdapter<VListModel, ItemVideoListBinding> implements LoadMoreModule {

    /** The player of the row bound last; the callback reaches the fullscreen player through it. */
    public VListJzvdStd player;

    public VListAdapter() {
        // Inflates item_video_list for every row.
        super(R.layout.item_video_list, 21);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemVideoListBinding> holder, VListModel item) {
        super.convert(holder, item);
        // Overwritten on every bind, so this is the most recently bound row's player, which need
        // not be the row on screen or the one playing.
        player = holder.getDataBinding().player;
        // The name goes in as the player's title; the next line hides that title in the row
        // itself.
        player.setUp(item.getUrl(), true, item.getName());
        // The row shows the name below the player; the title is put on the fullscreen player only.
        player.getTitleTextView().setVisibility(View.GONE);
        // A recycled row's player gets a new callback on each bind, replacing the one from its
        // previous item; the second argument is 0 here and 1 in VListAdapterV2.
        player.setVideoAllCallBack(new VListPlayerCallback(this, 0));
    }
}
