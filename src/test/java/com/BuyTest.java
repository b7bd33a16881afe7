/*
 * Tests DBPay's purchase round trip: DBPay.success(item) starts a pay screen for a result, and the
 * result fed back decides what Unity is sent and which toast shows. Each test builds a fresh
 * DBPay, triggers a buy, takes the started intent from the shadow, then returns either the pay
 * screen's own result or a hand-made one. Outcomes are read from the log tag Unity, where
 * UnityPlayer here writes each message, and from the latest toast.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.text.SimpleDateFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BuyTest {
    /**
     * JUnit makes a new instance per test, so every test gets its own resumed DBPay; since
     * DBPay.success is static, buy() expects it to start the pay screen from this newest activity,
     * which LaunchTest shows becomes DBPay.instance.
     */
    DBPay game = Robolectric.buildActivity(DBPay.class).setup().get();

    IntentForResult buy(int item) {
        DBPay.success(item);
        return shadowOf(game).getNextStartedActivityForResult();
    }

    String unity() {
        return ShadowLog.getLogsForTag("Unity").toString();
    }

    @Test
    public void unpaidAnswerSends1000() throws Exception {
        long before = System.currentTimeMillis();
        IntentForResult asked = buy(3);
        // The order extra must parse as yyyyMMddHHmmssSSS and fall between the clock readings
        // before and after the buy, so it is a timestamp taken at request time.
        long order = new SimpleDateFormat("yyyyMMddHHmmssSSS").parse(asked.intent.getStringExtra("order")).getTime();
        assertTrue(order >= before && order <= System.currentTimeMillis());
        // Request code 0 is what the pay request must use for the result to come back to DBPay.
        assertEquals(0, asked.requestCode);
        Bundle extras = asked.intent.getExtras();
        assertEquals("1207729", extras.getString("PID"));
        assertEquals("500钻石", extras.getString("Pname"));
        assertEquals("3", extras.getString("Pprice"));
        assertEquals("获得500钻石", extras.getString("Pdesc"));
        // Runs the pay screen named by the intent; its answer here is unpaid, so the path under
        // test is the failure one.
        Activity pay = DBPayExample.start(asked.intent);
        // Feeds that screen's result code and data back to game, as Android would on return.
        shadowOf(game).receiveResult(asked.intent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        // The log text doubles as the assert message, so a failure shows what Unity actually got;
        // an unpaid answer sends 1000 instead of the item.
        assertTrue(unity(), unity().contains("BuyButtonScript.callback(1000)"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paidAnswerSendsItemAndCancelSends1000() {
        IntentForResult asked = buy(2);
        shadowOf(game).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra("back", 1));
        assertTrue(unity(), unity().contains("BuyButtonScript.callback(2)"));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());

        // Clears the first buy's Unity log, so the 1000 check below can only match the cancel.
        ShadowLog.reset();
        asked = buy(5);
        // A cancel with null data must still count as failure and send 1000 rather than throw.
        shadowOf(game).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        assertTrue(unity(), unity().contains("BuyButtonScript.callback(1000)"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }
}
