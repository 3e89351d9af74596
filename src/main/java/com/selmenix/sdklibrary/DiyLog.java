package com.selmenix.sdklibrary;

import android.util.Log;

/**
 * The bridge's log: SdkBridge writes its steps with Log and its errors with ELog.
 */
public class DiyLog {
    private static final String TAG = "SdkBridge";

    public static void Log(String msg) {
        Log.d(TAG, msg);
    }

    public static void ELog(String msg) {
        Log.e(TAG, msg);
    }
}
