/*
 * Checks the mute search screen. Three users join a chat group through the Tencent IM SDK, and the
 * host opens the screen for that room and searches for one viewer by name. The host then toggles
 * mute on the single hit. join and silence work with the IM group manager directly, so both the
 * setup and the checks bypass the screen. Each check looks at the member's silence seconds after
 * the main looper has run the mute call's follow-up work.
 */
package com.android.live.prepare;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.android.live.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.android.live.LiveTests.logIn;
import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MuteSearchActivityTest {

    /**
     * Logs in as each user in turn before that user applies to join, so each join is made as a
     * different member. No callbacks are passed.
     */
    private static void join(String room, String... users) {
        for (String user : users) {
            TIMManager.getInstance().login(user, "", null);
            TIMGroupManager.getInstance().applyJoinGroup(room, "", null);
        }
    }

    /**
     * Returns the silence seconds of the named member; findFirst().get() throws if that user is
     * not in the group, which fails the test.
     */
    private static long silence(String room, String user) {
        return TIMGroupManager.getInstance().membersNow(room).stream()
                .filter(member -> member.getUser().equals(user)).findFirst().get().getSilenceSeconds();
    }

    @Test
    public void anchorFindsAViewerByNameAndMutesThenUnmutes() {
        join("room_10004", "10004", "10002", "10003");
        logIn("10004", "大海");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MuteSearchActivity.class)
                .putExtra("roomId", "room_10004").putExtra("number", 2);
        MuteSearchActivity mute = Robolectric.buildActivity(MuteSearchActivity.class, intent).setup().get();
        EditText name = mute.findViewById(R.id.edit);
        name.setText("小雨");
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = mute.findViewById(R.id.rvContent);
        // The name search must narrow the list to exactly one member before that member's mute
        // control is tapped.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) found.getAdapter()).getData().size() == 1);

        found.getChildAt(0).findViewById(R.id.tvMuteType).performClick();
        // Idling lets the mute call finish and rebind the row before its label and the member's
        // silence are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(silence("room_10004", "10003") > 0);
        TextView action = found.getChildAt(0).findViewById(R.id.tvMuteType);
        // Once the member is muted, the same control shows the cancel label, and tapping it again
        // brings the silence back to 0.
        assertEquals("取消禁言", action.getText().toString());

        action.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, silence("room_10004", "10003"));
    }
}
