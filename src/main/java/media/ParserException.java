/*
 * Reports unparsable input as an IOException, so IO error handling also catches it. Instances come
 * only from createMalformed, because the constructor is private.
 */
package media;

import java.io.IOException;

/** Loaded data could not be parsed. */
public class ParserException extends IOException {

    private ParserException(String message, Throwable cause) {
        super(message, cause);
    }

    /** The content itself is malformed, e.g. broken XML. */
    public static ParserException createMalformed(String message, Throwable cause) {
        return new ParserException(message, cause);
    }
}
