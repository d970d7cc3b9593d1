package app.collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** List helpers of the Kotlin collections library under the names the code calls them by. */
public final class ListExtensions {
    private ListExtensions() {
    }

    /** CollectionsKt.firstOrNull(list): null for an empty list. */
    public static Object firstOrNull(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** CollectionsKt.elementAtOrNull(iterable, index): null when index is out of range. */
    public static Object elementOrNull(int index, Iterable iterable) {
        return CollectionsKt.elementAtOrNull(iterable, index);
    }

    /** CollectionsKt.plus(collection, element): a new list with element at the end. */
    public static ArrayList plusElement(Collection collection, Object element) {
        ArrayList result = new ArrayList(collection.size() + 1);
        result.addAll(collection);
        result.add(element);
        return result;
    }

    /** CollectionsKt.plus(collection, elements): a new list with elements at the end. */
    public static ArrayList plusAll(Collection collection, Iterable elements) {
        ArrayList result = new ArrayList(collection);
        CollectionsKt.addAll(result, elements);
        return result;
    }

    /** CollectionsKt.sortedWith(iterable, comparator): a sorted copy. */
    public static List sortedWithComparator(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }
}
