/*
 * Before each test, a viewer is logged in and LiveActivity is opened on show 1. Setup waits for
 * the title to fill in, then picks the audience fragment and the chat ListView. The tests feed
 * messages either straight into the fragment or through the input dialog, and then check the
 * adapter count, row text and latest toast.
 */
package com.android.live.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.live.R;
import com.android.live.play.LiveActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.android.live.LiveTests.logIn;
import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The audience's chat list: its length and the length of what a viewer may write. */
@RunWith(RobolectricTestRunner.class)
public class TcPAudienceFragmentTest {

    private LiveActivity screen;
    private TcPAudienceFragment audience;
    private ListView messages;

    @Before
    public void open() {
        logIn("10004", "大海");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class).putExtra("live_id", 1);
        ActivityController<LiveActivity> controller = Robolectric.buildActivity(LiveActivity.class, intent).setup();
        screen = controller.get();
        // Relies on the audience fragment being the first fragment the activity adds.
        audience = (TcPAudienceFragment) screen.getSupportFragmentManager().getFragments().get(0);
        // A non-empty title means the show data has loaded before any test starts.
        waitFor(() -> ((TextView) screen.findViewById(R.id.tvTitle)).getText().length() > 0);
        messages = screen.findViewById(R.id.im_msg_listview);
    }

    private String line(int position) {
        // Builds the row view straight from the adapter, so rows that are off screen can be read
        // too.
        return ((TextView) messages.getAdapter().getView(position, null, messages)).getText().toString();
    }

    @Test
    public void chatKeepsTheLatestMessagesPastAThousand() {
        // Sends 1002 messages, m1 to m1002, from one sender. The list is expected to trim to 901
        // rows, m102 through m1002, since 1002 - 102 + 1 = 901.
        for (int i = 1; i <= 1002; i++) {
            audience.onRecvRoomTextMsg("room_10002", "10002", "阿杰", "", "m" + i);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(901, messages.getAdapter().getCount());
        assertEquals("阿杰：m102", line(0));
        assertEquals("阿杰：m1002", line(900));
    }

    @Test
    public void messageOverOneHundredSixtyBytesIsRefused() {
        int before = messages.getAdapter().getCount();
        // 54 copies of a character that is three bytes in UTF-8 make 162 bytes, over 160. The send
        // is expected to be refused with the empty-input toast and no new row.
        audience.onTextSend(new String(new char[54]).replace('\0', '好'), false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertEquals(before, messages.getAdapter().getCount());

        // 53 copies make 159 bytes, within the limit, so exactly one row is expected to be added.
        audience.onTextSend(new String(new char[53]).replace('\0', '好'), false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, messages.getAdapter().getCount());
    }

    @Test
    public void inputStopsAtSixtyCharacters() {
        screen.findViewById(R.id.btn_message_input).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        EditText text = input.findViewById(R.id.et_input_message);
        // Seventy characters set at once must come out as sixty, which checks the input field's
        // length cap.
        text.setText(new String(new char[70]).replace('\0', 'a'));
        assertEquals(60, text.getText().length());
    }
}
