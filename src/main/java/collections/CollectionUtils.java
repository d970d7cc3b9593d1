package collections;

import builders.ArrayListBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Collection, range and stream helpers of the Kotlin standard library under one name; each hands
 * on to the library function of the same meaning.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static <T> List<T> listOf(T[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    public static <T> List<T> asList(T[] elements) {
        return kotlin.collections.ArraysKt.asList(elements);
    }

    public static <T> boolean addAll(Collection<? super T> target, Iterable<? extends T> elements) {
        return kotlin.collections.CollectionsKt.addAll(target, elements);
    }

    public static int coerceIn(int value, int min, int max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    public static int clamp(int value, int min, int max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    /** Copies all of input to output and returns the number of bytes copied. */
    public static long copy(InputStream input, OutputStream output) throws IOException {
        return kotlin.io.ByteStreamsKt.copyTo(input, output, 8192);
    }

    public static <E> ArrayListBuilder<E> createListBuilder() {
        return new ArrayListBuilder<>();
    }

    /** Finishes a builder; the list is the builder itself. */
    public static <E> ArrayListBuilder<E> build(ArrayListBuilder<E> builder) {
        return builder;
    }

    /** Finishes a builder as a read-only list. */
    public static <E> List<E> toList(ArrayListBuilder<E> builder) {
        return Collections.unmodifiableList(builder);
    }
}
