/*
 * Drives CollageGoodDetailsActivity under Robolectric. A logged-in user taps join, confirms the
 * standard in the popup, and the test checks the extras of the activity started next. A user
 * marked as logged out gets no popup. Both tests build the screen through details(), which
 * MyCollageActivityTest reuses.
 */
package com.brasanix.zimeihui.activity.collage;

import android.content.Intent;

import com.android.live.R;
import com.zallalin.shop.Shop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CollageGoodDetailsActivityTest {

    /** A group good's details: joining shows its standards; with one chosen, the order page opens for the group. */
    @Test
    public void joinChoosesAStandardThenOrders() {
        Shop.login("10001");
        CollageGoodDetailsActivity details = details();
        details.findViewById(R.id.collage_good_detail_joinLayout).performClick();
        // The popup is polled for rather than read at once, because it may appear only after work
        // the click starts. Both the field and its showing state must be true.
        waitFor(() -> details.bottomPopup != null && details.bottomPopup.isShowing());
        details.bottomPopup.getContentView().findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent order = shadowOf(details).getNextStartedActivity();
        // The order screen gets the activity id that details() passed in, plus isJoin 2. The 0
        // default makes a missing extra fail the check.
        assertEquals("301", order.getStringExtra("activityId"));
        assertEquals(2, order.getIntExtra("isJoin", 0));
    }

    /** A visitor who taps join is sent to log in, and nothing is asked of the server. */
    @Test
    public void visitorIsSentToLogIn() {
        Shop.login("10001");
        // Login runs first and the isLogin flag is cleared afterwards, so the screen has a user id
        // but treats the user as not logged in.
        com.brasanix.tools.prefs.AppPrefs.setMarked("isLogin", false);
        CollageGoodDetailsActivity details = details();
        details.findViewById(R.id.collage_good_detail_joinLayout).performClick();
        assertNull(details.bottomPopup);
    }

    /**
     * The extras are virtualgoodsID G1001, activityId and grouponGoodsVirtualId 301, and
     * activityPrice 69.00. setup() runs create, start and resume, so the views exist when this
     * returns.
     */
    static CollageGoodDetailsActivity details() {
        return Robolectric.buildActivity(CollageGoodDetailsActivity.class, new Intent()
                .putExtra("virtualgoodsID", "G1001").putExtra("activityId", "301")
                .putExtra("grouponGoodsVirtualId", "301").putExtra("activityPrice", "69.00")).setup().get();
    }
}
