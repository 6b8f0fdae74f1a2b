package media;

/** A track's format, as far as its label is concerned. */
public class Format {

    /** Selection and role flags: 2 alternate, 4 supplementary, 8 commentary, 0x440 captions. */
    public int flags;
    /** Language tag such as "fr"; null or "und" when unknown. */
    public String language;
    /** Label to show when neither language nor flags give one. */
    public String label;
}
