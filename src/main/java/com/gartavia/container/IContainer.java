/*
 * Lists what a channel container must provide: the game's calls (init, login, logout, switch
 * account, float, game center, pay, role data, exit, ShiMing) and the host activity's lifecycle
 * and result events. Results come back through the callbacks passed in. Login reports in channel
 * terms through OnChannelLoginCallback, which JuHeSdk turns into JuHe terms.
 */
package com.gartavia.container;

import android.app.Activity;
import android.content.Intent;

import com.gartavia.callback.OnAppExitCallBack;
import com.gartavia.callback.OnChannelLoginCallback;
import com.gartavia.callback.OnInitCallBack;
import com.gartavia.callback.OnLogoutCallBack;
import com.gartavia.callback.OnPayCallBack;
import com.gartavia.callback.OnShiMingCallBack;
import com.gartavia.utils.JuHeGameData;
import com.gartavia.utils.JuHePayInfo;

/**
 * A channel container: JuHeSdk hands each call of the game and each activity event to it.
 */
public interface IContainer {
    String getChannelSdkVersion();

    void doChannelInit(Activity activity, OnInitCallBack initcb);

    /**
     * On success hand over a ChannelUserInfo. JuHeSdk copies its id, name and token and adds the
     * channel id and name from JuHeStatus, so JuHeStatus must be set before success is reported,
     * or the game gets null channel fields.
     */
    void doChannelLogin(OnChannelLoginCallback lcb);

    void doChannelSwitchAccount(OnLogoutCallBack logoutcb);

    void doChannelLogout(OnLogoutCallBack logoutcb);

    void doChannelShowGameCenter();

    void doChannelShowFloat();

    /**
     * This is an overload of doChannelShowFloat; JuHeSdk calls only the form with no argument.
     */
    void doChannelShowFloat(Activity activity);

    void doChannelHideFloat();

    void doChannelPay(JuHePayInfo juHePayInfo, OnPayCallBack pcb);

    /**
     * dataType arrives exactly as the game passed it, normally a JuHeConstants value; JuHeSdk does
     * not check it.
     */
    void doChannelSubmitGameData(JuHeGameData gameData, String dataType);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onBackPressed(Activity activity);

    void onDestroy(Activity activity);

    void onNewIntent(Intent intent);

    void onPause(Activity activity);

    void onRestart(Activity activity);

    void onResume(Activity activity);

    void onStart(Activity activity);

    void onStop(Activity activity);

    void onCreate(Activity activity);

    void doChannelAppExit(OnAppExitCallBack exit);

    void doChannelShiMing(int type, OnShiMingCallBack smcb);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
