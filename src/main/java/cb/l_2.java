package cb;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/**
 * Kotlin collection, range and stream helpers and Room's withTransaction under the one short name
 * the code calls them by; each hands on to the library function.
 */
public final class l_2 {
    private l_2() {
    }

    /** CollectionsKt.build(builder), the end of buildList */
    public static List a(List builder) {
        return CollectionsKt.build(builder);
    }

    /** RangesKt.coerceIn(value, min, max) */
    public static float b(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** RangesKt.coerceIn(value, min, max) */
    public static int c(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** RangesKt.coerceIn(value, min, max) */
    public static long e(long value, long min, long max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** RoomDatabaseKt.withTransaction(database, block), the arguments in the order the code passes them */
    public static Object f(Continuation continuation, RoomDatabase database, Function1 block) {
        return RoomDatabaseKt.withTransaction(database, block, continuation);
    }

    /** ByteStreamsKt.copyTo(input, output) with the default buffer */
    public static long g(InputStream input, OutputStream output) {
        return ByteStreamsKt.copyTo(input, output, 8 * 1024);
    }

    /** CollectionsKt.createListBuilder(), the start of buildList */
    public static List i() {
        return CollectionsKt.createListBuilder();
    }

    /** CollectionsKt.getLastIndex(list) */
    public static int l(List list) {
        return CollectionsKt.getLastIndex(list);
    }

    /** CollectionsKt.listOf(element) */
    public static List n(Object element) {
        return CollectionsKt.listOf(element);
    }

    /** CollectionsKt.listOf(elements...) */
    public static List o(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /** CollectionsKt.arrayListOf(elements...) */
    public static ArrayList p(Object[] elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    /** CollectionsKt.throwIndexOverflow() */
    public static void v() {
        CollectionsKt.throwIndexOverflow();
    }

    /** RangesKt.until(start, end) */
    public static IntRange w(int start, int end) {
        return RangesKt.until(start, end);
    }
}
