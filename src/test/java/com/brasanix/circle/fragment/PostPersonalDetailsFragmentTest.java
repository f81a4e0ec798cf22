/*
 * Checks two post lists built on RecommendedAdapter: another user's details page and the current
 * user's dynamics page. Both tests log in as 10002 first. Each then reads the post ids from the
 * activity's first fragment through postIds, which waits for the adapter's data and for rows on
 * screen.
 */
package com.brasanix.circle.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.brasanix.circle.R;
import com.brasanix.circle.activity.MyDynamicActivity;
import com.brasanix.circle.activity.PersonalDetailsActivity;
import com.brasanix.circle.adapter.RecommendedAdapter;
import com.brasanix.circle.bean.RecommendedBean;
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
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PostPersonalDetailsFragmentTest {

    @Before
    public void logIn() {
        AppPrefs.putString("userID", "10002");
        AppPrefs.setMarked("isLogin", true);
    }

    /** Another user's page lists that user's posts, the newest first. */
    @Test
    public void personalDetailsListTheUsersPosts() {
        // 10003 is not the logged-in user, so this page shows that user's posts, expected as ids
        // [5, 2], newest first.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalDetailsActivity.class)
                .putExtra(PersonalDetailsActivity.USER_ID, "10003");
        PersonalDetailsActivity activity = Robolectric.buildActivity(PersonalDetailsActivity.class, intent).setup().get();
        assertEquals("[5, 2]", postIds(activity.getSupportFragmentManager().getFragments().get(0)).toString());
    }

    /** My dynamics list my own posts, the newest first. */
    @Test
    public void myDynamicsListMyPosts() {
        MyDynamicActivity activity = Robolectric.buildActivity(MyDynamicActivity.class).setup().get();
        // seeded 4 and 1, and any that other tests in this JVM released as this user
        List<Integer> mine = new ArrayList<>();
        // The expected ids come from the server's own note store: every note by 10002, sorted by
        // createTime descending as strings. Posts released by earlier tests in the same JVM are
        // therefore counted too. String order matches time order only while every createTime uses
        // one fixed-width format.
        StandInServer.store().findAll("notes", "appUserid", "10002").stream()
                .sorted((a, b) -> b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString()))
                .forEach(n -> mine.add(n.get("id").getAsInt()));
        assertEquals(mine, postIds(activity.getSupportFragmentManager().getFragments().get(0)));
    }

    private static List<Integer> postIds(Fragment page) {
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        // The beans list may still be null before the request returns, so the null check must come
        // before the size check.
        waitFor(() -> ((RecommendedAdapter) list.getAdapter()).getRecommendedBeans() != null
                && ((RecommendedAdapter) list.getAdapter()).getRecommendedBeans().size() > 0);
        // and shows them as rows
        waitFor(() -> list.getChildCount() > 1);
        List<Integer> ids = new ArrayList<>();
        for (RecommendedBean.ResultBean post : ((RecommendedAdapter) list.getAdapter()).getRecommendedBeans()) {
            ids.add(post.getId());
        }
        return ids;
    }
}
