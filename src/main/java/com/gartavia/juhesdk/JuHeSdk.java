/*
 * Gives the game one entry point and forwards its calls to a single channel container, which is
 * fixed at construction to JuHeSdkContainer_BanMa. The host activity's lifecycle methods pass
 * straight through. onCreate also records the activity, which setJuHeBoxOpenListener then reads to
 * decide whether the game was launched from the box. Login results from the channel are rebuilt
 * into JuHeUserInfo using the channel id and name held in JuHeStatus, and each payment gets a
 * fresh order id before the container sees it. getInstance returns one eagerly built instance,
 * whose container and current activity its callers share.
 */
package com.gartavia.juhesdk;

import android.app.Activity;
import android.content.Intent;

import com.gartavia.callback.OnAppExitCallBack;
import com.gartavia.callback.OnBoxOpenListener;
import com.gartavia.callback.OnChannelLoginCallback;
import com.gartavia.callback.OnInitCallBack;
import com.gartavia.callback.OnLoginCallBack;
import com.gartavia.callback.OnLogoutCallBack;
import com.gartavia.callback.OnPayCallBack;
import com.gartavia.container.IContainer;
import com.gartavia.container.JuHeSdkContainer_BanMa;
import com.gartavia.status.JuHeStatus;
import com.gartavia.utils.ChannelUserInfo;
import com.gartavia.utils.JuHeGameData;
import com.gartavia.utils.JuHePayInfo;
import com.gartavia.utils.JuHeUserInfo;

import java.util.UUID;

/**
 * The aggregating SDK: one API for the game, handed on to the channel container.
 */
public class JuHeSdk {
    /** The boolean extra that the box sets on the intent that launches the game. */
    public static final String EXTRA_FROM_BOX = "juhe_open_from_box";

    /**
     * Built when the class loads, so the container below is created then too; both are final.
     */
    private static final JuHeSdk INSTANCE = new JuHeSdk();

    /**
     * This is the only container, and it is final, so changing the channel means changing this
     * line.
     */
    private final IContainer container = new JuHeSdkContainer_BanMa();
    /**
     * Null until onCreate runs. onNewIntent does not update it, so it stays the activity last
     * passed to onCreate.
     */
    private Activity currentActivity;
    private OnBoxOpenListener boxOpenListener;

    public static JuHeSdk getInstance() {
        return INSTANCE;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setJuHeBoxOpenListener(OnBoxOpenListener listener) {
        boxOpenListener = listener;
        // Before onCreate there is no activity and the check is skipped, so openFromBox can only
        // fire if the listener is set after onCreate. The check runs only here, at the moment the
        // listener is set.
        Intent intent = currentActivity == null ? null : currentActivity.getIntent();
        // A launch with putExtra(EXTRA_FROM_BOX, true) calls openFromBox once, right now. Without
        // the extra, getBooleanExtra falls back to false and nothing is called.
        if (intent != null && intent.getBooleanExtra(EXTRA_FROM_BOX, false)) {
            boxOpenListener.openFromBox();
        }
    }

    public void doJuHeInit(Activity activity, OnInitCallBack initCallBack) {
        // The activity goes only to the container; currentActivity is set by onCreate, not here.
        container.doChannelInit(activity, initCallBack);
    }

    public void doJuHeLogin(final OnLoginCallBack loginCallBack) {
        // Wraps the game's callback, so the container reports in channel terms and the game
        // receives JuHe terms.
        container.doChannelLogin(new OnChannelLoginCallback() {
            @Override
            public void onLoginSuccess(ChannelUserInfo channelUserInfo) {
                JuHeUserInfo userInfo = new JuHeUserInfo();
                userInfo.setJuhe_userid(channelUserInfo.getChannel_userid());
                userInfo.setJuhe_username(channelUserInfo.getChannel_username());
                // The nickname is also the channel user name, so juhe_nickname always equals
                // juhe_username on this path.
                userInfo.setJuhe_nickname(channelUserInfo.getChannel_username());
                userInfo.setJuhe_token(channelUserInfo.getChannel_token());
                // Fixed success markers; a login success through this path always carries code
                // "1".
                userInfo.setCode("1");
                userInfo.setMsg("login success");
                // Read at login time. If the container has not filled JuHeStatus by now, the game
                // gets null for both.
                userInfo.setChannel_id(JuHeStatus.instance().channel_id);
                userInfo.setChannel_name(JuHeStatus.instance().channel_name);
                loginCallBack.onLoginSuccess(userInfo);
            }

            @Override
            public void onLoginFailed(String reason, String errorMsg, String errorCode) {
                // Reorders the arguments: the channel's (reason, errorMsg, errorCode) become the
                // game's (errorCode, errorMsg, errorExt), so the reason arrives as errorExt.
                loginCallBack.onLoginFailed(errorCode, errorMsg, reason);
            }

            @Override
            public void onLogoutSuccess(String msg) {
                // A logout the channel reports on the login callback goes to the game's login
                // callback, not to an OnLogoutCallBack.
                loginCallBack.onLogoutSuccess(msg);
            }
        });
    }

    public void doJuHeLogout(OnLogoutCallBack logoutCallBack) {
        container.doChannelLogout(logoutCallBack);
    }

    public void doJuHeShowFloat() {
        container.doChannelShowFloat();
    }

    public void doJuHeHideFloat() {
        container.doChannelHideFloat();
    }

    public void doJuHeShowGameCenter() {
        container.doChannelShowGameCenter();
    }

    /** Gives the order its JuHe order id, then hands it to the channel. */
    public void doJuHePay(JuHePayInfo payInfo, OnPayCallBack payCallBack) {
        // A random UUID without its four dashes gives 32 hex characters, e.g.
        // 123e4567-e89b-12d3-a456-426614174000 becomes 123e4567e89b12d3a456426614174000. It
        // overwrites any id already on payInfo, so paying twice with one object gives two ids. A
        // null payInfo throws here, before the container is called.
        payInfo.setJuHeOrderId(UUID.randomUUID().toString().replace("-", ""));
        container.doChannelPay(payInfo, payCallBack);
    }

    public void doJuHeSubmitGameData(JuHeGameData gameData, String dataType) {
        container.doChannelSubmitGameData(gameData, dataType);
    }

    public void doJuHeAppExit(OnAppExitCallBack exitCallBack) {
        container.doChannelAppExit(exitCallBack);
    }

    public void onCreate(Activity activity) {
        // Recorded before the container runs, so the container and setJuHeBoxOpenListener already
        // see this activity through getCurrentActivity.
        currentActivity = activity;
        container.onCreate(activity);
    }

    public void onStart(Activity activity) {
        container.onStart(activity);
    }

    public void onRestart(Activity activity) {
        container.onRestart(activity);
    }

    public void onResume(Activity activity) {
        container.onResume(activity);
    }

    public void onPause(Activity activity) {
        container.onPause(activity);
    }

    public void onStop(Activity activity) {
        container.onStop(activity);
    }

    public void onDestroy(Activity activity) {
        container.onDestroy(activity);
    }

    public void onBackPressed(Activity activity) {
        container.onBackPressed(activity);
    }

    public void onNewIntent(Intent intent) {
        // Only the container gets the new intent; currentActivity is untouched, so the box check
        // keeps reading the activity's own intent.
        container.onNewIntent(intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        container.onActivityResult(requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        container.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
