package com.brasanix.zimeihui.activity.collage;

import com.android.live.R;
import com.zallalin.shop.Shop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CollageMessageActivityTest {

    /** The group messages of the user, from my group buys' message button, its red dot shown while some are unread (opening them marks them read). */
    @Test
    public void listsMessages() {
        Shop.login("10001");
        MyCollageActivity mine = Robolectric.buildActivity(MyCollageActivity.class).setup().get();
        waitFor(() -> mine.unreadBadge.getVisibility() == android.view.View.VISIBLE);
        ((android.view.View) mine.findViewById(R.id.iv_right).getParent()).performClick();
        CollageMessageActivity messages = Shop.next(mine);
        waitFor(() -> StandInServer.store().findAll("collageMessages", "userId", "10001").stream().allMatch(m -> "1".equals(m.get("read").getAsString())));
        waitFor(() -> messages.adapter.getItemCount() == 2);
        assertTrue(Shop.texts(messages.getWindow().getDecorView()).contains("您关注的面霜拼团只差1人|"));
    }
}
