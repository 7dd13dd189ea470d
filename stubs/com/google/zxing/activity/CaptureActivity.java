package com.google.zxing.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Plain stand-in for the zxing Android module's CaptureActivity (started by fragment/MainFragment
 * and push/PushHandler; declared in the manifest). No camera scanning is done: the screen only
 * says so and is left with back.
 */
public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("扫码不可用");
        setContentView(text);
    }
}
