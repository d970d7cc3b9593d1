/*
 * Selectable list row with a stable string id and a copy-on-select method.
 */
package app.menu;

public interface SelectionItem {

    SelectionItem withSelected(boolean selected);

    String getId();
}
