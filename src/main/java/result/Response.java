/*
 * Wraps a DRM response's bytes without copying them. EMPTY is a single shared zero-length
 * instance, so callers can check for it by identity.
 */
package result;

/** A DRM response's bytes. */
public final class Response {

    /** A response with no data. */
    public static final Response EMPTY = new Response(new byte[0]);

    public final byte[] data;

    public Response(byte[] data) {
        this.data = data;
    }
}
