package com.brasanix.personal.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brasanix.personal.Me;
import com.brasanix.personal.R;
import com.brasanix.personal.dialog.LuckyDrawDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import server.StandInServer;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LuckyDrawActivityTest {

    /**
     * Me.login gets the test's user id before SignInActivity is built and started by setup(), and
     * the started page is returned.
     */
    private static SignInActivity signIn(String userId) {
        Me.login(userId);
        return Robolectric.buildActivity(SignInActivity.class).setup().get();
    }

    /** Sign in -> the lucky draw: the last chance is drawn and its prize shown; with none left, the page of more chances opens. */
    @Test
    public void theLastChanceIsDrawnThenMoreChancesAreOffered() {
        // drawTimes is set to 1 on the stored user before the page loads, so the counter starts at
        // "1" and one click spends the last chance.
        StandInServer.store().find("users", "userId", "10015").addProperty("drawTimes", 1);
        SignInActivity signIn = signIn("10015");
        signIn.findViewById(R.id.vote_layout).performClick();
        LuckyDrawActivity draw = Me.<LuckyDrawActivity>next(signIn).get();
        TextView left = draw.findViewById(R.id.number);
        waitFor(() -> "1".equals(left.getText().toString()));

        draw.findViewById(R.id.lucky_button).performClick();
        waitFor(() -> {
            // The main looper is idled 200 ms on each poll, so work the page posts with a delay
            // runs between checks.
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            return "0".equals(left.getText().toString());
        });
        assertTrue(ShadowDialog.getLatestDialog() instanceof LuckyDrawDialog);
        assertEquals(1, StandInServer.store().findAll("drawRecords", "userId", "10015").size());
        // One draw record and drawTimes 0 afterwards show the single click was counted exactly
        // once in the store.
        assertEquals(0, StandInServer.store().find("users", "userId", "10015").get("drawTimes").getAsInt());

        draw.findViewById(R.id.lucky_button).performClick();
        // With no chances left the second click opens a dialog instead of drawing; its get_chance
        // view leads to the chances page.
        ShadowDialog.getLatestDialog().findViewById(R.id.get_chance).performClick();
        LuckDrawTimeActivity chances = Me.<LuckDrawTimeActivity>next(draw).get();
        waitFor(() -> chances.findViewById(R.id.health_layout).getVisibility() == View.GONE);
    }

    /** Sign in -> the draw records: a won good is confirmed for delivery to the default address. */
    @Test
    public void aWonGoodIsConfirmedToTheDefaultAddress() {
        SignInActivity signIn = signIn("10001");
        signIn.findViewById(R.id.layout_signin_recordaward).performClick();
        RecordAwardActivity records = Me.<RecordAwardActivity>next(signIn).get();
        RecyclerView list = records.findViewById(R.id.base_recycler);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The two records come in no fixed order: row 0 is used if its type is "goods", otherwise
        // row 1.
        int row = "goods".equals(records.records.get(0).getType()) ? 0 : 1;
        Me.layOut(list);
        list.getChildAt(row).performClick();
        WinningMessageConfirmActivity confirm = Me.<WinningMessageConfirmActivity>next(records).get();
        // Confirm is pressed only after the page holds a non-empty addressId, which the stored
        // record must then carry.
        waitFor(() -> confirm.addressId != null && !confirm.addressId.isEmpty());

        confirm.findViewById(R.id.confirm).performClick();
        waitFor(confirm::isFinishing);
        JsonObject record = StandInServer.store().find("drawRecords", "id", "1");
        assertEquals(3, record.get("status").getAsInt());
        assertEquals(confirm.addressId, record.get("addressId").getAsString());
    }

    /** With no saved address the winning page asks for one: confirm and a nameless address are refused, a full one is saved and used. */
    @Test
    public void theWinningPageTakesANewAddressWhenNoneIsSaved() {
        JsonObject won = new JsonObject();
        // The record takes its id from nextId and is added with status 2 and the barcode later
        // passed as the goods_code extra.
        won.addProperty("id", StandInServer.store().nextId("drawRecords", "id"));
        won.addProperty("userId", "10013");
        won.addProperty("type", "goods");
        won.addProperty("barcode", "G1002");
        won.addProperty("status", 2);
        StandInServer.store().add("drawRecords", won);
        Me.login("10013");
        WinningMessageConfirmActivity confirm = Robolectric.buildActivity(WinningMessageConfirmActivity.class, new Intent()
                .putExtra("goods_code", "G1002").putExtra("recordId", won.get("id").getAsString())).setup().get();
        waitFor(() -> confirm.editAddressView.getVisibility() == View.VISIBLE);
        confirm.findViewById(R.id.confirm).performClick();
        // The toast is read right after the click, with no wait, so this refusal has to be shown
        // before any request returns.
        assertEquals("请填写地址", ShadowToast.getTextOfLatestToast());
        confirm.findViewById(R.id.tv_save_user_info).performClick();
        assertEquals(confirm.getString(R.string.please_input_person), ShadowToast.getTextOfLatestToast());

        confirm.nameEdit.setText("小雨");
        confirm.phoneEdit.setText("13800000003");
        confirm.addressEdit.setText("解放路3号");
        // The region is picked through user_region_layout and the view showing 确定 before saving,
        // so name, phone, detail and region are all filled.
        confirm.findViewById(R.id.user_region_layout).performClick();
        Me.withText(confirm.getWindow().getDecorView(), "确定").performClick();
        confirm.findViewById(R.id.tv_save_user_info).performClick();
        waitFor(() -> confirm.addressId != null && !confirm.addressId.isEmpty());
        // The page's addressId must equal the id of the address the store now holds for 10013.
        assertEquals(confirm.addressId, StandInServer.store().find("addresses", "userId", "10013").get("id").getAsString());
        confirm.findViewById(R.id.confirm).performClick();
        waitFor(confirm::isFinishing);
        assertEquals(3, won.get("status").getAsInt());
    }
}
