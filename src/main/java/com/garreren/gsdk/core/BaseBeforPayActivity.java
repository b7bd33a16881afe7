/*
 * Shows a confirmation screen before a payment. ShowInfoBeforPay saves the context, pay info and
 * two handlers in static fields and starts this activity. The activity shows infostr if it has
 * been set. Its button closes the screen and calls callback with a new PayResultInfo; the Back key
 * reports Cancelled to ygPayHandler. All state is static, so a second call overwrites the handlers
 * of a flow still in progress.
 */
package com.garreren.gsdk.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garreren.gsdk.core.pay.EPayResultStatus;
import com.garreren.gsdk.core.pay.IPayHandler;
import com.garreren.gsdk.core.pay.PayInfo;
import com.garreren.gsdk.core.pay.PayResultInfo;

public class BaseBeforPayActivity extends Activity {
	 public static String TAG = BaseBeforPayActivity.class.getSimpleName();
	 /**
	  * Must be set through SetInfoStr before the activity is created. While it is empty, the
	  * layout's own text is left as is.
	  */
	 private static String infostr = "";
	 public static void SetInfoStr(String info)
	 {
		 infostr = info;
	 }
	    public static void ShowInfoBeforPay(Context context, PayInfo payInfo, IPayHandler ygPayHandler, IPayHandler callback) {
	        curContext = context;
	        curPayInfo = payInfo;
	        curYGPayHandler = ygPayHandler;
	        CallBack = callback;
	        Log.i(TAG, "BaseBeforPayActivity + ShowInfoBeforPay  ");
	        Intent intent = new Intent(context, BaseBeforPayActivity.class);
	        context.startActivity(intent);
	    }

	    private static Context curContext;
	    private static PayInfo curPayInfo;
	    private static IPayHandler curYGPayHandler;
	    private static IPayHandler CallBack;

	    private Button buttonsure;


		private TextView text;
	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        Log.i(TAG, " !! BaseBeforPayActivitv + onCreate ");
	        setContentView(R.layout.base_befor_pay_test_a);
	        buttonsure = findViewById(R.id.buttonsure);
	        // Giving the button focus at the start lets a key press confirm without moving focus
	        // first.
	        buttonsure.requestFocus();
	        // Touches outside the window do not close it, so the button and the Back key are the
	        // only ways out.
	        this.setFinishOnTouchOutside(false);
	        text = findViewById(R.id.text);
	        if(!infostr.equals(""))
	        {
	        	text.setText(infostr);
	        }
	        buttonsure.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View v) {
	                Log.i(TAG, "!! BeforPayActivity + onCreate + buttonsure");
	                // finish only schedules the activity to close, so the callback on the next
	                // line still runs.
	                finish();
					CallBack.Callback(new PayResultInfo());
	            }
	        });


	    }
	    @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	        // The Cancelled result goes to curYGPayHandler, not to CallBack. The key is still
	        // passed to super, which by default closes the activity.
	        if (keyCode == KeyEvent.KEYCODE_BACK) {
	            PayResultInfo payResultInfo = new PayResultInfo();
	            payResultInfo.Status = EPayResultStatus.Cancelled;
	            if (curYGPayHandler != null) {
	                curYGPayHandler.Callback(payResultInfo);
	            }
	        }
	        return super.onKeyDown(keyCode, event);
	    }
}
