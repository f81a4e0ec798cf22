package com.brasanix.zimeihui.activity.collage;

import com.android.live.R;
import com.zallalin.shop.Shop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CollageMessageActivityTest {

    /** The group messages of the user, from my group buys' message button. */
    @Test
    public void listsMessages() {
        Shop.login("10001");
        MyCollageActivity mine = Robolectric.buildActivity(MyCollageActivity.class).setup().get();
        ((android.view.View) mine.findViewById(R.id.iv_right).getParent()).performClick();
        CollageMessageActivity messages = Shop.next(mine);
        waitFor(() -> messages.adapter.getItemCount() == 2);
        assertTrue(Shop.texts(messages.getWindow().getDecorView()).contains("您关注的面霜拼团只差1人|"));
    }
}
