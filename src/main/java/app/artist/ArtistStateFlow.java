/*
 * Function object that takes an artist id, a nullable Long, a PlayMode2 and a continuation. It
 * switches to the IO dispatcher and runs a BackgroundJob there, suspending the caller until the
 * job finishes.
 */
package app.artist;

import kotlinx.coroutines.BuildersKt;

import app.media.BackgroundJob;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function4;

import app.dispatch2.PlayMode2;
import app.dispatch2.TimedTask;

public final class ArtistStateFlow extends qb.i_2 implements Function4 {
    public ArtistStateFlow(int arity, Object receiver, Class owner, String name, String signature, int flags, int variant) {
        super(arity, receiver, owner, name, signature, flags, variant);
    }

    // Loads the artist's collection details on the IO dispatcher.
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The id may be any Number and is widened to long, so Integer and Long both work.
        long artistId = ((Number) obj).longValue();
        Long p1 = (Long) obj2;
        PlayMode2 p2 = (PlayMode2) obj3;
        Continuation p3 = (Continuation) obj4;
        // For artist id 42 the key is Artist:42. The same id also goes into the TimedTask along
        // with 1.
        String queryKey = "Artist:" + artistId;
        TimedTask task = new TimedTask(1, artistId);
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        return BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), new BackgroundJob(queryKey, task, p1, p2, null), p3);
    }
}
