/*
 * Callback a picker list uses to ask for a preview of the row at the given position.
 */
package preview;

/** Asked to preview the item at position of a picker list. */
public interface ItemPreviewListener {

    void onItemPreview(int position, Object entity);
}
