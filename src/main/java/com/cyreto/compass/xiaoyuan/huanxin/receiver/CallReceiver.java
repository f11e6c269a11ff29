/*
 * Handles incoming-call broadcasts. When the chat helper reports a logged-in user, it reads the
 * from and type extras and writes a debug log line; when logged out, the broadcast is ignored.
 */
package com.cyreto.compass.xiaoyuan.huanxin.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hyphenate.util.EMLog;
import com.cyreto.compass.xiaoyuan.huanxin.DemoHelper;

/**
 * 来电监控
 */
public class CallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (DemoHelper.getInstance().isLoggedIn()) {
            String from = intent.getStringExtra("from");
            String type = intent.getStringExtra("type");
            EMLog.d("CallReceiver", "app received a incoming call");
        } 
    }
}
