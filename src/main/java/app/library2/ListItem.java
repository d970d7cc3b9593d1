/*
 * List entry with a stable id and an item-type code; DefaultSong returns type 1.
 */
package app.library2;

public interface ListItem {

    long getId();

    int getItemType();
}
