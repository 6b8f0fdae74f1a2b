// Stand-in for GSYVideoPlayer's sample video callback (obfuscated as A0.b): the player's callback base, all no-ops.
package A0;

public class b {

    public void onPrepared(String url, Object... objects) {
    }

    public void onEnterFullscreen(String url, Object... objects) {
    }

    public void onQuitFullscreen(String url, Object... objects) {
    }
}
