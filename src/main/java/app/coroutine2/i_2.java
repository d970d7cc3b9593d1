package app.coroutine2;

import androidx.room.util.TableInfo;

import java.util.List;

/**
 * One expected foreign key as the generated schema check writes it; k_2 hands it to Room as
 * TableInfo.ForeignKey.
 */
public final class i_2 {
    public final TableInfo.ForeignKey foreignKey;

    public i_2(String referenceTable, String onDelete, String onUpdate, List<String> columnNames, List<String> referenceColumnNames) {
        this.foreignKey = new TableInfo.ForeignKey(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames);
    }
}
