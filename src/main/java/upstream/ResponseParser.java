package upstream;

import android.net.Uri;

import java.io.IOException;

/** Turns a loaded response into an object. */
public interface ResponseParser {

    /**
     * Parses the stream loaded from uri into an object, throwing IOException on failure.
     */
    Object parseXml(Uri uri, SourceInputStream inputStream) throws IOException;
}
