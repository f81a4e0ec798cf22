package com.brasanix.circle.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.brasanix.circle.R;
import com.brasanix.circle.activity.AnnouncementManageActivity;
import com.brasanix.circle.activity.SearchCircleActivity;
import com.brasanix.personal.Me;
import com.brasanix.tools.prefs.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;

/** The post lists on fragment_recommended show their posts as rows. */
@RunWith(RobolectricTestRunner.class)
public class PostListFragmentsTest {

    @Before
    public void logIn() {
        AppPrefs.putString("userID", "10002");
        AppPrefs.setMarked("isLogin", true);
    }

    /** The announcement page lists the circle's notice posts. */
    @Test
    public void announcementPageListsTheNotices() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnnouncementManageActivity.class).putExtra("circle_id", "1");
        Activity activity = Robolectric.buildActivity(AnnouncementManageActivity.class, intent).setup().get();
        waitForRows(activity);
    }

    /** The search's content tab lists the posts holding the word. */
    @Test
    public void searchListsThePostsOfTheWord() {
        SearchCircleActivity activity = Robolectric.buildActivity(SearchCircleActivity.class).setup().get();
        EditText edit = activity.findViewById(R.id.edit);
        edit.setText("防晒");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForRows(activity);
    }

    /** Waits until the page's post list, laid out on a phone screen, shows more than one row. */
    static void waitForRows(Activity activity) {
        waitFor(() -> {
            Me.layOut(activity.getWindow().getDecorView());
            RecyclerView list = activity.findViewById(R.id.recyclerView);
            return list != null && list.getChildCount() > 1;
        });
    }
}
