/*
 * A bound function reference of arity five whose receiver must be a MusicRepository2. invoke casts
 * its first four arguments to an album list, a prefix string, a Long and a PlayMode2, then runs a
 * block built from them on the main dispatcher, with the fifth argument as the caller's
 * continuation.
 */
package app.artist;

import java.util.List;

import app.sync.MusicRepository2;
import app.dispatch2.PlayMode2;
import kotlin.jvm.functions.Function5;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class ArtistAlbumsUpdateLambda extends FunctionReferenceImpl implements Function5 {
    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object suspendLambda) {
        List albums = (List) arg1;
        String prefix = (String) arg2;
        Long gridSpanCount = (Long) arg3;
        PlayMode2 mode = (PlayMode2) arg4;
        MusicRepository2 dispatchReceiver = (MusicRepository2) this.receiver;

        dispatchReceiver.getClass();
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        // As with any suspend call made from Java, the value returned may be the
        // coroutine-suspended marker rather than a finished result.
        Object result = BuildersKt.withContext(Dispatchers.getMain(), new androidx.lifecycle.k0_2(prefix, albums, gridSpanCount, mode, null, 14), (Continuation) suspendLambda);

        return result;
    }

    public ArtistAlbumsUpdateLambda(int flag, Object receiver, Class boundType, String containerID, String fullName, int slot, int index) {
        super(flag, receiver, boundType, containerID, fullName, slot);
    }
}
