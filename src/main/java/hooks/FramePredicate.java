package hooks;

import com.google.android.exoplayer2.metadata.id3.Id3Decoder;

/**
 * Chooses which ID3 frames to decode from the major version and the frame id's four bytes
 * (evaluate(majorVersion, id0, id1, id2, id3)); ExoPlayer's Id3Decoder takes it as is.
 */
public interface FramePredicate extends Id3Decoder.FramePredicate {
}
