// Stand-in for GSYVideoPlayer's GSYSampleCallBack (not served): the player's callback base, all no-ops.
package com.shuyu.gsyvideoplayer.listener;

/**
 * Unlike GSYVideoPlayer's GSYSampleCallBack, this stub does not implement VideoAllCallBack and
 * offers only these three callbacks.
 */
public class GSYSampleCallBack {

    public void onPrepared(String url, Object... objects) {
    }

    public void onEnterFullscreen(String url, Object... objects) {
    }

    public void onQuitFullscreen(String url, Object... objects) {
    }
}
