/*
 * Robolectric test that the seconds-kill screen's pager shows goods from more than one page,
 * judged by the texts Shop.texts gathers from the window's views.
 */
package com.zallalin.shop.activity;

import android.support.v4.view.ViewPager;

import com.zallalin.shop.R;
import com.zallalin.shop.Shop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SecondsKillActivityTest {

    /** The seconds-kill page: a page per scene, the running one's goods and the over one's. */
    @Test
    public void runningAndOverLists() {
        SecondsKillActivity activity = Robolectric.buildActivity(SecondsKillActivity.class).setup().get();
        // In Shop.texts output each text is followed by a bar, so matching with the bar fails on a
        // longer text that only starts with the name.
        waitFor(() -> Shop.texts(activity.getWindow().getDecorView()).contains("玻尿酸补水面霜|"));
        assertTrue(Shop.texts(activity.getWindow().getDecorView()).contains("氨基酸洗发水|"));
        ((ViewPager) activity.findViewById(R.id.seconds_kill_vpager)).setCurrentItem(0);
        // The first two names show before index 0 is selected, so the activity opens on a later
        // page and page 0 holds other goods.
        waitFor(() -> Shop.texts(activity.getWindow().getDecorView()).contains("烟酰胺身体乳|"));
    }
}
