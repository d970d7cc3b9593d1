package app.artist;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Two flows built from one or two sources. Kind 2 combines two flows (first, second) through a
 * suspend function of both values (third), re-running it whenever either emits. Kind 0 pairs each
 * album list of first with the album ids it was loaded for (second), as ArtistDetailAlbumState.
 */
public final class TransformFlow implements Flow {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public TransformFlow(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        if (this.kind == 2) {
            return FlowKt.combine((Flow) this.first, (Flow) this.second, (Function3) this.third).collect(collector, continuation);
        }
        List albumIds = (List) this.second;
        return ((Flow) this.first).collect(new FlowCollector() {
            @Override
            public Object emit(Object albums, Continuation emitContinuation) {
                return collector.emit(new ArtistDetailAlbumState(albumIds, (List) albums), emitContinuation);
            }
        }, continuation);
    }
}
