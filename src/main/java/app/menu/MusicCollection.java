package app.menu;

import callbacks.ResumeCallback;

import com.google.android.gms.internal.measurement.d5_2;

import flows.FlowSource;

import java.util.List;

public interface MusicCollection {
    /**
     * Derived from the source's type, so sources of the same type share a name.
     */
    default String getCollectionName() {
        return getSource().o().name();
    }

    List filterItems(List list);

    FlowSource getFlow();

    d5_2 getSource();

    Object resolveSongs(List list, ResumeCallback continuation);

    List sortItems(List list);
}
