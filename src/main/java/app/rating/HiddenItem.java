/*
 * Common view of a hidden-files row: its hidden flag and the path that identifies it.
 */
package app.rating;

public interface HiddenItem {
   boolean isHidden();

   String getPath();
}
