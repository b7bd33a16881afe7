/*
 * Turns a numeric product choice from the Unity side into a product id, name and price, launches
 * DangBeiPayActivity with them, and reports the outcome to the Unity object "BuyButtonScript". The
 * static fields carry the chosen product from success through pay to onActivityResult. Call
 * success only after onCreate has set instance, because pay and the result handling use instance
 * as their context.
 */
package com;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.dangbei.dangbeipaysdknew.DangBeiPayActivity;
import com.unity3d.player.UnityPlayer;
import com.yougu.devildom.GameActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DBPay extends GameActivity {
    /**
     * Assigned in onCreate. A call to success before any DBPay has been created reaches pay with
     * instance null and throws NullPointerException.
     */
    public static DBPay instance;
    public static String pid = "";
    // 商品名字
    public static String name = "";
    /**
     * The value passed to success, as text. onActivityResult sends it back to Unity on a
     * successful payment, so success(3) later reports "3".
     */
    public static String num;
    // 价格
    public static String price = "1";
    public static String methodParam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;

    }

    public static void success(int result) {
        Log.d("dog", "被调用");

        // Set before the branches, so a value that matches no branch is still recorded and
        // reported.
        num = String.valueOf(result);

        // Values outside 1 to 6 match no branch. pid, name and price then keep the previous call's
        // values, or "", "" and "1" if there was none, and pay still runs.
        if (result == 1) {
            name = "100钻石";
            price = "1";
            pid = "1207727";


        }
        if (result == 2) {
            name = "230钻石";
            price = "2";
            pid = "1207728";
        }
        if (result == 3) {
            name = "500钻石";
            price = "3";
            pid = "1207729";

        }
        if (result == 4) {
            name = "20000金币";
            price = "1";
            pid = "1207731";

        }
        if (result == 5) {
            name = "50000金币";
            price = "2";
            pid = "1207732";

        }
        if (result == 6) {
            name = "12000金币";
            price = "3";
            pid = "1207733";

        }
        pay();
    }





    public static void pay() {
        Intent intent = new Intent();
        intent.setClass(instance, DangBeiPayActivity.class);
        intent.putExtra("PID", pid);// 商品ID号
        // 商品名字
        intent.putExtra("Pname", name);
        // 价格
        intent.putExtra("Pprice", price);
        intent.putExtra("Pdesc", "获得" + name);// 商品描述
        intent.putExtra("Pchannel", "DB_znds_pay ");// 计费点
        Date date = new Date();
        // The order number is the current time formatted as a 17-digit string, from year down to
        // milliseconds, in the device's default time zone. Two orders made in the same millisecond
        // get the same number.
        intent.putExtra("order", new SimpleDateFormat("yyyyMMddHHmmssSSS")
                .format(date));// 订单号
        intent.putExtra("extra", "kunjingqiusheng");// 附加信息
        intent.putExtra("isContract", "0");

        // Request code 0 is the value onActivityResult checks to recognise this payment.
        instance.startActivityForResult(intent, 0);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("start", "resultCode====" + resultCode);
        Log.d("start", "requestCode====" + requestCode);
        if (requestCode == 0 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            int back = bundle.getInt("back");
            String outtrandno = bundle.getString("Out_trade_no");
            // getInt returns 0 when "back" is missing, so only an explicit 1 counts as success.
            // Any other value sends "1000" to Unity in place of the product number.
            if (back == 1) {
                UnityPlayer.UnitySendMessage("BuyButtonScript", "callback", num);
                Toast.makeText(instance, "支付成功", Toast.LENGTH_SHORT).show();
            } else {
                UnityPlayer.UnitySendMessage("BuyButtonScript", "callback", "1000");
                Toast.makeText(instance, "支付失败", Toast.LENGTH_SHORT).show();
            }
            Log.d("start", "PaySuccess==" + back);
        }else {
            UnityPlayer.UnitySendMessage("BuyButtonScript", "callback", "1000");
            Toast.makeText(instance, "支付失败", Toast.LENGTH_SHORT).show();
        }


    }



}
