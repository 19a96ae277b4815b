/*
 * Builds unmodifiable lists, sets and maps from a few values or from parallel arrays. Each factory
 * picks a representation that fits the size: Collections' empty and singleton forms for zero or
 * one element, androidx ArraySet/ArrayMap up to a size threshold, and HashSet/HashMap with load
 * factor 1.0 above it. The public factories size their backing collection through the private
 * helpers a(int, boolean) and b(int, boolean), fill it, then wrap it with
 * Collections.unmodifiable*. Duplicate elements or keys collapse as sets and maps normally do, so
 * a result can hold fewer entries than were passed in.
 */
package com.google.android.gms.common.util;

import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class f
{
    @Deprecated
    public static <T> List<T> a() {
        return Collections.emptyList();
    }
    
    @Deprecated
    public static <T> List<T> a(final T item) {
        return Collections.singletonList(item);
    }
    
    @Deprecated
    public static <T> List<T> a(final T... array) {
        // Zero elements return the shared empty list and one returns a singleton. Otherwise the
        // result is an unmodifiable view over Arrays.asList, which is backed by the caller's
        // array, so later writes to that array show through.
        final int length = array.length;
        if (length == 0) {
            return a();
        }
        if (length != 1) {
            return Collections.unmodifiableList(Arrays.asList(array));
        }
        return a(array[0]);
    }
    
    /**
     * Entries are put in order, so a repeated key keeps the later value. For example, key1 equal
     * to key3 leaves value3.
     */
    public static <K, V> Map<K, V> a(final K key1, final V value1, final K key2, final V value2, final K key3, final V value3) {
        final Map mapOfCapacity = b(3, false);
        mapOfCapacity.put(key1, value1);
        mapOfCapacity.put(key2, value2);
        mapOfCapacity.put(key3, value3);
        return (Map<K, V>)Collections.unmodifiableMap(mapOfCapacity);
    }
    
    public static <K, V> Map<K, V> a(final K[] keys, final V[] values) {
        // Keys and values pair up by index. Unequal lengths throw IllegalArgumentException naming
        // both counts, for example "Key and values array lengths not equal: 2 != 3".
        if (keys.length != values.length) {
            final int keyCount = keys.length;
            final int valueCount = values.length;
            final StringBuilder sb = new StringBuilder(66);
            sb.append("Key and values array lengths not equal: ");
            sb.append(keyCount);
            sb.append(" != ");
            sb.append(valueCount);
            throw new IllegalArgumentException(sb.toString());
        }
        final int count = keys.length;
        // No pairs gives the shared empty map and one pair gives a singleton map. Two or more are
        // copied into a map sized to the key count.
        if (count == 0) {
            return Collections.emptyMap();
        }
        if (count != 1) {
            final Map mapOfCapacity = b(keys.length, false);
            for (int i = 0; i < keys.length; ++i) {
                mapOfCapacity.put(keys[i], values[i]);
            }
            return (Map<K, V>)Collections.unmodifiableMap(mapOfCapacity);
        }
        return Collections.singletonMap(keys[0], values[0]);
    }
    
    /**
     * With the flag false, as every shown caller passes, sizes up to 256 use an ArraySet and
     * larger sizes use a HashSet with load factor 1.0. With the flag true, the cutoff is 128 and
     * the load factor 0.75. For example, capacity 300 with false gives HashSet(300, 1.0f).
     */
    private static <T> Set<T> a(final int capacity, final boolean defaultLoadFactor) {
        float loadFactor;
        if (defaultLoadFactor) {
            loadFactor = 0.75f;
        }
        else {
            loadFactor = 1.0f;
        }
        int threshold;
        if (defaultLoadFactor) {
            threshold = 128;
        }
        else {
            threshold = 256;
        }
        if (capacity <= threshold) {
            return new ArraySet<T>(capacity);
        }
        return new HashSet<T>(capacity, loadFactor);
    }
    
    @Deprecated
    public static <T> Set<T> a(final T first, final T second, final T third) {
        final Set newSetOfCapacity = a(3, false);
        newSetOfCapacity.add(first);
        newSetOfCapacity.add(second);
        newSetOfCapacity.add(third);
        return (Set<T>)Collections.unmodifiableSet(newSetOfCapacity);
    }
    
    private static <K, V> Map<K, V> b(final int capacity, final boolean defaultLoadFactor) {
        // The cutoff here is always 256 whatever the flag: up to 256 entries use an ArrayMap, and
        // beyond that a HashMap sized to capacity with load factor 1.0.
        if (capacity <= 256) {
            return new ArrayMap<K, V>(capacity);
        }
        return new HashMap<K, V>(capacity, 1.0f);
    }
    
    @Deprecated
    public static <T> Set<T> b(final T... array) {
        // Sizes zero through four each take their own branch. Only two and more allocate a set
        // sized exactly to the element count.
        final int length = array.length;
        if (length == 0) {
            return Collections.emptySet();
        }
        if (length == 1) {
            return Collections.singleton(array[0]);
        }
        if (length == 2) {
            final T first = array[0];
            final T second = array[1];
            final Set newSetOfCapacity = a(2, false);
            newSetOfCapacity.add(first);
            newSetOfCapacity.add(second);
            return (Set<T>)Collections.unmodifiableSet(newSetOfCapacity);
        }
        if (length == 3) {
            return a(array[0], array[1], array[2]);
        }
        // Five or more elements are copied in with Collections.addAll into a set sized to the
        // array length.
        if (length != 4) {
            final Set newSetOfCapacity2 = a(array.length, false);
            Collections.addAll(newSetOfCapacity2, array);
            return (Set<T>)Collections.unmodifiableSet(newSetOfCapacity2);
        }
        final T first = array[0];
        final T second = array[1];
        final T third = array[2];
        final T fourth = array[3];
        final Set newSetOfCapacity3 = a(4, false);
        newSetOfCapacity3.add(first);
        newSetOfCapacity3.add(second);
        newSetOfCapacity3.add(third);
        newSetOfCapacity3.add(fourth);
        return (Set<T>)Collections.unmodifiableSet(newSetOfCapacity3);
    }
}
