package app.menu;

import com.google.android.gms.internal.measurement.d5_2;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * The selection source of one collection's songs under the names its Java implementation gives the
 * members of {@link MusicCollection}: the source is the selected collection, songs() the items,
 * actionItems the bar and menuItems the overflow list.
 */
public interface SongListSource extends MusicCollection {
    d5_2 getSelectionItem();

    Object songs();

    List menuItems(List list);

    List actionItems(List list);

    @Override
    default d5_2 getSource() {
        return getSelectionItem();
    }

    @Override
    default Flow getFlow() {
        return (Flow) songs();
    }

    @Override
    default List filterItems(List list) {
        return menuItems(list);
    }

    @Override
    default List sortItems(List list) {
        return actionItems(list);
    }
}
