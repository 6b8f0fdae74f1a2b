// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (not served): title, start and fullscreen buttons, no playback.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

public class StandardGSYVideoPlayer extends FrameLayout {

    /** Id of the fullscreen copy laid over the activity's content. */
    private static final int FULL_ID = View.generateViewId();

    private final TextView mTitleTextView;
    private final ImageView mFullscreenButton;
    private String mUrl;
    private String mTitle;
    private boolean mIfCurrentIsFullscreen;
    private GSYSampleCallBack mVideoAllCallBack;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        addView(mTitleTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        ImageView start = new ImageView(context);
        start.setImageResource(android.R.drawable.ic_media_play);
        start.setOnClickListener(v -> startPlayLogic());
        addView(start, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        mFullscreenButton.setOnClickListener(v -> {
            if (mIfCurrentIsFullscreen) {
                clearFullscreenLayout();
            } else {
                startWindowFullscreen(getContext(), true, true);
            }
        });
        addView(mFullscreenButton,
                new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    /**
     * This stub ignores cacheWithPlay, whereas GSYVideoPlayer caches the video while it plays when
     * that flag is true.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mTitle = title;
        mTitleTextView.setText(title);
        return true;
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    /** There is no playback: the player reports itself prepared at once. */
    public void startPlayLogic() {
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
        }
    }

    /** The fullscreen copy while one is shown over the activity, else this player. */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        ViewGroup content = contentOf(getContext());
        View full = content == null ? null : content.findViewById(FULL_ID);
        return full instanceof StandardGSYVideoPlayer ? (StandardGSYVideoPlayer) full : this;
    }

    /** Lays a new player of this class over the activity's content; its title view starts empty. */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // This stub ignores actionBar and statusBar, whereas GSYVideoPlayer hides the action bar
        // and the status bar while fullscreen when they are true.
        StandardGSYVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        full.setId(FULL_ID);
        full.mUrl = mUrl;
        full.mTitle = mTitle;
        full.mVideoAllCallBack = mVideoAllCallBack;
        full.mIfCurrentIsFullscreen = true;
        contentOf(context).addView(full, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, full);
        }
        return full;
    }

    /** Removes the fullscreen copy. */
    protected void clearFullscreenLayout() {
        StandardGSYVideoPlayer full = getCurrentPlayer();
        if (full.mIfCurrentIsFullscreen) {
            ((ViewGroup) full.getParent()).removeView(full);
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, full);
            }
        }
    }

    private static ViewGroup contentOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? ((Activity) context).findViewById(android.R.id.content) : null;
    }
}
