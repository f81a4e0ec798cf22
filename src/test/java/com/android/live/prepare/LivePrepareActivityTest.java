/*
 * Tests the show setup screen for a logged-in host: going live with chosen goods, publishing a
 * preview for a set start time, and refusing a blank title. Each test starts only after the title
 * field has been filled by the screen. Results are read back from the server store by looking up
 * the liveshows record by the show's name. Goods selection is simulated by answering the picker's
 * for-result start with a hand-made Intent, and click walks the view tree to press a view found by
 * its text.
 */
package com.android.live.prepare;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.live.R;
import com.android.live.bean.LiveGoodBean;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

import static com.android.live.LiveTests.logIn;
import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LivePrepareActivityTest {

    private LivePrepareActivity prepare;
    private EditText title;

    @Before
    public void open() {
        logIn("10001", "小美");
        prepare = Robolectric.buildActivity(LivePrepareActivity.class).setup().get();
        title = prepare.findViewById(R.id.etTitle);
        // Waiting for loaded title text means a test that sets or clears the title overwrites it
        // instead of being overwritten by it.
        waitFor(() -> title.getText().length() > 0);
    }

    /**
     * Sets only the id and the selected flag, which is enough for the screen to count the item and
     * send it with the show.
     */
    private static LiveGoodBean.ResultBean goods(String numIid) {
        LiveGoodBean.ResultBean goods = new LiveGoodBean.ResultBean();
        goods.setNumIid(numIid);
        goods.setSelect(true);
        return goods;
    }

    /**
     * Looks up a stored show by its liveshowName. The blank-title test expects null when no such
     * show was made.
     */
    private static JsonObject created(String name) {
        return StandInServer.store().find("liveshows", "liveshowName", name);
    }

    @Test
    public void showGoesOnTheAirWithItsGoods() {
        title.setText("周末好物直播");
        prepare.findViewById(R.id.tvGoods).performClick();
        List<LiveGoodBean.ResultBean> chosen = new ArrayList<>();
        chosen.add(goods("600002"));
        chosen.add(goods("700001"));
        Intent picked = new Intent().putExtra("zylist", new ArrayList<>(chosen)).putExtra("allZyList", new ArrayList<>(chosen));
        // Answers the picker's start with result code 200 and both lists, after which the goods
        // label shows a count of 2.
        shadowOf(prepare).receiveResult(shadowOf(prepare).getNextStartedActivityForResult().intent, 200, picked);
        assertEquals("直播商品(2)  >", ((TextView) prepare.findViewById(R.id.tvGoods)).getText().toString());

        prepare.findViewById(R.id.btnStart).performClick();
        // Going live finishes the screen. The stored show must then be in status "2" with one
        // sellGoods row per chosen item under its id, and the camera screen must be the next
        // activity started.
        waitFor(prepare::isFinishing);
        JsonObject show = created("周末好物直播");
        assertEquals("2", show.get("liveshowStatus").getAsString());
        assertEquals(2, StandInServer.store().findAll("sellGoods", "liveId", show.get("id").getAsString()).size());
        assertEquals(TCPCameraAnchorActivity.class.getName(), shadowOf(prepare).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void previewIsPublishedForItsTime() {
        title.setText("下周新品预告");
        prepare.findViewById(R.id.cbPreview).performClick();
        prepare.findViewById(R.id.tvBeginTime).performClick();
        // Pressing the confirm button of the time picker sets tvBeginTime, and the stored
        // beginTime must equal that text.
        click(prepare.findViewById(android.R.id.content), "确定");
        prepare.findViewById(R.id.btnStart).performClick();

        // A preview does not wait for the screen to finish; it waits for the record to appear,
        // which is stored with status "0" instead of "2".
        waitFor(() -> created("下周新品预告") != null);
        JsonObject show = created("下周新品预告");
        assertEquals("0", show.get("liveshowStatus").getAsString());
        assertEquals(((TextView) prepare.findViewById(R.id.tvBeginTime)).getText().toString(), show.get("beginTime").getAsString());
    }

    @Test
    public void showWithoutATitleIsNotMade() {
        title.setText("");
        prepare.findViewById(R.id.btnStart).performClick();
        // A blank title only raises a toast. The screen stays open and no show with that name is
        // stored.
        assertEquals("请输入直播标题", ShadowToast.getTextOfLatestToast());
        assertFalse(prepare.isFinishing());
        assertNull(created(""));
    }

    /**
     * Depth-first search over the view tree. A TextView whose text equals the given text is
     * clicked, and the result of performClick is returned. A group tries its children in order and
     * stops at the first one that returns true, so a match whose click returns false lets the
     * search move on to its siblings. It returns false when nothing matches.
     */
    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
