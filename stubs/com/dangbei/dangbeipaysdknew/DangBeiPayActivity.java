// Stand-in for DangBei's pay screen, a billing service that is not rebuilt: it takes no payment
// and answers every order as unpaid (back 0).
package com.dangbei.dangbeipaysdknew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class DangBeiPayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra("back", 0)
                .putExtra("Out_trade_no", getIntent().getStringExtra("order")));
        finish();
    }
}
