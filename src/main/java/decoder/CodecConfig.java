/*
 * Rebuilds a cue from a Bundle through CREATOR.
 */
package decoder;

import android.os.Bundle;

import java.util.function.Function;

/** A text cue carried as a Bundle: "text", and "line" (unset when missing). */
public final class CodecConfig {

    /**
     * The most negative float, used to mark a line that was not set.
     */
    public static final float DIMEN_UNSET = -Float.MAX_VALUE;

    public static final Function<Bundle, CodecConfig> CREATOR =
            bundle -> new CodecConfig(bundle.getCharSequence("text"), bundle.getFloat("line", DIMEN_UNSET));

    public final CharSequence text;
    public final float line;

    public CodecConfig(CharSequence text, float line) {
        this.text = text;
        this.line = line;
    }
}
