package app.listsheet;

import java.util.List;

/** What a list sheet shows: its title, the item its rows act on, and the rows (ActionMenuItem). */
public final class ListSheetContent {
    public final String title;
    public final Object item;
    public final List items;

    public ListSheetContent(String title, Object item, List items) {
        this.title = title;
        this.item = item;
        this.items = items;
    }
}
