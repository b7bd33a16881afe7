/*
 * Tests BaseBeforPayActivity, the notice shown before paying: ShowInfoBeforPay starts it from a
 * game activity, it shows the text given to SetInfoStr, its sure button finishes it and calls the
 * second handler, and Back reports Cancelled to the first. The two lists record what each handler
 * receives, so the tests can count calls. SetInfoStr is static and set before ShowInfoBeforPay, so
 * the notice has its text when created.
 */
package com.garreren.gsdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.TextView;

import com.DBPay;
import com.DBPayExample;
import com.garreren.gsdk.core.pay.EPayResultStatus;
import com.garreren.gsdk.core.pay.PayInfo;
import com.garreren.gsdk.core.pay.PayResultInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NoticeTest {
    List<PayResultInfo> handled = new ArrayList<>(), called = new ArrayList<>();

    Activity show(String info) throws Exception {
        Activity game = Robolectric.buildActivity(DBPay.class).setup().get();
        BaseBeforPayActivity.SetInfoStr(info);
        // handled takes the pay handler and called the callback; swapping the arguments swaps
        // which list counts which outcome.
        BaseBeforPayActivity.ShowInfoBeforPay(game, new PayInfo(), handled::add, called::add);
        Activity notice = DBPayExample.start(shadowOf(game).getNextStartedActivity());
        assertEquals(BaseBeforPayActivity.class, notice.getClass());
        return notice;
    }

    static String text(Activity notice) {
        return ((TextView) notice.findViewById(R.id.text)).getText().toString();
    }

    @Test
    public void sureClosesAndCallsCallback() throws Exception {
        Activity notice = show("购买500钻石");
        assertEquals("购买500钻石", text(notice));
        notice.findViewById(R.id.buttonsure).performClick();
        assertTrue(notice.isFinishing());
        assertEquals(1, called.size());
        assertEquals(0, handled.size());
    }

    @Test
    public void layoutTextAndBackCancels() throws Exception {
        // Empty info leaves the layout's default text in place.
        Activity notice = show("");
        assertEquals("支付前请确认商品信息", text(notice));
        // Only ACTION_DOWN is sent; that alone must make the notice report Cancelled.
        notice.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(EPayResultStatus.Cancelled, handled.get(0).Status);
        // Back goes only to the handler, never to the callback.
        assertEquals(0, called.size());
    }
}
