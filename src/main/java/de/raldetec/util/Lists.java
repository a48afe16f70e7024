package de.raldetec.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Array;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Utility class with functional-style helpers for lists and arrays.
 */
public final class Lists {

    private Lists() {
    }

    /**
     * A null list gives an empty string.
     */
    public static String asString (@Nullable List<String> items, String spacer) {

        StringBuilder sb = new StringBuilder();

        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                sb.append(items.get(i));

                if (i < items.size() - 1) {
                    sb.append(spacer);
                }
            }
        }

        return sb.toString();
    }

    public static List<String> fromString (String orig, String spacer) {

        // spacer is a regex for split. Empty or null input gives a new empty list. Otherwise the
        // list is fixed-size, so add and remove throw.
        return TextUtils.isEmpty(orig) ? new ArrayList<>(0) : Arrays.asList(orig.split(spacer));

    }

    /**
     * A null iterable is skipped without calling the consumer.
     */
    public static <X> void forEach(@Nullable Iterable<X> items, Consumer<X> consumer) {

        if (items != null) {
            for (X item : items) {
                consumer.accept(item);
            }
        }
    }

    public static <X> void forEach(X[] items, Consumer<X> consumer) {
        if (items != null) {
            for (X item : items) {
                consumer.accept(item);
            }
        }
    }

    /**
     * Always returns a new list, empty for null input, in the original order.
     */
    public static <X> List<X> filter(@Nullable List<X> items, Function<X, Boolean> accepted) {
        List<X> filteredItems = new ArrayList<>(0);

        if (items != null) {
            forEach(items, (X item) -> addIfAccepted(accepted, filteredItems, item));
        }

        return filteredItems;
    }

    /**
     * Returns the first accepted item, or null if there is none. Further matches are ignored, not
     * rejected.
     */
    @Nullable
    public static <X> X filterUnique(@Nullable List<X> items, Function<X, Boolean> accepted) {
        List<X> filteredItems = new ArrayList<>(0);

        if (items != null) {
            forEach(items, (X item) -> addIfAccepted(accepted, filteredItems, item));
        }

        return filteredItems.isEmpty() ? null : filteredItems.get(0);
    }

    @Nullable
    public static <X> X filterUnique(@Nullable X[] items, Function<X, Boolean> accepted) {
        List<X> filteredItems = new ArrayList<>(0);

        if (items != null) {
            forEach(items, (X item) -> addIfAccepted(accepted, filteredItems, item));
        }

        return filteredItems.isEmpty() ? null : filteredItems.get(0);
    }

    /**
     * Throws IndexOutOfBoundsException on an empty list.
     */
    public static <X> X last(@NonNull  List<X> list) {
        return list.get(list.size()-1);
    }

    /**
     * Throws IndexOutOfBoundsException on an empty list.
     */
    public static <X> X first(@NonNull  List<X> list) {
        return list.get(0);
    }

    /**
     * items must not be null, because size() is read before mapping. The array is created with
     * type as its component type, so it can be assigned to a Y[] such as a String[].
     */
    public static <X, Y> Y[] mapToArray(List<X> items, Class<Y> type, Function<X, Y> transform) {
        int cnt = items.size();
        Object[] array = (Object[]) Array.newInstance(type, cnt);

        List<Y> mappedItems = map(items, transform);
        for (int i = 0; i < cnt; i++) {
            Y y = mappedItems.get(i);
            array[i] = y;
        }

        return (Y[]) array;
    }

    public static <X, Y> List<Y> map(@Nullable List<X> items, Function<X, Y> transform) {
        List<Y> mappedItems = new ArrayList<>(0);

        if (items != null) {
            forEach(items, (X item) -> addMapped(mappedItems, transform, item));
        }

        return mappedItems;
    }

    private static <X, Y> void addMapped(List<Y> items, Function<X, Y> transform, X item) {
        items.add(transform.apply(item));
    }

    private static <X> void addIfAccepted(Function<X, Boolean> accept, List<X> items, X item) {
        if (accept.apply(item)) {
            items.add(item);
        }
    }

    public interface Function<X, Y> {
        Y apply(X x);
    }

    public interface Consumer<T> {
        void accept(T t);
    }

    /**
     * Provides a concatenated and read-only list View on several different List Implementations.
     *
     * @param <E>
     *            Class of the Elementtype (may be a superclass of the actual elements)
     */
    public static class ConcatList<E> extends AbstractList<E> {
        /**
         * Holds the caller's sublists without copying, so later changes to them show through get
         * and size.
         */
        public List<List<? extends E>> lists = new ArrayList<>(0);


        /**
         * Create a concatenated list from other lists
         */
        @SafeVarargs
        public ConcatList(List<? extends E>... lists) {
            // With no arguments the view is empty and its list of lists is immutable.
            if (lists.length == 0) {
                this.lists = Collections.emptyList();
            } else {
                this.lists = Arrays.asList(lists);
            }
        }

        /**
         * Get an element at the overall index in the concatenated list.
         */
        @Override
        @Nullable
        public E get(int overallIndex) {
            // Walks the sublists and subtracts their sizes. With sizes 2 and 3, index 3 is element
            // 1 of the second list.
            int offset = 0;
            for (List<? extends E> subList : lists) {
                int size = subList.size();
                int index = overallIndex - offset;
                if (index < size) {
                    return subList.get(index);
                } else {
                    offset += size;
                }
            }
            // Past the end this logs and returns null instead of throwing.
            LogUtil.logError(Lists.class, null, new IndexOutOfBoundsException(), null);
            return null;
        }

        /**
         * Get number of lists in the concatenated list
         *
         * @return number of inner list of the concatenated lists
         */
        public int getListCount() {
            return lists.size();
        }

        /**
         * Get index of the internal lists for a given overall index
         *
         * @param overallIndex
         *            Absolute index across all lists
         * @return Index of the internal list for the index specified
         */
        public int getListIndex(int overallIndex) {
            // Same walk as get. With sizes 2 and 3, index 3 gives 1; past the end it logs and
            // returns -1.
            int offset = 0;
            for (int index = 0; index < lists.size(); index++) {
                List<? extends E> subList = lists.get(index);
                int size = subList.size();
                int indexInSubList = overallIndex - offset;
                if (indexInSubList < size) {
                    return index;
                } else {
                    offset += size;
                }
            }
            LogUtil.logError(Lists.class, null, new IndexOutOfBoundsException(), null);
            return -1;
        }

        @Override
        public int size() {
            // Recomputed on every call, so it follows changes in the sublists.
            int size = 0;
            for (List<? extends E> subList : lists) {
                size += subList.size();
            }
            return size;
        }
    }
}
