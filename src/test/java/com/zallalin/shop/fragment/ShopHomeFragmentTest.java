package com.zallalin.shop.fragment;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.brasanix.personal.Me;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.zallalin.shop.R;
import com.zallalin.shop.Shop;
import com.zallalin.shop.activity.ProductDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import server.StandInServer;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static com.zallalin.shop.Shop.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ShopHomeFragmentTest {

    /** The shop tab: its category tabs from the stand-in, and the hot goods on the first page. */
    @Test
    public void homeShowsTabsAndHotGoods() {
        ShopHomeFragment fragment = home();
        waitFor(() -> texts(fragment.getView()).contains("丝绒哑光口红"));
        String shown = texts(fragment.getView());
        assertTrue(shown, shown.contains("热卖|") && shown.contains("美妆|") && shown.contains("保湿修护面霜"));
    }

    /** A category tab of the shop tab: its page lays out its categories and its goods. */
    @Test
    public void categoryTabShowsItsGoods() {
        View page = tab(home(), "美妆");
        waitFor(() -> {
            Me.layOut(page);
            return texts(page).contains("面霜|口红|") && texts(page).contains("丝绒哑光口红|");
        });
        assertTrue(Me.withText(page, "口红").getHeight() > 0);
    }

    /** A category page pulled to refresh once its goods are gone: the old goods leave the page. */
    @Test
    public void refreshedEmptyCategoryDropsItsGoods() {
        View page = tab(home(), "美妆");
        waitFor(() -> {
            Me.layOut(page);
            return texts(page).contains("丝绒哑光口红|");
        });
        List<JsonObject> goods = StandInServer.store().findAll("shopGoods", "categoryCode", "101");
        goods.forEach(good -> good.addProperty("categoryCode", 100));
        try {
            SmartRefreshLayout refresh = page.findViewById(R.id.swipe_refresh);
            refresh.autoRefresh();
            ShadowLooper.idleMainLooper();
            waitFor(() -> refresh.getState() == RefreshState.None);
            Me.layOut(page);
            assertFalse(texts(page).contains("丝绒哑光口红|"));
        } finally {
            goods.forEach(good -> good.addProperty("categoryCode", 101));
        }
    }

    /** The hot page's first banner, tapped, opens the good it shows. */
    @Test
    public void bannerOpensItsGood() {
        ShopHomeFragment fragment = home();
        View tab = fragment.getView();
        waitFor(() -> {
            Me.layOut(tab);
            View banner = tab.findViewById(R.id.hot_banner);
            return banner != null && ((ViewGroup) ((ViewGroup) banner).getChildAt(0)).getChildCount() > 0;
        });
        ((ViewGroup) ((ViewGroup) tab.findViewById(R.id.hot_banner)).getChildAt(0)).getChildAt(0).performClick();
        ProductDetailsActivity details = Shop.next(fragment.getActivity());
        assertEquals("G1001", details.getIntent().getStringExtra("proId"));
    }

    /** The shop tab, as the main screen shows it. */
    public static ShopHomeFragment home() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShopHomeFragment fragment = new ShopHomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The page of the shop tab's category tab, once the tab is tapped. */
    public static View tab(ShopHomeFragment home, String name) {
        waitFor(() -> Me.withText(home.getView(), name) != null);
        ((View) Me.withText(home.getView(), name).getParent()).performClick();
        ViewPager pager = home.getView().findViewById(R.id.viewpager);
        return pager.getChildAt(pager.getCurrentItem());
    }
}
