/*
 * Runs one of three actions picked by kind, reading its inputs from four untyped slots whose
 * meaning depends on the kind. Kind 0 fills a statement on the connection given to h with a song
 * state and a list of ids; kinds 2 and 3 take an item id as the argument of h and pass it to
 * ParcelReader.open under "album" or "song". Other kinds throw.
 */
package app.library;

import android.os.Bundle;

import app.db.model.SongState;
import app.library2.AlbumSongsLoadCoroutine;
import app.library2.DraftResult;
import app.library2.LabelProvider;
import app.parcel.ParcelReader;
import app.converters.AppSheetHelper;
import e7.TextSearch;

import java.io.Serializable;
import java.util.List;

public final class DbActionLambda implements pb.l_2 {
    public final int kind;
    public final Serializable first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Shape used for kind 0: first holds the SQL text, second the LibraryRepository, third a
     * SongState and fourth a List of numeric ids.
     */
    public DbActionLambda(Serializable serializable, Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = serializable;
        this.second = obj;
        this.third = obj2;
        this.fourth = obj3;
    }

    /**
     * Shape used for kinds 2 and 3: the object goes into second and the first string into first,
     * so argument order differs from field order.
     */
    public DbActionLambda(Object obj, String str, String str2, Object obj2, int i) {
        this.kind = i;
        this.second = obj;
        this.first = str;
        this.third = str2;
        this.fourth = obj2;
    }

    @Override
    public final Object h(Object obj) {
        try {
            switch (this.kind) {
                case 0: {
                    q2.a_2 connection = (q2.a_2) obj;
                    q2.c_2 statement = connection.C((String) this.first);
                    try {
                        AppSheetHelper converters = ((LibraryRepository) this.second).converters;
                        SongState songState = (SongState) this.third;
                        // s gets index 1 with the enum constant's name and d gets the ids from
                        // index 2 on, so three ids fill indexes 1 to 4 in all.
                        statement.s(1, songState.name());
                        int index = 2;
                        for (Object id : (List) this.fourth) {
                            statement.d(index, ((Number) id).longValue());
                            index++;
                        }
                        statement.y();
                    } finally {
                        statement.close();
                    }
                    return kotlin.Unit.INSTANCE;
                }
                case 2: {
                    androidx.fragment.app.Fragment albumFragmentHost = (androidx.fragment.app.Fragment) this.second;
                    String title = (String) this.first;
                    String text = (String) this.third;
                    LabelProvider labelProvider = (LabelProvider) this.fourth;
                    long itemId = (Long) obj;
                    // Nothing happens for an id of zero or below, or when isAdded is false; a null
                    // argument throws NullPointerException on unboxing.
                    if (itemId > 0L && albumFragmentHost.isAdded()) {
                        String normalized = TextSearch.normalize(text);
                        if (normalized != null) {
                            List list = kotlin.collections.CollectionsKt.listOfNotNull(normalized);
                            ParcelReader.open(itemId, labelProvider, "album", ParcelReader.buildArgs(title, list), albumFragmentHost);
                        } else {
                            Object data = albumFragmentHost.getViewLifecycleOwnerLiveData().getValue();
                            androidx.lifecycle.LifecycleOwner owner = (androidx.lifecycle.LifecycleOwner) (data == null
                                    ? null : data);
                            // With no view lifecycle owner yet, or after the view is gone, the
                            // value is null and no load is launched.
                            if (owner != null) {
                                app.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner), null, null, new AlbumSongsLoadCoroutine(albumFragmentHost, itemId, title, labelProvider, null), 3);
                            }
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
                case 3: {
                    // listOfNotNull drops a null result of normalize, so the song case passes an
                    // empty search list instead of failing; unlike kind 2 there is no id or
                    // isAdded check.
                    ParcelReader.open((Long) obj, (DraftResult) this.fourth, "song", ParcelReader.buildArgs((String) this.first, kotlin.collections.CollectionsKt.listOfNotNull(TextSearch.normalize((String) this.third))), (androidx.fragment.app.Fragment) this.second);
                    return kotlin.Unit.INSTANCE;
                }
                default:
                    // 1 (Firebase's heartbeat store) and the rest (navigation's own steps) are kept out of the build.
                    throw new IllegalStateException("library kind " + this.kind);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
