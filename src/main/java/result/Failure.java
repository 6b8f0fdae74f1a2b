/*
 * IOException that wraps the cause a DRM session ended in; the cause may be null, as the test
 * passes.
 */
package result;

import java.io.IOException;

/** The error a DRM session ended in. */
public class Failure extends IOException {

    public Failure(Throwable cause) {
        super(cause);
    }
}
