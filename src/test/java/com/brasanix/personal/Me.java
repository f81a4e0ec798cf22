package com.brasanix.personal;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brasanix.tools.prefs.AppPrefs;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.UUID;

import server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/** Test helper: a seeded user logged in, the screen a screen started, a view found by its text. */
public final class Me {

    private Me() {
    }

    /** The app logged in as the user, with a token the stand-in gave that user. */
    public static void login(String userId) {
        String token = UUID.randomUUID().toString();
        StandInServer.store().find("users", "userId", userId).addProperty("simt_token", token);
        AppPrefs.putString("userID", userId);
        AppPrefs.putString("token", token);
        AppPrefs.setMarked("isLogin", true);
    }

    /** Builds the screen that the given screen started last. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> next(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(type, next).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The first view under root that shows the text, or null. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
