/*
 * Tests the TDialog builder, its list variant and PointDialog on one shared visible
 * AppCompatActivity. Each builder takes the fragment manager, a layout resource and listeners, and
 * create() then show() adds the dialog. The main looper is idled so the fragment transaction has
 * run before any view is read.
 */
package com.brasanix.customviews.dialog;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brasanix.customviews.R;
import com.brasanix.customviews.dialog.base.TBaseAdapter;
import com.brasanix.customviews.dialog.base.BindViewHolder;
import com.brasanix.customviews.dialog.list.TListDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TDialogTest {

    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();

    @Test
    public void showsItsBoundViewsAndReportsTheClickedOnes() {
        // The array lets the listener lambda store the id of the clicked view.
        final int[] clicked = {0};
        TDialog dialog = new TDialog.Builder(activity.getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_live_punish)
                .setOnBindViewListener(holder -> holder.setText(R.id.tvContent, "Hello"))
                .addOnClickListener(R.id.btnOk)
                .setOnViewClickListener((holder, view, tDialog) -> {
                    clicked[0] = view.getId();
                    // Dismissing inside the listener removes the fragment, which is why no
                    // fragment tagged "TDialog" is found afterwards.
                    tDialog.dismiss();
                })
                .create()
                .show();
        ShadowLooper.idleMainLooper();

        assertTrue(dialog.getDialog().isShowing());
        assertEquals("Hello", ((TextView) dialog.getView().findViewById(R.id.tvContent)).getText().toString());
        dialog.getView().findViewById(R.id.btnOk).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.btnOk, clicked[0]);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("TDialog"));
    }

    @Test
    public void aDialogOnAScreenThatIsRebuiltClosesInsteadOfFailing() {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup().visible();
        new TDialog.Builder(screen.get().getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_live_punish)
                .create()
                .show();
        ShadowLooper.idleMainLooper();
        // recreate() destroys the activity and builds a new one with a fresh fragment manager. The
        // dialog must not reappear in it.
        screen.recreate();
        ShadowLooper.idleMainLooper();

        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("TDialog"));
    }

    @Test
    public void theListDialogBindsEachItemAndReportsTheTappedOne() {
        final String[] tapped = {null};
        TListDialog dialog = new TListDialog.Builder(activity.getSupportFragmentManager())
                .setListLayoutRes(R.layout.activity_picker, LinearLayoutManager.VERTICAL, null)
                .setAdapter(new TBaseAdapter<String>(R.layout.adapter_select_filter, Arrays.asList("first", "second")) {
                    @Override
                    protected void onBind(BindViewHolder holder, int position, String item) {
                        holder.setText(R.id.tv_filter, item);
                    }
                })
                .setOnAdapterItemClickListener((holder, position, item, tDialog) -> tapped[0] = (String) item)
                .create();
        dialog.show();
        ShadowLooper.idleMainLooper();

        RecyclerView list = dialog.getView().findViewById(R.id.recycler_view);
        // The list is measured and laid out by hand at 300 by 600 so its rows exist as children.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(300, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(600, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 600);
        assertEquals("second", ((TextView) list.getChildAt(1).findViewById(R.id.tv_filter)).getText().toString());
        // Tapping row 1 hands the listener the item "second". The dialog stays open because this
        // listener never dismisses it.
        list.getChildAt(1).performClick();
        assertEquals("second", tapped[0]);
        assertFalse(dialog.isHidden());
    }

    @Test
    public void thePointDialogShowsThePointsGained() {
        PointDialog dialog = new PointDialog(activity);
        // showPoint adds a plus sign before the number, so "5" shows as "+5".
        dialog.showPoint("5");
        assertTrue(dialog.isShowing());
        assertEquals("+5", ((TextView) dialog.findViewById(R.id.tv_point)).getText().toString());
    }
}
