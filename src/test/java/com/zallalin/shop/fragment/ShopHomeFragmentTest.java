package com.zallalin.shop.fragment;

import android.support.v4.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static com.zallalin.shop.Shop.texts;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ShopHomeFragmentTest {

    /** The shop tab: its category tabs from the stand-in, and the hot goods on the first page. */
    @Test
    public void homeShowsTabsAndHotGoods() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShopHomeFragment fragment = new ShopHomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        waitFor(() -> texts(fragment.getView()).contains("丝绒哑光口红"));
        String shown = texts(fragment.getView());
        assertTrue(shown, shown.contains("热卖|") && shown.contains("美妆|") && shown.contains("保湿修护面霜"));
    }
}
