package app.collections;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;

/**
 * Static collection and stream helpers, handing on to the Kotlin standard library, plus the song
 * cover copy that sits beside them.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** A fixed-size list view of the array. */
    public static List asList(Object[] elements) {
        return ArraysKt.asList(elements);
    }

    /** Copies the whole input into the output; returns the byte count. */
    public static long copyStream(InputStream in, OutputStream out) {
        return ByteStreamsKt.copyTo(in, out, 8192);
    }

    public static Object firstOrNull(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** Thrown by indexed loops whose index ran past Integer.MAX_VALUE. */
    public static void indexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    public static List listOfOne(Object element) {
        return CollectionsKt.listOf(element);
    }

    public static List toList(Iterable items) {
        return CollectionsKt.toList(items);
    }

    public static Set toMutableSet(Iterable items) {
        return CollectionsKt.toMutableSet(items);
    }

    /**
     * Copies the picked image into filesDir/song_covers as song_&lt;id&gt;_&lt;uuid&gt;.jpg and
     * returns the new file; a new name each time, so a cover still in use is never overwritten.
     */
    public static File saveSongCover(Context context, long songId, File source) throws IOException {
        File coversDir = new File(context.getFilesDir(), "song_covers");
        coversDir.mkdirs();
        File target = new File(coversDir, "song_" + songId + "_" + UUID.randomUUID() + ".jpg");
        try (FileInputStream in = new FileInputStream(source); FileOutputStream out = new FileOutputStream(target)) {
            copyStream(in, out);
        }
        return target;
    }
}
