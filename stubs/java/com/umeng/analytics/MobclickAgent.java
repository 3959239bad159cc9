/*
 * Stand-in for Umeng's analytics (com.umeng.umsdk:common). That AAR's classes fail the JVM's
 * bytecode verifier, so it cannot run here: this one records each event in the Android log.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    public static final String TAG = "MobclickAgent";

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        // Only logs; Umeng's SDK uploads events.
        Log.i(TAG, eventId + " " + map);
    }
}
