/*
 * Runnable walkthrough that prints instead of asserting, so the flow can be watched end to end. It
 * opens the app from the package's launch intent, claims the login rewards, buys item 3 and hands
 * the pay screen's answer back, then shows the pre-pay notice and presses its sure button. The
 * other tests reuse start() to build whichever activity an intent names.
 */
package com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.garreren.gsdk.core.BaseBeforPayActivity;
import com.garreren.gsdk.core.R;
import com.garreren.gsdk.core.pay.IPayHandler;
import com.garreren.gsdk.core.pay.PayInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** The start: plays the hosts' part (Android's launcher and activity manager, the game's Unity scripts). */
@RunWith(RobolectricTestRunner.class)
public class DBPayExample {
    @Test
    public void run() throws Exception {
        // Sends Android log output, including the Unity messages, to stdout so it interleaves with
        // the printed steps.
        ShadowLog.stream = System.out;
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity game = start(launch);

        JavaPaySuccess.firstLogin();
        claim("success1", JavaPaySuccess.success1());
        // A second claim on the same day returns 0 and shows the already-claimed dialog.
        claim("success1", JavaPaySuccess.success1());
        claim("success2", JavaPaySuccess.success2());

        DBPay.success(3);
        IntentForResult asked = shadowOf(game).getNextStartedActivityForResult();
        System.out.println("order: " + asked.intent.getStringExtra("order"));
        Activity pay = start(asked.intent);
        shadowOf(game).receiveResult(asked.intent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());

        // The handler only hears of a cancel; pressing sure below reaches the callback instead, as
        // NoticeTest checks.
        IPayHandler handler = info -> System.out.println("handler: " + info.Status);
        IPayHandler callback = info -> System.out.println("callback called");
        BaseBeforPayActivity.SetInfoStr("即将购买 500钻石，价格 3 元");
        BaseBeforPayActivity.ShowInfoBeforPay(game, new PayInfo(), handler, callback);
        Activity notice = start(shadowOf(game).getNextStartedActivity());
        System.out.println("notice: " + ((TextView) notice.findViewById(R.id.text)).getText());
        notice.findViewById(R.id.buttonsure).performClick();
        System.out.println("notice closed: " + notice.isFinishing());
    }

    public static Activity start(Intent intent) throws Exception {
        // Works only for explicit intents: an implicit one has a null component and this throws
        // NullPointerException; asSubclass throws ClassCastException if the class is not an
        // Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The intent becomes the activity's getIntent(), and setup() runs it through create, start
        // and resume, so any result set in onCreate is ready on return.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void claim(String reward, int got) {
        // Shows the message of whichever dialog was shown last, so it must follow the claim it
        // reports.
        System.out.println(reward + "() = " + got + ", dialog: "
                + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }
}
