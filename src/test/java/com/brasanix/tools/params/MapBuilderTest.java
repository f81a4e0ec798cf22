/*
 * Checks that MapBuilder.buildMap pairs each key with the value after it, lets a repeated key take
 * its later value and returns null for no arguments. It must throw IllegalArgumentException for an
 * odd number of arguments or a key that is not a String.
 */
package com.brasanix.tools.params;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

public class MapBuilderTest {

    @Test
    public void pairsKeysWithTheValuesAfterThem() {
        // page appears twice, so the map holds 2 entries and page maps to the later 2.
        Map<String, Object> map = MapBuilder.buildMap("page", 1, "keyword", "tea", "page", 2);
        assertEquals(2, map.size());
        assertEquals(2, map.get("page"));
        assertEquals("tea", map.get("keyword"));
        assertNull(MapBuilder.buildMap());
    }

    @Test
    public void rejectsAnOddCountAndKeysThatAreNoText() {
        for (Object[] data : new Object[][]{{"page", 1, "limit"}, {1, "page"}}) {
            try {
                MapBuilder.buildMap(data);
                fail();
            } catch (IllegalArgumentException expected) {
            }
        }
    }
}
