/*
 * The ordinals follow the declaration order: NONE is 0, FIT_TO_SCREEN is 1 and FIT_IF_BIGGER is 2.
 */
package imagezoom;

/** How an image view fits its picture: as it is, scaled to fill the view, or only shrunk when bigger. */
public enum DisplayType {
    NONE, FIT_TO_SCREEN, FIT_IF_BIGGER
}
