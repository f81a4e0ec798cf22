/*
 * Static helpers that build an explicit Intent for a target class, optionally with a Parcelable
 * under "bean", and hand it to one private start method. start turns the varargs into key/value
 * extras, adds the new-task flag when the caller is not an Activity, starts the screen, and only
 * then finishes the caller or swaps in a fade transition. The public launch, launchActivity,
 * launchActivityWithExtras and startActivity overloads all end in start, so they behave the same.
 */
package com.fensato.www.utils.activity.launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

/**
 * Opens a screen from any context, as JGActivityBase.launchActivityWithExtras does from its own:
 * extras come in key/value pairs; close finishes the calling activity, anim fades between them.
 */
public final class ActivityLauncher {

    /**
     * Static helpers only; no instances.
     */
    private ActivityLauncher() {
    }

    public static void launch(Context context, Class<?> target, boolean close, boolean anim, Object... extras) {
        start(context, new Intent(context, target), close, anim, extras);
    }

    /** The bean goes in under "bean", where the opened screen reads it. */
    public static void launch(Context context, Class<?> target, boolean close, boolean anim, Parcelable bean, Object... extras) {
        launchWithData(context, target, close, anim, bean, extras);
    }

    public static void launchWithData(Context context, Class<?> target, boolean close, boolean anim, Parcelable bean, Object... extras) {
        Intent intent = new Intent(context, target);
        intent.putExtra("bean", bean);
        start(context, intent, close, anim, extras);
    }

    public static void launchActivity(Context context, Class<?> target, boolean close, boolean anim, Object... extras) {
        launch(context, target, close, anim, extras);
    }

    public static void launchActivityWithExtras(Context context, Class<?> target, boolean close, boolean anim, Object... extras) {
        launch(context, target, close, anim, extras);
    }

    public static void startActivity(Context context, Class<?> target, boolean close, boolean anim, Object... extras) {
        launch(context, target, close, anim, extras);
    }

    private static void start(Context context, Intent intent, boolean close, boolean anim, Object... extras) {
        // Extras must come in pairs; an odd count throws before any screen starts. For example
        // ("id", 5, "name", "x") gives two extras, while ("id", 5, "name") throws.
        if (extras.length % 2 != 0) {
            throw new IllegalArgumentException();
        }
        for (int i = 0; i < extras.length; i += 2) {
            // A key that is not a String is stored under its toString text.
            String key = extras[i].toString();
            Object data = extras[i + 1];
            // Only Integer, Long, Boolean and Float keep their types. Any other value, such as a
            // Double or a Parcelable, is stored as its toString text, and a null value is stored
            // as a null String.
            if (data instanceof Integer) {
                intent.putExtra(key, (Integer) data);
            } else if (data instanceof Long) {
                intent.putExtra(key, (Long) data);
            } else if (data instanceof Boolean) {
                intent.putExtra(key, (Boolean) data);
            } else if (data instanceof Float) {
                intent.putExtra(key, (Float) data);
            } else {
                intent.putExtra(key, data == null ? null : data.toString());
            }
        }
        // Starting an activity from a context that is not an Activity needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // close and anim only apply when the caller is an Activity; from any other context they
        // are ignored.
        if (context instanceof Activity) {
            if (close) {
                ((Activity) context).finish();
            }
            // The transition is overridden right after startActivity and finish, so it applies to
            // the switch they just caused.
            if (anim) {
                ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        }
    }
}
