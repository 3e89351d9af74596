/*
 * Runs the Unity player and forwards each lifecycle, result, intent, back-press and permission
 * event to the JuHeSdk singleton, always after the superclass has handled it. On creation it also
 * hands the saved instance state to SdkBridge.
 */
package com.selmenix.sdklibrary;

import android.content.Intent;
import android.os.Bundle;

import com.gartavia.juhesdk.JuHeSdk;
import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The JuHe SDK receives onCreate before SdkBridge gets the bundle; savedInstanceState is
        // null on a fresh start.
        JuHeSdk.getInstance().onCreate(this);
        SdkBridge.InitBundle(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        JuHeSdk.getInstance().onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        JuHeSdk.getInstance().onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        JuHeSdk.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JuHeSdk.getInstance().onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JuHeSdk.getInstance().onDestroy(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        JuHeSdk.getInstance().onStop(this);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // JuHeSdk takes no Activity here and for new intents and permission results, unlike the
        // lifecycle calls, which pass this.
        JuHeSdk.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        JuHeSdk.getInstance().onBackPressed(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        JuHeSdk.getInstance().onNewIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        JuHeSdk.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
