package app.coroutine2;

import androidx.room.util.TableInfo;

/**
 * One expected column as the generated schema check writes it; k_2 hands it to Room as
 * TableInfo.Column.
 */
public final class h_2 {
    public final TableInfo.Column column;

    public h_2(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
        this.column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
    }
}
