/*
 * Robolectric test that puts the circle list fragment for classification "99" into a bare activity
 * and checks that an empty reply replaces the list with the empty-page text.
 */
package com.brasanix.circle.fragment;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.brasanix.circle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CircleListTwoFragmentTest {

    /** A classification with no circles shows the empty page, not an empty list. */
    @Test
    public void classificationWithoutCirclesShowsTheEmptyPage() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CircleListTwoFragment fragment = CircleListTwoFragment.Companion.newInstance(CircleListTwoFragment.Companion.getAllItemType(), "99", true, false);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // The empty text can only appear once the fragment's request has returned. The test polls
        // until the view exists and is shown before reading it. The list is then checked to be
        // GONE rather than merely empty.
        waitFor(() -> fragment.getView().findViewById(R.id.text) != null && fragment.getView().findViewById(R.id.text).isShown());
        assertEquals("暂无内容哦", ((TextView) fragment.getView().findViewById(R.id.text)).getText().toString());
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.swipeRefreshView).getVisibility());
    }
}
