/*
 * Wraps ExoPlayer's Id3Decoder so callers decode a whole ID3 tag from a byte array. The frame
 * predicate passed at construction decides which frames get decoded.
 */
package tags;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;

import hooks.FramePredicate;

/** Decodes one whole ID3 tag with ExoPlayer's Id3Decoder. */
public final class TagDecoder {

    private final Id3Decoder decoder;

    /** A null predicate decodes every frame. */
    public TagDecoder(FramePredicate framePredicate) {
        decoder = new Id3Decoder(framePredicate);
    }

    /** Returns null when the data is not a valid ID3 tag. */
    public Metadata decode(byte[] data, int size) {
        // Only the first size bytes of data are read, so the array may be longer than the tag.
        return decoder.decode(data, size);
    }
}
