package com.brasanix.question_answer;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;


import server.StandInServer;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.robolectric.Shadows.shadowOf;

/** Test helper: logs a seeded user in, follows routes to the screen they open, reads lists. */
public final class QA {

    private QA() {
    }

    /** The app logged in as the user, with a token the stand-in gave that user. */
    public static void login(String userId) {
        com.brasanix.personal.Me.login(userId);
    }

    /** Opens the route from the given screen (the application when null) and builds the screen it starts. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Activity from, String path, String... extras) {
        com.alibaba.android.arouter.facade.Postcard postcard = ARouter.getInstance().build(path);
        for (int i = 0; i < extras.length; i += 2) {
            postcard.withString(extras[i], extras[i + 1]);
        }
        postcard.navigation(from != null ? from : RuntimeEnvironment.getApplication());
        return (T) start(from);
    }

    /** Builds the activity the screen (or the application) started last. */
    public static Activity start(Activity from) {
        Intent next = from != null ? shadowOf(from).getNextStartedActivity()
                : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A tap as a person makes it: a listener drops a second tap within half a second. */
    public static void tap(View view) {
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** Waits until the list holds items, and lays it out so its rows are bound. */
    public static RecyclerView loaded(View list) {
        RecyclerView recycler = (RecyclerView) list;
        waitFor(() -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() > 0);
        layout(recycler);
        return recycler;
    }

    public static void layout(View view) {
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The view of the dialog shown last, by the screen or one of its pages (a TDialog is a fragment). */
    public static View dialog(android.support.v7.app.AppCompatActivity screen) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        android.support.v4.app.Fragment dialog = lastDialog(screen.getSupportFragmentManager());
        layout(dialog.getView());
        return dialog.getView();
    }

    private static android.support.v4.app.Fragment lastDialog(android.support.v4.app.FragmentManager manager) {
        android.support.v4.app.Fragment found = null;
        for (android.support.v4.app.Fragment fragment : manager.getFragments()) {
            if (fragment instanceof android.support.v4.app.DialogFragment) {
                found = fragment;
            } else if (fragment.isAdded()) {
                android.support.v4.app.Fragment inner = lastDialog(fragment.getChildFragmentManager());
                found = inner != null ? inner : found;
            }
        }
        return found;
    }

    /** The view of a page of the screen's pager. */
    public static View page(android.support.v4.view.ViewPager pager, int index) {
        return ((com.brasanix.question_answer.adapter.QAViewPageAdapter) pager.getAdapter()).getFragments().get(index).getView();
    }

    public static JsonObject item(String collection, String field, String value) {
        return StandInServer.store().find(collection, field, value);
    }
}
