package text;

/** Decodes one whole sample of subtitle bytes at a time. */
public abstract class SimpleSubtitleDecoder {

    /** Decodes the first length bytes; reset is true when the stream was reset before them. */
    public abstract Subtitle decode(boolean reset, int length, byte[] bytes);
}
