/*
 * Controls claims of six daily rewards, using per-item flags and a first-login time kept in the
 * SharedPreferences file "isfirst". firstLogin must run first. It opens sp and, on a new calendar
 * day, saves a fresh firstTime and sets all six flags back to true; any successN called before it
 * throws NullPointerException on sp. success1 and success4 check only their flag. success2 and
 * success5 also need more than five minutes since firstTime, and success3 and success6 more than
 * ten. Each returns 1 and clears its flag when the claim succeeds, returns 0 otherwise, and shows
 * the result through alert in both cases.
 */
package com;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import java.util.Calendar;

public class JavaPaySuccess {

    /**
     * Stays null until firstLogin assigns it.
     */
    public static SharedPreferences sp = null;
    /**
     * These time fields are shared scratch values that every call overwrites. They hold nothing
     * between calls that any method relies on.
     */
    public static long firstTime;
    public static long nextTime;
    public static long payTime;
    public static boolean isok1,isok2,isok3,isok4,isok5,isok6;


    public static int success1() {
        //100钻石
        int r = 0;
        // The default of true means a flag that was never written counts as not yet claimed.
        isok1 = sp.getBoolean("isok1", true);

        if (isok1) {
            r = 1;
            // commit writes synchronously, so the claim is stored before 1 is returned and a
            // repeat call the same day sees false.
            sp.edit().putBoolean("isok1", false).commit();
            alert("100钻石领取成功");
            return r;
        } else {
            r = 0;
            alert("今日已领取，请勿重复领取");
            return r;
        }


    }

    public static int success4() {
        int r = 0;
        isok4 = sp.getBoolean("isok4", true);
        firstTime = sp.getLong("firstTime", 0);
        nextTime = System.currentTimeMillis();
        payTime = nextTime - firstTime;


        if (isok4) {
            r = 1;
            sp.edit().putBoolean("isok4", false).commit();
            alert("10000金币领取成功");
            return r;
        } else {
            r = 0;
            alert("今日已领取，请勿重复领取");
            return r;
        }
    }

    public static int success2() {
        //230钻石
        int r = 0;
        isok2 = sp.getBoolean("isok2", true);
        firstTime = sp.getLong("firstTime", 0);
        nextTime = System.currentTimeMillis();
        payTime = nextTime - firstTime;
        // 1000 * 60 * 5 is 300000 ms. If firstTime was saved when the game opened, a claim made
        // four minutes later fails and one made six minutes later succeeds, provided isok2 is
        // still true.
        if (payTime > 1000 * 60 * 5 && isok2) {
            r = 1;
            sp.edit().putBoolean("isok2", false).commit();
            alert("230钻石领取成功");
            return r;
        } else {
            r = 0;
            alert("登录时间过短或今日已领取");
            return r;
        }


    }

    public static int success5() {
        int r = 0;

        isok5 = sp.getBoolean("isok5", true);
        firstTime = sp.getLong("firstTime", 0);
        nextTime = System.currentTimeMillis();
        payTime = nextTime - firstTime;
        Log.d("dog","firstTime=="+firstTime+"    nextTime==="+nextTime+"    payTime=="+payTime);
        if (payTime > 1000 * 60 * 5 && isok5) {
            r = 1;
            sp.edit().putBoolean("isok5", false).commit();
            alert("20000金币领取成功");
            return r;
        } else {
            r = 0;
            alert("登录时间过短或今日已领取");

            return r;
        }


    }

    public static int success3() {
        //500钻石
        int r = 0;

        isok3 = sp.getBoolean("isok3", true);
        firstTime = sp.getLong("firstTime", 0);
        nextTime = System.currentTimeMillis();
        payTime = nextTime - firstTime;
        // 1000 * 60 * 10 is 600000 ms, so these rewards need twice the wait of success2 and
        // success5.
        if (payTime > 1000 * 60 * 10 && isok3) {
            r = 1;
            sp.edit().putBoolean("isok3", false).commit();
            alert("500钻石领取成功");
            return r;
        } else {
            r = 0;
            alert("登录时间过短或今日已领取");

            return r;
        }


    }

    public static int success6() {
        int r = 0;
        isok6 = sp.getBoolean("isok6", true);
        firstTime = sp.getLong("firstTime", 0);
        nextTime = System.currentTimeMillis();
        payTime = nextTime - firstTime;
        if (payTime > 1000 * 60 * 10 && isok6) {
            r = 1;
            sp.edit().putBoolean("isok6", false).commit();
            alert("30000金币领取成功");
            return r;
        } else {
            r = 0;
            alert("登录时间过短或今日已领取");

            return r;
        }


    }

    public static void alert(final String message) {
        // The dialog is built inside runOnUiThread. It runs at once if the caller is already on
        // the UI thread and is posted there otherwise, so any thread can call alert.
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(UnityPlayer.currentActivity);
                builder.setTitle("提示")
                        .setMessage(message)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                builder.show();

            }
        });
    }

    public static void firstLogin() {

        Log.d("dog","firstLogin");
        // MODE_PRIVATE keeps the file readable by this app only. The same file is opened on every
        // login, so the flags persist across launches.
        sp = UnityPlayer.currentActivity.getSharedPreferences("isfirst", Context.MODE_PRIVATE);

        firstTime = sp.getLong("firstTime", 0);

        nextTime = System.currentTimeMillis();

        // On the very first run, the stored firstTime defaults to 0, which falls on a different
        // day from now. That first run therefore takes the reset branch and saves both the time
        // and the flags.
        if (!sameDay(firstTime, nextTime)) {
            Log.d("dog","不是同一天");
            // firstTime is reset only on the first login of each calendar day. The five- and
            // ten-minute waits therefore count from that login, not from the current session.
            sp.edit().putLong("firstTime", System.currentTimeMillis()).commit();
            sp.edit().putBoolean("isok1", true).commit();
            sp.edit().putBoolean("isok2", true).commit();
            sp.edit().putBoolean("isok3", true).commit();
            sp.edit().putBoolean("isok4", true).commit();
            sp.edit().putBoolean("isok5", true).commit();
            sp.edit().putBoolean("isok6", true).commit();
        } else {
            Log.d("dog","是同一天");
            if (firstTime == 0) {
                sp.edit().putLong("firstTime", System.currentTimeMillis()).commit();
            }
        }
    }

    /**
     * Compares year and day-of-year in the device's default time zone. For example, 23:59 and
     * 00:01 the next day count as different days even though only two minutes apart.
     */
    public static boolean sameDay(long t1, long t2) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(t1);
        int year1 = calendar.get(Calendar.YEAR);
        int day1 = calendar.get(Calendar.DAY_OF_YEAR);
        calendar.setTimeInMillis(t2);
        int year2 = calendar.get(Calendar.YEAR);
        int day2 = calendar.get(Calendar.DAY_OF_YEAR);
        return year1 == year2 && day1 == day2;
    }


}
