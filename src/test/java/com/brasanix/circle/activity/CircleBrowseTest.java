package com.brasanix.circle.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brasanix.tools.prefs.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.robolectric.Shadows.shadowOf;

/** The circle pages the circle tab opens for browsing and a circle's details, fed by the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CircleBrowseTest {

    @Before
    public void login() {
        AppPrefs.putString("userID", "10002");
        AppPrefs.setMarked("isLogin", true);
    }

    @Test
    public void allCirclesHaveATabPerClassification() {
        Activity activity = open(AllCircleTwoActivity.class, new Intent());
        waitFor(() -> shows(activity, "美妆") && shows(activity, "母婴"));
    }

    @Test
    public void rankPutsTheTopThreeOnThePodium() {
        Activity activity = open(CircleMainRankActivity.class, new Intent());
        waitFor(() -> shows(activity, "小美") && shows(activity, "小雨") && shows(activity, "糖糖"));
    }

    @Test
    public void noviceGuideHasATabPerCategory() {
        Activity activity = open(NoviceMustActivity.class, new Intent().putExtra("modelName", "新手必看").putExtra("modelFlag", "1"));
        waitFor(() -> shows(activity, "全部") && shows(activity, "美妆") && shows(activity, "母婴"));
    }

    @Test
    public void joiningFromTheDetailsPageMakesAMember() {
        // 说走就走 lets anyone in (its join type is 0); 10002 is not a member yet.
        Activity activity = open(CircleDetailsActivity.class, new Intent().putExtra("circle_id", "5"));
        waitFor(() -> shows(activity, "说走就走"));
        activity.findViewById(com.brasanix.circle.R.id.join).performClick();
        waitFor(() -> StandInServer.store().findAll("communityMembers", "appUserid", "10002").stream()
                .anyMatch(member -> "5".equals(member.get("communityId").getAsString())));
    }

    @Test
    public void detailsOpenTheMembers() {
        Activity details = open(CircleDetailsActivity.class, new Intent().putExtra("circle_id", "1"));
        waitFor(() -> shows(details, "护肤心得"));
        details.findViewById(com.brasanix.circle.R.id.human_root).performClick();
        Intent next = shadowOf(details).getNextStartedActivity();
        Activity members = Robolectric.buildActivity(CircleMembersActivity.class, next).setup().visible().get();
        waitFor(() -> shows(members, "小雨") && shows(members, "糖糖"));
    }

    @Test
    public void detailsOpenTheWeChatGroups() {
        Activity details = open(CircleDetailsActivity.class, new Intent().putExtra("circle_id", "1"));
        waitFor(() -> shows(details, "护肤心得"));
        details.findViewById(com.brasanix.circle.R.id.wx_icon).performClick();
        Intent next = shadowOf(details).getNextStartedActivity();
        Activity groups = Robolectric.buildActivity(GroupListActivity.class, next).setup().visible().get();
        waitFor(() -> shows(groups, "护肤心得一群"));
    }

    @Test
    public void detailsOpenTheWeChatGroupCode() {
        Activity details = open(CircleDetailsActivity.class, new Intent().putExtra("circle_id", "1"));
        waitFor(() -> shows(details, "护肤心得"));
        details.findViewById(com.brasanix.circle.R.id.icoFloatingWx).performClick();
        Intent next = shadowOf(details).getNextStartedActivity();
        Activity code = Robolectric.buildActivity(WXGroupActivity.class, next).setup().visible().get();
        waitFor(() -> shows(code, "护肤心得一群") && shows(code, "扫码进群"));
    }

    static Activity open(Class<? extends Activity> screen, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras);
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    static boolean shows(Activity activity, String text) {
        return texts(activity).stream().anyMatch(t -> t.contains(text));
    }

    /** The texts of the visible text views, lists and pages included. */
    static List<String> texts(Activity activity) {
        List<String> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), found);
        return found;
    }

    private static void collect(View view, List<String> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
