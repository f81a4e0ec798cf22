/*
 * Starts the app the way a launcher would and follows it screen by screen. Each pass builds the
 * started activity, creates and starts every service queued meanwhile, idles the main looper, then
 * takes the next started activity, until none is queued. The last screen built is reported, noting
 * if it is finishing, followed by the texts of its visible views.
 */
package com.brasanix.zimeihui;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import static org.robolectric.Shadows.shadowOf;

/**
 * The phone of the start command: opens the app from its launcher entry, starts each service and
 * screen the app asks for, then prints the screen that is left and the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Resolves the launcher activity of this package, which becomes the first intent's class.
        ResolveInfo launcher = app.getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(app, launcher.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ShadowApplication host = shadowOf(app);
        Activity screen = null;
        while (intent != null) {
            screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // Drains the queue of started services before idling, creating each and delivering one
            // start command with flags 0 and start id 1.
            for (Intent service; (service = host.getNextStartedService()) != null; ) {
                System.out.println("service started: " + service.getComponent().getClassName());
                Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class), service).create().startCommand(0, 1);
            }
            // Idling runs posted work, which may start the next screen that getNextStartedActivity
            // returns.
            shadowOf(Looper.getMainLooper()).idle();
            intent = host.getNextStartedActivity();
        }
        System.out.println("screen: " + screen.getClass().getName() + (screen.isFinishing() ? " (closed itself)" : ""));
        printTexts(screen.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // A view that is not visible is skipped with its whole subtree, so texts inside a hidden
        // group are not printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
