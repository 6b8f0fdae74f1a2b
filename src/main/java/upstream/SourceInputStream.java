/*
 * FilterInputStream that adds no behaviour of its own: every read goes straight to the wrapped
 * stream.
 */
package upstream;

import java.io.FilterInputStream;
import java.io.InputStream;

/** The input stream of a loaded source, read through to the wrapped stream. */
public class SourceInputStream extends FilterInputStream {

    public SourceInputStream(InputStream in) {
        super(in);
    }
}
