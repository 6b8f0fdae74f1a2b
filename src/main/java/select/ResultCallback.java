/*
 * Callback that receives the picker's chosen items as one untyped object holding a list.
 */
package select;

/** Receives the picker's chosen items (a List of the picker's entities). */
public interface ResultCallback {

    void onImagesSelected(Object images);
}
