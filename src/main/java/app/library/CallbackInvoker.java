/*
 * Wraps a batch insert as a callback: h receives an a_2 database handle and writes the held items
 * list through the source PlaybackLoader. It writes into trackTable when $r8$classId is 0 and into
 * itemTable for any other value, then returns Unit.INSTANCE.
 */
package app.library;

import kotlin.Unit;
import java.util.ArrayList;
import pb.l_2;
import q2.a_2;

public final class CallbackInvoker implements l_2 {
    public final /* synthetic */ int $r8$classId;
    public final ArrayList items;
    public final PlaybackLoader source;

    public /* synthetic */ CallbackInvoker(PlaybackLoader playbackLoader, ArrayList items, int classId) {
        this.$r8$classId = classId;
        this.source = playbackLoader;
        this.items = items;
    }

    @Override // pb.l_2
    public final Object h(Object obj) {
        switch (this.$r8$classId) {
            case 0: {
                a_2 db = (a_2) obj;
                this.source.trackTable.insert(db, this.items);
                return Unit.INSTANCE;
            }
            default: {
                a_2 db = (a_2) obj;
                this.source.itemTable.insert(db, this.items);
                return Unit.INSTANCE;
            }
        }
    }
}
