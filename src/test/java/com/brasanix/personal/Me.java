package com.brasanix.personal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.live.linstener.ModelLinsenterHelper;
import com.brasanix.album.entity.Media;
import com.brasanix.personal.fragment.PersonalCenterFragment;
import com.brasanix.tools.prefs.AppPrefs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.android.controller.ActivityController;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

import server.StandInServer;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.robolectric.Shadows.shadowOf;

/** Test helper: a seeded user logged in, the personal tab, the screen a screen started, a view found by its text. */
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

    /** The personal tab (of the main screen) shown for the logged-in user. */
    public static FragmentActivity center(String userId) {
        login(userId);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PersonalCenterFragment()).commitNow();
        return host;
    }

    /** The fragment of this type that the screen shows. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T fragment(FragmentActivity screen, Class<T> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        throw new AssertionError(type.getName());
    }

    /** Types the digits into a password field (the edit text inside it). */
    public static void type(View passwordField, String digits) {
        ViewGroup field = (ViewGroup) passwordField;
        for (int i = 0; i < field.getChildCount(); i++) {
            if (field.getChildAt(i) instanceof EditText) {
                ((EditText) field.getChildAt(i)).setText(digits);
            }
        }
    }

    /** Lays the view out on a phone screen, so that list rows exist to be clicked. */
    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Lays the view out until a view under it shows the text (waits for it); that view. */
    public static View laidOutWithText(View view, String text) {
        waitFor(() -> {
            layOut(view);
            return withText(view, text) != null;
        });
        return withText(view, text);
    }

    /** The loaded page calls the app's bridge handler with this data, as its script does. */
    public static void pageCalls(View webView, String handler, String data) {
        Object bridge = shadowOf((WebView) webView).getJavascriptInterface("NativeBridge");
        try {
            JSONObject message = new JSONObject().put("handlerName", handler).put("data", data).put("callbackId", "cb_1");
            java.lang.reflect.Method send = bridge.getClass().getMethod("send", String.class);
            send.setAccessible(true);
            send.invoke(bridge, new JSONArray().put(message).toString());
        } catch (JSONException | ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Waits out a click listener's guard against double taps (SafeClickListener) before its next click. */
    public static void afterTap() {
        try {
            Thread.sleep(550);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The messaging login the login screens start once the app's login is done; it readies the uploads. */
    public static void loginToMessaging() {
        ModelLinsenterHelper.Companion.getInstener().login();
        waitFor(() -> TIMManager.getInstance().getLoginUser() != null);
    }

    /** Ends the messaging login (a process static) that loginToMessaging started. */
    public static void logoutOfMessaging() {
        TIMManager.getInstance().logout(new TIMCallBack() {
            public void onError(int code, String desc) { }
            public void onSuccess() { }
        });
    }

    /** Writes a small picture to the file, as a camera or cropper does. */
    public static File picture(File file) throws IOException {
        return picture(file, 8, 8);
    }

    /** Writes a picture of this size to the file. */
    public static File picture(File file, int width, int height) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The album picker's answer choosing this picture. */
    public static Intent picked(File picture) {
        ArrayList<Media> chosen = new ArrayList<>();
        chosen.add(new Media(picture.getPath(), picture.getName(), picture.lastModified(), 1, picture.length(), 1, "cache", 0));
        return new Intent().putParcelableArrayListExtra("select_result", chosen);
    }
}
