/*
 * Checks that the app's launcher entry opens DBPay and that creating it records the same activity
 * both as DBPay.instance and as UnityPlayer.currentActivity. The activity is built from the
 * package's launch intent through DBPayExample.start.
 */
package com;

import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launcherStartsDBPayAsUnitysActivity() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = DBPayExample.start(launch);
        assertSame(DBPay.class, activity.getClass());
        assertSame(activity, DBPay.instance);
        assertSame(activity, UnityPlayer.currentActivity);
    }
}
