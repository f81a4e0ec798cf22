package com.zallalin.shop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.robolectric.Robolectric;



import static org.robolectric.Shadows.shadowOf;

/** Test helper: logs a seeded user in, builds the screen another started, reads what a view shows. */
public final class Shop {

    private Shop() {
    }

    /** The app logged in as the user, with a token the stand-in gave that user. */
    public static void login(String userId) {
        com.brasanix.personal.Me.login(userId);
    }

    /** Builds the activity the screen started last, or null when it started none. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        try {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return (T) Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks the view past the app's guard against a repeated tap (half a second). */
    public static void tap(View view) {
        try {
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        view.performClick();
    }

    /** The texts of the shown text views under the view, joined by '|'. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
