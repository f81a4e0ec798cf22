/*
 * Covers CollageNewListActivity opened without extras. The common groups' two goods load through
 * getProduceList and a banner text shows. The zero-price rules link starts GeneralWebActivity, and
 * its intent is then built into a real activity to check that its WebView loaded the same address.
 */
package com.brasanix.zimeihui.activity.collage;

import android.content.Intent;

import com.android.live.R;
import com.brasanix.zimeihui.activity.GeneralWebActivity;
import com.zallalin.shop.Shop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CollageNewListActivityTest {

    /** The new group list (no type asked: the common groups) lists its goods. */
    @Test
    public void listsCommonGroups() {
        Shop.login("10001");
        CollageNewListActivity list = Robolectric.buildActivity(CollageNewListActivity.class).setup().get();
        // The goods arrive after setup returns, so the size is polled. Index 0 below relies on the
        // order the store returns them in.
        waitFor(() -> list.getProduceList().size() == 2);
        assertEquals("保湿修护面霜", list.getProduceList().get(0).getProductName());
        assertTrue(Shop.texts(list.getWindow().getDecorView()).contains("拼着买更超值|"));
    }

    /** The zero-price rules link opens the rules page in the app's web page. */
    @Test
    public void zeroPriceRulesPage() {
        Shop.login("10001");
        CollageNewListActivity list = Robolectric.buildActivity(CollageNewListActivity.class).setup().get();
        list.findViewById(R.id.the_zero_rules).performClick();
        // No wait is needed because the click starts the activity directly. A null intent would
        // fail on the next line.
        Intent page = shadowOf(list).getNextStartedActivity();
        assertTrue(page.getStringExtra("url").endsWith("zmhh5/zero-rules"));
        // Replaying the captured intent makes the check cover what the web page does with the url
        // it receives.
        GeneralWebActivity rules = Robolectric.buildActivity(GeneralWebActivity.class, page).setup().get();
        // Robolectric's WebView shadow records the last loaded url, and it must equal the extra
        // unchanged.
        assertEquals(page.getStringExtra("url"), shadowOf((android.webkit.WebView) rules.findViewById(R.id.activity_web)).getLastLoadedUrl());
    }
}
