/*
 * Runs under Robolectric and checks, through their public calls, what several short-named Play
 * services classes must return. The classes covered are f's list, set and map factories, d's check
 * against an installed package's flags, c's prefixed copy and text form of its parameter map, and
 * the object from a.getInstance. Each test builds its own inputs, so the tests share no state.
 */
package com.google.android.gms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.google.android.gms.analytics.i.c;
import com.google.android.gms.common.util.d;
import com.google.android.gms.common.util.f;
import com.google.android.gms.measurement.a.a;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    /**
     * Passes only if add throws UnsupportedOperationException; "z" is in none of the inputs, so
     * the call is a real insertion attempt.
     */
    private static void assertUnmodifiable(Collection<String> collection) {
        assertThrows(UnsupportedOperationException.class, () -> collection.add("z"));
    }

    /**
     * Gives the distinct boxed values 0 to count-1, so numbers(300) used as keys and values maps
     * each i to itself, which is why large.get(299) is 299.
     */
    private static Integer[] numbers(int count) {
        Integer[] numbers = new Integer[count];
        for (int i = 0; i < count; i++) {
            numbers[i] = i;
        }
        return numbers;
    }

    @Test
    public void collectionBuildersGiveUnmodifiableListsSetsAndMaps() {
        assertTrue(f.<String>a(new String[0]).isEmpty());
        assertEquals(Arrays.asList("a"), f.<String>a(new String[] {"a"}));
        List<String> list = f.a("a", "b", "c", "a");
        assertEquals(Arrays.asList("a", "b", "c", "a"), list);
        assertUnmodifiable(list);
        String[] items = {"a", "b", "c", "d", "e", "f"};
        // Runs sizes 0 through 6, for example count 3 gives a, b and c, so every small set size
        // must keep all its elements and refuse additions.
        for (int count = 0; count <= items.length; count++) {
            Set<String> set = f.b(Arrays.copyOf(items, count));
            assertEquals(count, set.size());
            assertTrue(set.containsAll(Arrays.asList(items).subList(0, count)));
            assertUnmodifiable(set);
        }
        // Three inputs with two distinct give size 2, and 300 distinct numbers must all survive.
        assertEquals(2, f.b("a", "b", "a").size());
        assertEquals(300, f.b(numbers(300)).size());

        Map<String, Integer> three = f.a("a", 1, "b", 2, "c", 3);
        assertEquals(Map.of("a", 1, "b", 2, "c", 3), three);
        assertThrows(UnsupportedOperationException.class, () -> three.put("d", 4));
        assertTrue(f.a(new String[0], new Integer[0]).isEmpty());
        assertEquals(Map.of("a", 1), f.a(new String[] {"a"}, new Integer[] {1}));
        Map<Integer, Integer> large = f.a(numbers(300), numbers(300));
        assertEquals(300, large.size());
        assertEquals(Integer.valueOf(299), large.get(299));
        assertThrows(UnsupportedOperationException.class, () -> large.remove(1));
        // Mismatched lengths must fail; the message gives the key count, 2, before the value
        // count, 1.
        IllegalArgumentException error = assertThrows(IllegalArgumentException.class,
                () -> f.a(new String[] {"a", "b"}, new Integer[] {1}));
        assertEquals("Key and values array lengths not equal: 2 != 1", error.getMessage());
    }

    /**
     * Sets FLAG_STOPPED only on the name ending in stopped, so the result must be true for that
     * package, false for the running one, and false rather than an exception for one never
     * installed.
     */
    @Test
    public void packageIsStoppedOnlyWhenInstalledWithTheStoppedFlag() {
        Context context = RuntimeEnvironment.getApplication();
        for (String name : new String[] {"com.example.stopped", "com.example.running"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            info.applicationInfo.flags = name.endsWith("stopped") ? ApplicationInfo.FLAG_STOPPED : 0;
            shadowOf(context.getPackageManager()).installPackage(info);
        }
        assertTrue(d.a(context, "com.example.stopped"));
        assertFalse(d.a(context, "com.example.running"));
        assertFalse(d.a(context, "com.example.absent"));
    }

    @Test
    public void hitParametersArePrefixedAndPrinted() throws Exception {
        c parameters = new c();
        // Field a is private, so it is opened by reflection and given a map with an empty key
        // beside nm.
        Field field = c.class.getDeclaredField("a");
        field.setAccessible(true);
        Map<String, String> map = new HashMap<>();
        map.put("nm", "chapter");
        map.put("", "empty");
        field.set(parameters, map);
        // The prefix goes in front of every key, so nm becomes &pr1nm and the empty key becomes
        // &pr1 itself, with values unchanged.
        Map<String, String> prefixed = parameters.a("&pr1");
        assertEquals(Map.of("&pr1nm", "chapter", "&pr1", "empty"), prefixed);
        // The text form lists keys in sorted order, so the empty key comes first.
        assertEquals("{=empty, nm=chapter}", parameters.toString());
    }

    @Test
    public void measurementFacadeHandsItsCallsToTheSdk() {
        // Two event ids in a row must differ, and logging and setting a property must not throw,
        // yet the property query afterwards still returns an empty map.
        a measurement = a.getInstance(RuntimeEnvironment.getApplication());
        assertNotEquals(measurement.generateEventId(), measurement.generateEventId());
        assertEquals(25, measurement.getMaxUserProperties("app"));
        assertEquals("fa", measurement.getAppIdOrigin());
        measurement.logEvent("app", "chapter_open", new Bundle());
        measurement.setUserProperty("app", "reader", "yes");
        assertTrue(measurement.getUserProperties("app", "", false).isEmpty());
    }
}
