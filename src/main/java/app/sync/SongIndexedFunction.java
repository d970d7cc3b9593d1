/*
 * Suspend lambda of three arguments that pairs an int index with a VisibleSongQueryOptions. invoke
 * builds a fresh instance carrying the index and options and runs it at once; invokeSuspend then
 * returns a Pair of the boxed index and the options. All seven modes run the same steps, so mode
 * only records which variant an instance is.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import app.coroutine.SuspendLambda;
import app.function.SuspendFunction3;
import app.runtime.CoroutineUtils;
import kotlin.Pair;
import kotlin.Unit;

public final class SongIndexedFunction extends SuspendLambda implements SuspendFunction3 {
    public final int mode;
    /**
     * index and song are set on the fresh instance made by invoke before invokeSuspend reads them;
     * the receiver's own fields are left untouched.
     */
    public int index;
    public VisibleSongQueryOptions song;

    public SongIndexedFunction(int i, Continuation continuation, int i2) {
        // 3 is handed to SuspendLambda alongside the completion, matching the three arguments
        // invoke unpacks.
        super(i, continuation);
        this.mode = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.mode;
        // The arguments arrive untyped: the first must be a Number, the second a
        // VisibleSongQueryOptions and the third the Continuation, or the casts throw.
        int intValue = ((Number) obj).intValue();
        VisibleSongQueryOptions songquery = (VisibleSongQueryOptions) obj2;
        Continuation continuation = (Continuation) obj3;
        switch (i) {
            case 0:
                // A new instance per call keeps one call's index and options from overwriting
                // another's when the same lambda is invoked repeatedly.
                SongIndexedFunction songindexedfunction = new SongIndexedFunction(3, continuation, 0);
                songindexedfunction.index = intValue;
                songindexedfunction.song = songquery;
                // Example: invoke(7, options, k) on a mode 2 lambda returns Pair(7, options)
                // straight away, since the body never suspends.
                return songindexedfunction.invokeSuspend(Unit.INSTANCE);
            case 1:
                SongIndexedFunction songindexedfunction2 = new SongIndexedFunction(3, continuation, 1);
                songindexedfunction2.index = intValue;
                songindexedfunction2.song = songquery;
                return songindexedfunction2.invokeSuspend(Unit.INSTANCE);
            case 2:
                SongIndexedFunction songindexedfunction3 = new SongIndexedFunction(3, continuation, 2);
                songindexedfunction3.index = intValue;
                songindexedfunction3.song = songquery;
                return songindexedfunction3.invokeSuspend(Unit.INSTANCE);
            case 3:
                SongIndexedFunction songindexedfunction4 = new SongIndexedFunction(3, continuation, 3);
                songindexedfunction4.index = intValue;
                songindexedfunction4.song = songquery;
                return songindexedfunction4.invokeSuspend(Unit.INSTANCE);
            case 4:
                SongIndexedFunction songindexedfunction5 = new SongIndexedFunction(3, continuation, 4);
                songindexedfunction5.index = intValue;
                songindexedfunction5.song = songquery;
                return songindexedfunction5.invokeSuspend(Unit.INSTANCE);
            case 5:
                SongIndexedFunction songindexedfunction6 = new SongIndexedFunction(3, continuation, 5);
                songindexedfunction6.index = intValue;
                songindexedfunction6.song = songquery;
                return songindexedfunction6.invokeSuspend(Unit.INSTANCE);
            default:
                // Mode 6 and any larger or negative mode all land here and produce a mode 6
                // instance; for example, a mode 9 lambda yields a mode 6 copy.
                SongIndexedFunction songindexedfunction7 = new SongIndexedFunction(3, continuation, 6);
                songindexedfunction7.index = intValue;
                songindexedfunction7.song = songquery;
                return songindexedfunction7.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.mode) {
            case 0:
                int i = this.index;
                VisibleSongQueryOptions songquery = this.song;
                // Unit.INSTANCE from invoke is passed to CoroutineUtils.throwOnFailure before the
                // pair is built.
                CoroutineUtils.throwOnFailure(obj);
                // new Integer always allocates a distinct box, so pairs from separate calls never
                // share the Integer object, even for equal indexes.
                Integer integer = new Integer(i);
                return new Pair(integer, songquery);
            case 1:
                int i2 = this.index;
                VisibleSongQueryOptions songquery2 = this.song;
                CoroutineUtils.throwOnFailure(obj);
                Integer integer2 = new Integer(i2);
                return new Pair(integer2, songquery2);
            case 2:
                int i3 = this.index;
                VisibleSongQueryOptions songquery3 = this.song;
                CoroutineUtils.throwOnFailure(obj);
                Integer integer3 = new Integer(i3);
                return new Pair(integer3, songquery3);
            case 3:
                int i4 = this.index;
                VisibleSongQueryOptions songquery4 = this.song;
                CoroutineUtils.throwOnFailure(obj);
                Integer integer4 = new Integer(i4);
                return new Pair(integer4, songquery4);
            case 4:
                int i5 = this.index;
                VisibleSongQueryOptions songquery5 = this.song;
                CoroutineUtils.throwOnFailure(obj);
                Integer integer5 = new Integer(i5);
                return new Pair(integer5, songquery5);
            case 5:
                int i6 = this.index;
                VisibleSongQueryOptions songquery6 = this.song;
                CoroutineUtils.throwOnFailure(obj);
                Integer integer6 = new Integer(i6);
                return new Pair(integer6, songquery6);
            default:
                int i7 = this.index;
                VisibleSongQueryOptions songquery7 = this.song;
                CoroutineUtils.throwOnFailure(obj);
                Integer integer7 = new Integer(i7);
                return new Pair(integer7, songquery7);
        }
    }
}
