/*
 * Tests that a changed nickname travels from the modify screen to the store and back to the
 * personal center fragment. openCenter must run first, because it sets the host controller and
 * waits until the label shows the stored name. changeNickname then goes center, personal info,
 * modify: it types the name, taps OK and hands the modify screen's result intent to the info
 * screen by hand with receiveResult. The two tests cover a real change and an empty name that must
 * change nothing.
 */
package com.brasanix.personal.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.TextView;

import com.brasanix.personal.Me;
import com.brasanix.personal.R;
import com.brasanix.personal.activity.ModifyInfoActivity;
import com.brasanix.personal.activity.PersonalInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.StandInServer;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonalCenterFragmentTest {

    /**
     * The controller is kept, not only the activity, so the tests can pause and resume the host as
     * if it had gone to the background and come back.
     */
    private ActivityController<FragmentActivity> host;

    /** The personal tab (of the main screen) shown for the logged-in user, with the name the stand-in holds. */
    private void openCenter() {
        Me.login("10001");
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PersonalCenterFragment()).commitNow();
        // The test compares the label with the store instead of a fixed string, so it does not
        // depend on the seeded name.
        waitFor(() -> saved().equals(shown()));
    }

    private String shown() {
        return ((TextView) host.get().findViewById(R.id.tv_nickName)).getText().toString();
    }

    private static String saved() {
        return StandInServer.store().find("users", "userId", "10001").get("nickName").getAsString();
    }

    /** Center -> personal info -> nickname page, where the name is typed and saved. */
    private PersonalInfoActivity changeNickname(String name) {
        host.get().findViewById(R.id.center_personal_layout).performClick();
        // The center is paused when the info screen opens. The later resume lets the fragment show
        // the name again.
        host.pause();
        PersonalInfoActivity info = Me.<PersonalInfoActivity>next(host.get()).get();
        // The info screen must have loaded the stored nickname before its row is tapped.
        waitFor(() -> saved().equals(info.getNickname()));
        info.findViewById(R.id.jgRLnickname).performClick();
        ModifyInfoActivity modify = Me.<ModifyInfoActivity>next(info).get();
        ((EditText) modify.findViewById(R.id.et_modify_name)).setText(name);
        modify.findViewById(R.id.tvBtnOk).performClick();
        // The modify screen's result is delivered to the info screen by hand, as if the modify
        // screen had returned.
        shadowOf(info).receiveResult(new Intent(info, ModifyInfoActivity.class), Activity.RESULT_OK,
                shadowOf(modify).getResultIntent());
        return info;
    }

    @Test
    public void aChangedNicknameThenShowsInTheCenter() {
        openCenter();
        // Appending a character makes the new name always differ from the stored one, whatever the
        // seed holds.
        String name = saved() + "呀";
        changeNickname(name).finish();
        // The store must hold the new name before the resume, so the center reads the new value.
        waitFor(() -> name.equals(saved()));
        host.resume();
        waitFor(() -> name.equals(shown()));
    }

    @Test
    public void anEmptyNicknameIsNotSent() throws InterruptedException {
        openCenter();
        String name = saved();
        PersonalInfoActivity info = changeNickname("");
        // Nothing is expected to change, so there is no condition to wait on. The sleep gives any
        // request time to reach the store before the three values are checked.
        Thread.sleep(300);
        assertEquals(name, info.getNickname());
        assertEquals(name, saved());
        assertEquals(name, shown());
    }
}
