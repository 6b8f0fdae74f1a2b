/*
 * Holds static constants only; the private constructor prevents instances.
 */
package media;

import java.util.UUID;

public final class Constants {

    /** The nil UUID, standing for "no DRM scheme". */
    public static final UUID EMPTY_UUID = new UUID(0L, 0L);

    private Constants() {}
}
