/*
 * StandardGSYVideoPlayer subclass used as the rows' player; it adds only the constructors for
 * creation in code and inflation from a layout.
 */
package stark.vlist.player;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The list rows' video player.
 */
public class VListJzvdStd extends StandardGSYVideoPlayer {

    public VListJzvdStd(Context context) {
        super(context);
    }

    /**
     * Used when the player is inflated from a row layout with XML attributes.
     */
    public VListJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
