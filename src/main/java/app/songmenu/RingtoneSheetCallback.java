/*
 * Gives one Function1 object two uses, picked by kind, with owner and target holding that use's
 * operands. With kind 0 it receives the RingtoneType picked in the ringtone sheet. It then
 * launches a SuspendTask for SongActions and the song in the host fragment's view lifecycle scope.
 * Any other kind compares a picked name string with a File's name and pushes Unit into a
 * SendChannel on a match.
 */
package app.songmenu;

import androidx.lifecycle.LifecycleOwnerKt;

import app.coroutines.BuildersKt;
import app.db.model.SongEntity;
import app.player.SuspendTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.SendChannel;

import java.io.File;

public final class RingtoneSheetCallback implements Function1 {
    /**
     * 0 is the ringtone pick; any other value is the file-name match.
     */
    public final int kind;
    public final Object owner;
    public final Object target;

    public RingtoneSheetCallback(Object owner, int kind, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final Object invoke(Object view) {
        switch (kind) {
            case 0:
                final SongActions songActions = (SongActions) this.owner;
                final SongEntity song = (SongEntity) this.target;
                final RingtoneType ringtoneType = (RingtoneType) view;
                // Fails at once with NullPointerException if the sheet hands back no type.
                ringtoneType.getClass();
                // Tied to the view lifecycle, so the ringtone work is cancelled if the fragment's
                // view is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(songActions.fragment.getViewLifecycleOwner()), null, null, new SuspendTask(songActions, song, ringtoneType, null, 21), 3);
                return Unit.INSTANCE;
            default:
                final File file = (File) this.owner;
                final SendChannel themeController = (SendChannel) this.target;
                final boolean matches = Intrinsics.areEqual((String) view, file.getName());
                final Unit unit = Unit.INSTANCE;
                // when the picked name is this file, signal the channel, blocking if the signal can't go out at once
                if (matches) {
                    ChannelsKt.trySendBlocking(themeController, unit);
                }
                return unit;
        }
    }
}
