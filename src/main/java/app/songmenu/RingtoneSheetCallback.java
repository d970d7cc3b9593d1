package app.songmenu;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.j0_2;

import app.channels.ContentLoader;
import app.channels.SuspendMarker;
import app.channels.ThemeController;
import app.concurrent.Dispatchers;
import app.coroutines.BuildersKt;
import app.db.model.SongEntity;
import app.functions.Task;
import app.lang.NullSafeEquals;
import kotlin.Unit;
import app.player.SuspendTask;

import java.io.File;

public final class RingtoneSheetCallback implements Task {
    public final int kind;
    public final Object owner;
    public final Object target;

    public RingtoneSheetCallback(Object owner, int kind, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    /**
     * Kind 0 gets the RingtoneType picked in the sheet and launches the ringtone task for the
     * stored song. Other kinds get a file name string.
     */
    @Override
    public final Object invoke(Object view) {
        switch (kind) {
            case 0:
                final SongActions songActions = (SongActions) this.owner;
                final SongEntity song = (SongEntity) this.target;
                final RingtoneType ringtoneType = (RingtoneType) view;
                ringtoneType.getClass();
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(songActions.fragment.getViewLifecycleOwner()), null, null, new SuspendTask(songActions, song, ringtoneType, null, 21), 3);
                return Unit.INSTANCE;
            default:
                final File file = (File) this.owner;
                final ThemeController themeController = (ThemeController) this.target;
                // The name is compared null-safely, so a null name never matches.
                final boolean matches = NullSafeEquals.areEqual((String) view, file.getName());
                final Unit unit = Unit.INSTANCE;
                // when the picked name is this file, signal the controller, blocking if the signal can't go out at once
                if (matches) {
                    final Object sent = themeController.store.refresh(unit);
                    // A SuspendMarker means the immediate refresh did not complete; only then is
                    // the blocking IO path taken.
                    if (!(sent instanceof SuspendMarker)) {
                        final Unit sentUnit = (Unit) sent;
                    } else {
                        final j0_2 block = new j0_2(themeController, null, 5);
                        final Object blockingResult = ((ContentLoader) BuildersKt.withContext(Dispatchers.IO, block)).value;
                    }
                }
                return unit;
        }
    }
}
