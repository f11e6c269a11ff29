/*
 * Reports headset plug changes from the state and microphone extras. Any nonzero value counts as
 * true, and a missing extra counts as 0. The result is written to the debug log and shown as a
 * short toast.
 */
package com.cyreto.compass.xiaoyuan.huanxin.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.hyphenate.util.EMLog;

/**
 * 耳机插入广播
 */
public class HeadsetReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        int state = intent.getIntExtra("state", 0);
        // For example, state 1 with microphone 0 gives plugged true and microphone false.
        boolean isPlugged = (state == 0) ? false : true;
        String name = intent.getStringExtra("name");
        boolean hasMicrophone = intent.getIntExtra("microphone", 0) == 0 ? false : true;
        String headsetState = String.format("耳机插入: %b, 有麦克风: %b", isPlugged, hasMicrophone);
        EMLog.d("HeadsetReceiver", headsetState);
        Toast.makeText(context, headsetState, Toast.LENGTH_SHORT).show();
    }
}
