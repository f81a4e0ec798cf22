/*
 * Tests the personal info page against StandInServer's users records. It covers a birthday that is
 * picked once and then locked, a gender change returned from ModifyInfoActivity, and head-picture
 * flows. In those flows a picked image leads to a crop intent and the cropped file is uploaded,
 * including after the page is recreated and when storage permission is refused. Results of started
 * activities are fed back by hand with receiveResult or callOnActivityResult, because Robolectric
 * only records the intents. The upload tests log into messaging first and log out in finally.
 */
package com.brasanix.personal.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.brasanix.album.PickerActivity;
import com.brasanix.personal.Me;
import com.brasanix.personal.R;
import com.brasanix.tools.prefs.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;

import server.StandInServer;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonalInfoActivityTest {

    /**
     * JsonObject.get returns null for a missing field, so getAsString would throw; callers read
     * only after the write has been awaited.
     */
    private static String saved(String field) {
        return StandInServer.store().find("users", "userId", "10012").get(field).getAsString();
    }

    /** Personal info: a birthday picked once (the picker then stays shut), and the gender changed to female. */
    @Test
    public void aBirthdayIsPickedOnceAndTheGenderChanged() {
        Me.login("10012");
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        // Every tap on this page waits until getUserInfo returns a value.
        waitFor(() -> info.getUserInfo() != null);
        View decor = info.getWindow().getDecorView();

        info.findViewById(R.id.layout_birthday).performClick();
        Me.withText(decor, "确定").performClick();
        // Confirming the picker opens a further dialog, and its tv_now view sends the date; the
        // birthday appearing in the store marks the save.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_now).performClick();
        waitFor(() -> StandInServer.store().find("users", "userId", "10012").has("birthday"));
        // isSetBirthday must be 1 after the save, and the screen must show the exact string the
        // store holds.
        assertEquals("1", saved("isSetBirthday"));
        assertEquals(saved("birthday"), ((TextView) info.findViewById(R.id.tv_birthday)).getText().toString());
        Me.afterTap();
        info.findViewById(R.id.layout_birthday).performClick();
        // A second birthday tap must show no confirm button, since the date can be set only once.
        assertNull(Me.withText(decor, "确定"));

        Me.afterTap();
        info.findViewById(R.id.layout_userinfo_sex).performClick();
        ModifyInfoActivity modify = Me.<ModifyInfoActivity>next(info).get();
        modify.findViewById(R.id.female_layout).performClick();
        modify.findViewById(R.id.ivBack).performClick();
        // The intent ModifyInfoActivity set as its result is delivered to the info page as
        // RESULT_OK.
        shadowOf(info).receiveResult(new Intent(info, ModifyInfoActivity.class), Activity.RESULT_OK,
                shadowOf(modify).getResultIntent());
        assertEquals("女", ((TextView) info.findViewById(R.id.tv_sex)).getText().toString());
        // The label changes at once, but the stored sex value of 2 is awaited because it arrives
        // only after the request.
        waitFor(() -> "2".equals(saved("sex")));
    }

    /** Personal info -> head picture -> choose a photo: the picked picture is cropped, uploaded through the COS stand-in and saved as the user's head picture. */
    @Test
    public void aPickedHeadPictureIsCroppedUploadedAndSaved() throws IOException {
        Me.login("10014");
        Me.loginToMessaging();
        // Messaging is logged out in finally, so a failed assertion still leaves later tests
        // logged out.
        try {
            PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
            waitFor(() -> info.getUserInfo() != null);
            // Both storage permissions are granted before the photo choice, so the choice opens
            // the picker instead of a permission request, as
            // aRefusedStoragePermissionOpensNoPicker shows.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
            info.findViewById(R.id.jgRLheadphoto).performClick();
            Me.afterTap();
            ShadowDialog.getLatestDialog().findViewById(R.id.choosePhoto).performClick();
            ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
            assertEquals(PickerActivity.class.getName(), pick.intent.getComponent().getClassName());

            // The picker's RESULT_PICTURES answer with head.png must make the page start the crop
            // action next.
            shadowOf(info).receiveResult(pick.intent, PickerActivity.RESULT_PICTURES, Me.picked(Me.picture(new File(info.getCacheDir(), "head.png"))));
            ShadowActivity.IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
            assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
            // A picture is placed at getCropFile before the crop result arrives, as a crop app
            // would leave it.
            Me.picture(info.getCropFile());
            shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
            // The test treats the crop file's removal as the end of the upload; only then are the
            // store, the page and the user_headimage preference compared.
            waitFor(() -> !info.getCropFile().exists());
            String url = StandInServer.store().find("users", "userId", "10014").get("headImgUrl").getAsString();
            assertEquals(info.getHeadImgUrl(), url);
            assertTrue(url.startsWith("http://images.example/images/"));
            assertEquals(url, AppPrefs.getString("user_headimage"));
        } finally {
            Me.logoutOfMessaging();
        }
    }

    /** The page is made anew (the phone turned) while the crop app is open: the cropped picture is still uploaded. */
    @Test
    public void aPictureCroppedWhileThePageWasRemadeIsUploaded() throws IOException {
        Me.login("10014");
        Me.loginToMessaging();
        try {
            ActivityController<PersonalInfoActivity> page = Robolectric.buildActivity(PersonalInfoActivity.class).setup();
            PersonalInfoActivity info = page.get();
            waitFor(() -> info.getUserInfo() != null);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
            info.findViewById(R.id.jgRLheadphoto).performClick();
            Me.afterTap();
            ShadowDialog.getLatestDialog().findViewById(R.id.choosePhoto).performClick();
            ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
            shadowOf(info).receiveResult(pick.intent, PickerActivity.RESULT_PICTURES, Me.picked(Me.picture(new File(info.getCacheDir(), "head.png"))));
            ShadowActivity.IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
            File cropped = Me.picture(info.getCropFile());

            // recreate destroys this instance and builds a new one, so the crop result reaches a
            // page that never started the crop.
            page.recreate();
            PersonalInfoActivity remade = page.get();
            waitFor(() -> remade.getUserInfo() != null);
            // The old request code is delivered straight to the remade page, and the cropped file
            // being removed shows that the crop path survived the recreation.
            shadowOf(remade).callOnActivityResult(crop.requestCode, Activity.RESULT_OK, new Intent());
            waitFor(() -> !cropped.exists());
        } finally {
            Me.logoutOfMessaging();
        }
    }

    /** Storage refused when the system asks: no picker opens, and the page asks for the storage permission in the settings. */
    @Test
    public void aRefusedStoragePermissionOpensNoPicker() {
        Me.login("10014");
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        info.findViewById(R.id.jgRLheadphoto).performClick();
        Me.afterTap();
        ShadowDialog.getLatestDialog().findViewById(R.id.choosePhoto).performClick();
        // With no grant made, choosing a photo requests permissions, and Robolectric records both
        // the request and its REQUEST_PERMISSIONS intent.
        ShadowActivity.PermissionsRequest asked = shadowOf(info).getLastRequestedPermission();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(info).getNextStartedActivityForResult().intent.getAction());
        // The denials are delivered with the recorded request code and permissions, one result for
        // each of the two entries.
        info.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // After the denial nothing further is started, and an alert asks for the permission in the
        // settings.
        assertNull(shadowOf(info).getNextStartedActivityForResult());
        assertEquals("在权限中开启存储空间的权限，不开启权限会导致软件无法正常使用",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
