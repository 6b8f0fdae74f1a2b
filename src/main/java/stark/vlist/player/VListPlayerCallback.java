/*
 * Playback callback for the video list players. The version value chooses which adapter type the
 * shared adapter is cast to: 0 means VListAdapter and any other value means VListAdapterV2. Each
 * handled event then goes to that adapter's player field.
 */
package stark.vlist.player;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * 视频播放回调
 */
public final class VListPlayerCallback extends GSYSampleCallBack {

    public final BaseDBRVAdapter adapter;

    public VListPlayerCallback(BaseDBRVAdapter adapter, int version) {
        this.version = version;
        this.adapter = adapter;
    }

    public final int version;

    @Override
    public void onPrepared(String url, Object... objects) {
        switch (version) {
            case 0:
                ((VListAdapter) adapter).player.isIfCurrentIsFullscreen();
                break;
            default:
                ((VListAdapterV2) adapter).player.isIfCurrentIsFullscreen();
                break;
        }
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        switch(version){
            default:
                break;
        }
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        // The first extra argument becomes the full-screen title, so callers must pass a String
        // there. An empty array or another type throws.
        switch (version){
            case 0:
                ((VListAdapter) adapter).player.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                break;
            default:
                ((VListAdapterV2) adapter).player.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                break;
        }
    }
}
