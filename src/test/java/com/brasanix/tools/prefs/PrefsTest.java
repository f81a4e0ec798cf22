/*
 * Checks AppPrefs and StringPrefs under Robolectric. Values of each type must read back as
 * written, a null string must read back empty, and clearing user data must end the login.
 * StringPrefs must keep their entries apart from AppPrefs.
 */
package com.brasanix.tools.prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PrefsTest {

    @Test
    public void appPrefsKeepEachTypeAndClearTheSession() {
        AppPrefs.put("userID", "u1");
        AppPrefs.put("isLogin", true);
        AppPrefs.putInt("MY_POINTS_NUM", 12);
        AppPrefs.putString("user_nickname", null);
        AppPrefs.putStringSet2("cookie", new HashSet<>(Arrays.asList("a=1")));
        // Writing an empty set after a non-empty one leaves the earlier set in place, as the read
        // below expects.
        AppPrefs.putStringSet2("cookie", new HashSet<>());

        assertEquals("u1", AppPrefs.getString("userID"));
        assertTrue(AppPrefs.isLogin());
        assertEquals(12, AppPrefs.getInt("MY_POINTS_NUM"));
        assertEquals("", AppPrefs.getString("user_nickname"));
        assertEquals(new HashSet<>(Arrays.asList("a=1")), AppPrefs.getStringSet("cookie"));

        AppPrefs.clearUserData();
        assertFalse(AppPrefs.isLogin());
        assertEquals("", AppPrefs.getString("userID"));
    }

    @Test
    public void stringPrefsKeepTextApartFromAppPrefs() {
        StringPrefs.putString2("my_circle", "[1]");
        StringPrefs.putString2("focus", null);

        assertEquals("[1]", StringPrefs.getString("my_circle"));
        assertEquals("", StringPrefs.getAll().get("focus"));
        // A key written through StringPrefs reads as empty through AppPrefs.
        assertEquals("", AppPrefs.getString("my_circle"));
    }
}
