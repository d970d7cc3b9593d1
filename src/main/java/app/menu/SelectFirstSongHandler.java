package app.menu;

import app.db.model.SongEntity;
import app.util.HashBuilder;
import com.pelnotra.arcmusic.R;
import com.pelnotra.arcmusic.ui.selection.MusicSelectionFragment;
import com.pelnotra.arcmusic.ui.selection.SongSelectionFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

import java.util.List;

/**
 * Picks one song from the list with cb.k_2.V and passes it to callback. A null pick shows the
 * please_select_at_least_one_song toast instead. Both types behave the same; only the fragment
 * they are built for differs.
 */
public final class SelectFirstSongHandler implements Function1 {

    public final Function1 callback;
    public final int type;

    /**
     * The fragment argument is not stored. It only selects which constructor runs and so sets type
     * 0.
     */
    public SelectFirstSongHandler(MusicSelectionFragment musicSelectionFragment, Function1 task) {
        this.type = 0;
        // The task is kept as the Function1 it is (the selection screens pass a SearchActionFunction).
        this.callback = task;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Function1 function = this.callback;
        List<SongEntity> list = (List) obj;
        int i = this.type;
        if (i == 0) {
            KProperty[] musicProperties = MusicSelectionFragment.delegates;
            list.getClass();
            SongEntity songEntity = (SongEntity) kotlin.collections.CollectionsKt.firstOrNull(list);
            // callback is never invoked with null.
            if (songEntity == null) {
                HashBuilder.toast(R.string.please_select_at_least_one_song);
            } else {
                ((Function1) function).invoke(songEntity);
            }
            return unit;
        } else {
            KProperty[] songProperties = SongSelectionFragment.delegates;
            list.getClass();
            SongEntity songEntity = (SongEntity) kotlin.collections.CollectionsKt.firstOrNull(list);
            if (songEntity == null) {
                HashBuilder.toast(R.string.please_select_at_least_one_song);
            } else {
                ((Function1) function).invoke(songEntity);
            }
            return unit;
        }
    }

    public SelectFirstSongHandler(SongSelectionFragment songSelectionFragment, Function1 task) {
        this.type = 1;
        this.callback = task;
    }
}
