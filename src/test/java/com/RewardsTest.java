/*
 * Tests JavaPaySuccess's login rewards: success1 pays once per calendar day, success2 and success3
 * open five and ten minutes after the stored first login, and each returns 1 when granted and 0
 * otherwise, with a dialog telling the result. Time passes by rewriting the firstTime preference
 * instead of moving the clock. Each test starts with a fresh DBPay and a firstLogin call.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RewardsTest {
    @Before
    public void start() {
        Robolectric.buildActivity(DBPay.class).setup();
        JavaPaySuccess.firstLogin();
    }

    static void loggedInMinutesAgo(int minutes) {
        // 60000L keeps the product long; minutes * 60000 as int would overflow past 35791 minutes.
        // commit() writes at once, so the next reward call reads the new value.
        JavaPaySuccess.sp.edit().putLong("firstTime", System.currentTimeMillis() - minutes * 60000L).commit();
    }

    static String dialog() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void firstRewardOnceADay() {
        assertEquals(1, JavaPaySuccess.success1());
        assertEquals("100钻石领取成功", dialog());
        assertEquals(0, JavaPaySuccess.success1());
        assertEquals("今日已领取，请勿重复领取", dialog());
    }

    @Test
    public void laterRewardsWaitFiveAndTenMinutes() {
        // At zero minutes after first login, neither later reward is due.
        assertEquals(0, JavaPaySuccess.success2());
        loggedInMinutesAgo(6);
        // At six minutes success3 is still shut while success2 opens.
        assertEquals(0, JavaPaySuccess.success3());
        assertEquals(1, JavaPaySuccess.success2());
        loggedInMinutesAgo(11);
        assertEquals(1, JavaPaySuccess.success3());
    }

    @Test
    public void newDayResetsClaims() {
        assertEquals(1, JavaPaySuccess.success1());
        // Two days back puts firstTime on an earlier day, which firstLogin must treat as a new
        // day, so success1 pays again.
        loggedInMinutesAgo(2 * 24 * 60);
        JavaPaySuccess.firstLogin();
        assertEquals(1, JavaPaySuccess.success1());
    }

    @Test
    public void sameDayComparesYearToo() {
        long day = new GregorianCalendar(2025, Calendar.MARCH, 1, 1, 0).getTimeInMillis();
        // 1:00 plus 20 hours is 21:00 the same day, so true; the same date a year later must be
        // false, which a day-of-year-only check would get wrong.
        assertTrue(JavaPaySuccess.sameDay(day, day + 3600000L * 20));
        assertFalse(JavaPaySuccess.sameDay(day, new GregorianCalendar(2026, Calendar.MARCH, 1, 1, 0).getTimeInMillis()));
    }
}
