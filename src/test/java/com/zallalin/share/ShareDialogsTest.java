/*
 * Shows the share menu dialog on an AppCompat activity and checks that a tapped entry is reported
 * with the number passed in and the entry's icon. It then shares a note to WeChat on a device
 * without WeChat. That part expects a toast saying so, with no success and no failure code 1
 * reaching the status listener.
 */
package com.zallalin.share;

import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import com.zallalin.share.bean.ShareBean;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ShareDialogsTest {

    @Test
    public void pickedShareEntryIsReportedAndTheShareResultShown() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> reports = new ArrayList<>();
        // The third argument, 7, comes back as the first value of each report, so tapping the
        // first entry gives 7 and the WeChat icon.
        ShareDialogsKtKt.menuDialog(activity, 0, 7,
                new ArrayList<>(Arrays.asList("微信", "复制链接")),
                new ArrayList<>(Arrays.asList(R.drawable.share_wx_p, R.drawable.share_copy_p)), activity,
                (index, resId) -> reports.add(index + ":" + resId));
        // The panel is added as a fragment; its view is read only after the fragment exists.
        waitFor(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        DialogFragment panel = (DialogFragment) activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView entries = panel.getDialog().findViewById(R.id.recycler_view);
        // Both entries must be laid out before one is tapped.
        waitFor(() -> entries.getChildCount() == 2);

        entries.getChildAt(0).performClick();
        assertEquals(Arrays.asList("7:" + R.drawable.share_wx_p), reports);

        ShareBean bean = new ShareBean();
        bean.setTitle("一篇笔记");
        bean.setContent("内容");
        bean.setShare_media(SHARE_MEDIA.WEIXIN);
        // Each status call is recorded so the end check can see which ones happened.
        ShareUtilsKtKt.share8(activity, bean, new OnShareStatusListener() {
            public void onStart() {
                reports.add("start");
            }

            public void onSuccess() {
                reports.add("success");
            }

            public void onFailure(int code) {
                reports.add("failure " + code);
            }
        });
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // WeChat is not on this phone: the page says so, and the share is neither done nor failed.
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        // The report list doubles as the failure message.
        assertTrue(reports.toString(), !reports.contains("success") && !reports.contains("failure 1"));
    }
}
