package com.brasanix.personal.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brasanix.personal.Me;
import com.brasanix.personal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonalInfoActivityTest {

    private static String saved(String field) {
        return StandInServer.store().find("users", "userId", "10012").get(field).getAsString();
    }

    /** Personal info: a birthday picked once (the picker then stays shut), and the gender changed to female. */
    @Test
    public void aBirthdayIsPickedOnceAndTheGenderChanged() {
        Me.login("10012");
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        waitFor(() -> info.getUserInfo() != null);
        View decor = info.getWindow().getDecorView();

        info.findViewById(R.id.layout_birthday).performClick();
        Me.withText(decor, "确定").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_now).performClick();
        waitFor(() -> StandInServer.store().find("users", "userId", "10012").has("birthday"));
        assertEquals("1", saved("isSetBirthday"));
        assertEquals(saved("birthday"), ((TextView) info.findViewById(R.id.tv_birthday)).getText().toString());
        Me.afterTap();
        info.findViewById(R.id.layout_birthday).performClick();
        assertNull(Me.withText(decor, "确定"));

        Me.afterTap();
        info.findViewById(R.id.layout_userinfo_sex).performClick();
        ModifyInfoActivity modify = Me.<ModifyInfoActivity>next(info).get();
        modify.findViewById(R.id.female_layout).performClick();
        modify.findViewById(R.id.ivBack).performClick();
        shadowOf(info).receiveResult(new Intent(info, ModifyInfoActivity.class), Activity.RESULT_OK,
                shadowOf(modify).getResultIntent());
        assertEquals("女", ((TextView) info.findViewById(R.id.tv_sex)).getText().toString());
        waitFor(() -> "2".equals(saved("sex")));
    }
}
