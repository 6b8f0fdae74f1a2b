/*
 * Carries the bytes of one DRM request; the constructor keeps the given array reference rather
 * than copying it.
 */
package media;

/** A DRM request with the bytes to send. */
public class Request {

    public final byte[] payload;

    public Request(byte[] payload) {
        this.payload = payload;
    }
}
