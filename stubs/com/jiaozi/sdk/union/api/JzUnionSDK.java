// Stand-in for the BanMa channel SDK (not served by any registry): called members only. Its
// sign-in signs one user in and out; its billing answers unpaid unless a test's own call set it
// to pay; every other call is logged under the tag "JzUnionSDK".
package com.jiaozi.sdk.union.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.Arrays;
import java.util.UUID;

public class JzUnionSDK {
    private static final String TAG = "JzUnionSDK";

    private static boolean paysForTest;
    private static boolean loginFailsForTest;
    private static String userId;
    private static OnLogoutListener logoutListener;

    /** For tests only: true makes pay succeed, false (the default) answers unpaid. */
    public static void setPaysForTest(boolean pays) {
        paysForTest = pays;
    }

    /** For tests only: true makes the next logins fail. */
    public static void setLoginFailsForTest(boolean fails) {
        loginFailsForTest = fails;
    }

    public static void login(Activity activity, OnLoginListener listener) {
        Log.d(TAG, "login");
        if (loginFailsForTest) {
            listener.onLoginFailed("login failed");
            return;
        }
        userId = "bm" + UUID.randomUUID().toString().replace("-", "").substring(0, 10);
        Bundle bundle = new Bundle();
        bundle.putString("key_user_id", userId);
        bundle.putString("key_token", UUID.randomUUID().toString());
        listener.onLoginSuccess(bundle);
    }

    public static void setOnSdkLogoutListener(OnLogoutListener listener) {
        logoutListener = listener;
    }

    public static void setOnTrumpetSwitchListener(OnTrumpetSwitchListener listener) {
        Log.d(TAG, "setOnTrumpetSwitchListener");
    }

    public static void logout(Activity activity) {
        Log.d(TAG, "logout " + userId);
        userId = null;
        if (logoutListener != null) {
            logoutListener.onLogout(new Bundle());
        }
    }

    public static void pay(Activity activity, PayInfo payInfo, OnPayListener listener) {
        Log.d(TAG, "pay " + payInfo);
        if (!paysForTest) {
            listener.onPayFailed("unpaid");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("key_order_id", payInfo.getOrderId());
        listener.onPaySuccess(bundle);
    }

    public static void reportRoleInfo(RoleInfo roleInfo) {
        Log.d(TAG, "reportRoleInfo " + roleInfo);
    }

    public static void exitSdk(Activity activity, RoleInfo roleInfo, OnExitListener listener) {
        Log.d(TAG, "exitSdk " + roleInfo);
        listener.onSdkExit();
    }

    public static void onCreate(Activity activity) {
        Log.d(TAG, "onCreate");
    }

    public static void onStart(Activity activity) {
        Log.d(TAG, "onStart");
    }

    public static void onRestart(Activity activity) {
        Log.d(TAG, "onRestart");
    }

    public static void onResume(Activity activity) {
        Log.d(TAG, "onResume");
    }

    public static void onPause(Activity activity) {
        Log.d(TAG, "onPause");
    }

    public static void onStop(Activity activity) {
        Log.d(TAG, "onStop");
    }

    public static void onDestroy(Activity activity) {
        Log.d(TAG, "onDestroy");
    }

    public static void onBackPressed(Activity activity) {
        Log.d(TAG, "onBackPressed");
    }

    public static void onNewIntent(Activity activity, Intent intent) {
        Log.d(TAG, "onNewIntent " + intent);
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        Log.d(TAG, "onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions)
                + " " + Arrays.toString(grantResults));
    }
}
