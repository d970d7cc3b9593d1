package app.coroutine2;

import androidx.room.util.TableInfo;

import java.util.List;

/**
 * One expected index as the generated schema check writes it; k_2 hands it to Room as
 * TableInfo.Index.
 */
public final class j {
    public final TableInfo.Index index;

    public j(String name, boolean unique, List<String> columns, List<String> orders) {
        this.index = new TableInfo.Index(name, unique, columns, orders);
    }
}
