package com.brasanix.circle.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brasanix.circle.R;
import com.brasanix.circle.activity.CircleDetailsActivity;
import com.brasanix.circle.activity.MyAndFoundActivity;
import com.brasanix.personal.Me;
import com.brasanix.circle.adapter.CircleViewPageAdapter;
import com.brasanix.question_answer.QA;
import com.brasanix.question_answer.activity.AskDetailsActivity;
import com.brasanix.tools.prefs.AppPrefs;
import com.brasanix.zimeihui.activity.shop.Orders;
import com.fensato.www.eventbus.LoginMessage;
import com.zallalin.shop.Shop;
import com.zallalin.shop.activity.ProductDetailsActivity;
import com.zallalin.shop.activity.ProductDetailsActivityTest;
import com.zallalin.shop.views.ShoppingCartPopWindow;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import server.StandInServer;

import static com.brasanix.circle.activity.CircleBrowseTest.seen;
import static com.brasanix.circle.activity.CircleBrowseTest.row;
import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CircleEntranceFragmentTest {

    /** The circle tab as the main screen shows it: the recommended page, then the circle page. */
    @Test
    public void circleTabShowsBannersHotTopicsAndRecommendedCircles() {
        AppPrefs.putString("userID", "10002");
        AppPrefs.setMarked("isLogin", true);
        AppCompatActivity host = circleTab();

        // 推荐 (the page it opens on): the circle home's banners and hot topics.
        PostRecommendedFragment recommended = (PostRecommendedFragment) page(host, 1);
        waitFor(() -> recommended.getBannerBeans() != null && recommended.getHotAdapter().getData().size() > 1);
        assertEquals(2, recommended.getBannerBeans().size());
        assertEquals(View.VISIBLE, recommended.getView().findViewById(R.id.banner).getVisibility());
        // Half a second after its first load the page refreshes its first post list, whose posts show.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        row(host, "夏天的清爽底妆分享");

        // 圈子: recommended circles, the most members first, and the posts of the circles around them.
        CircleFragment circles = (CircleFragment) page(host, 2);
        waitFor(() -> circles.getRecommendedAdapter().getItems() != null && circles.getContentAdapter().getBeans() != null);
        // every circle (a test may have created one)
        assertEquals(StandInServer.store().all("communities").size(), circles.getRecommendedAdapter().getItems().size());
        assertEquals(1, circles.getRecommendedAdapter().getItems().get(0).getId());
        row(host, "分享护肤经验");

        // The compass opens the found circles, whose first tab (推荐) lists every circle, the most members first.
        host.findViewById(R.id.ivFind).performClick();
        Intent found = shadowOf(host).getNextStartedActivity();
        assertEquals(MyAndFoundActivity.class.getName(), found.getComponent().getClassName());
        assertEquals("select_found", found.getStringExtra("select_page"));
        Activity foundPage = Robolectric.buildActivity(MyAndFoundActivity.class, found).setup().visible().get();
        waitFor(() -> seen(foundPage, "护肤心得") && seen(foundPage, "彩妆研究所"));
    }

    /** 圈子: a login reloads the page's posts in place of those shown. */
    @Test
    public void circlePagesPostsAreReplacedNotRepeatedOnLogin() {
        AppPrefs.putString("userID", "10002");
        AppPrefs.setMarked("isLogin", true);
        CircleFragment circles = (CircleFragment) page(circleTab(), 2);
        waitFor(() -> circles.getContentAdapter() != null && circles.getContentAdapter().getBeans() != null
                && !circles.getContentAdapter().getBeans().isEmpty());
        List<?> shown = circles.getContentAdapter().getBeans();
        int posts = shown.size();
        EventBus.getDefault().post(new LoginMessage());
        waitFor(() -> circles.getContentAdapter().getBeans() != shown || shown.size() != posts);
        assertEquals(posts, circles.getContentAdapter().getBeans().size());
    }

    /** 关注: the newest answer to a question followed from its details, and the goods put in the cart. */
    @Test
    public void followPageShowsTheFollowedQuestionsAnswerAndTheGoodsInTheCart() {
        String user = Orders.newShopper();
        AskDetailsActivity question = QA.open(null, "/qa/ask/detail", "ask_id", "501");
        TextView focus = question.findViewById(com.brasanix.question_answer.R.id.focus);
        QA.tap(focus);
        waitFor(() -> "取消关注".equals(focus.getText().toString()));
        ProductDetailsActivity details = ProductDetailsActivityTest.open("G1002", com.android.live.R.id.buy_good_layout);
        ShoppingCartPopWindow popup = details.getShoppingCartPopWindow();
        ((ViewGroup) popup.getContentView().findViewById(com.android.live.R.id.layout_product_standard)).getChildAt(1).performClick();
        popup.getContentView().findViewById(com.android.live.R.id.tv_complete).performClick();
        waitFor(() -> StandInServer.store().find("shopCart", "userId", user) != null);

        View page = followPage().getWindow().getDecorView();
        waitFor(() -> {
            QA.layout(page);
            return Shop.texts(page).contains("宝宝几个月可以添加辅食？") && Shop.texts(page).contains("其他0个回答")
                    && Shop.texts(page).contains("一般满六个月开始添加") && Shop.texts(page).contains("丝绒哑光口红");
        });
    }

    /** 关注: a circle of mine with posts I have not seen is marked until I open it from there. */
    @Test
    public void followPageMarksMyCircleWithUnseenPostsUntilOpenedFromThere() {
        AppPrefs.putString("userID", "10002");
        AppPrefs.setMarked("isLogin", true);
        AppCompatActivity host = followPage();
        View page = host.getWindow().getDecorView();
        // 护肤心得 (1) has posts by others.
        waitFor(() -> myCircle(page, "护肤心得") != null);
        View circle = myCircle(page, "护肤心得");
        assertEquals(View.VISIBLE, circle.findViewById(R.id.isRead).getVisibility());
        circle.findViewById(R.id.img).performClick();
        assertEquals(CircleDetailsActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        waitFor(() -> StandInServer.store().find("userTargets", "appUserid", "10002", "targetId", "1") != null);

        View again = followPage().getWindow().getDecorView();
        waitFor(() -> myCircle(again, "护肤心得") != null && myCircle(again, "护肤心得").findViewById(R.id.isRead).getVisibility() == View.GONE);
    }

    /** The circle's item in the page's row of my circles (laid out), or null. */
    private static View myCircle(View page, String name) {
        QA.layout(page);
        View row = Me.withText(page, "我的圈子");
        View circle = row == null ? null : Me.withText((View) row.getParent().getParent(), name);
        return circle == null ? null : (View) circle.getParent();
    }

    /** The circle tab on its 关注 page. */
    private static AppCompatActivity followPage() {
        AppCompatActivity host = circleTab();
        page(host, 0);
        return host;
    }

    /** The circle tab as the main screen shows it, on a screen of its own, opened on 推荐. */
    public static AppCompatActivity circleTab() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, CircleEntranceFragment.Companion.newInstance(false, false)).commitNow();
        return host;
    }

    /** The circle tab turned to its page (0 关注, 1 推荐, 2 圈子); the page. */
    public static Fragment page(AppCompatActivity circleTab, int page) {
        ViewPager pager = circleTab.findViewById(R.id.viewpager);
        pager.setCurrentItem(page);
        return ((CircleViewPageAdapter) pager.getAdapter()).getFragments().get(page);
    }
}
