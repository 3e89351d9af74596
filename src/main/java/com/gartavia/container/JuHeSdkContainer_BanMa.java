/*
 * Adapts one channel SDK (JzUnionSDK) to the IContainer interface, translating its login, pay,
 * logout and exit callbacks into the JuHe callback objects handed in by callers. doChannelInit
 * must run first: it reads the channel settings from channel_config.xml, publishes the channel id
 * and name to the shared JuHeStatus, and builds the listeners that the later login, pay and logout
 * calls pass to the SDK. doChannelSubmitGameData stores the latest role and server fields, and
 * doChannelPay and doChannelAppExit read those fields back. The lifecycle methods forward each
 * Activity event to the SDK.
 */
package com.gartavia.container;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.jiaozi.sdk.union.api.JzUnionSDK;
import com.jiaozi.sdk.union.api.OnExitListener;
import com.jiaozi.sdk.union.api.OnLoginListener;
import com.jiaozi.sdk.union.api.OnLogoutListener;
import com.jiaozi.sdk.union.api.OnPayListener;
import com.jiaozi.sdk.union.api.OnTrumpetSwitchListener;
import com.jiaozi.sdk.union.api.PayInfo;
import com.jiaozi.sdk.union.api.RoleInfo;
import com.gartavia.callback.OnAppExitCallBack;
import com.gartavia.callback.OnChannelLoginCallback;
import com.gartavia.callback.OnInitCallBack;
import com.gartavia.callback.OnLogoutCallBack;
import com.gartavia.callback.OnPayCallBack;
import com.gartavia.callback.OnShiMingCallBack;
import com.gartavia.juhesdk.JuHeSdk;
import com.gartavia.status.JuHeStatus;
import com.gartavia.utils.ChannelUserInfo;
import com.gartavia.utils.JuHeConstants;
import com.gartavia.utils.JuHeGameData;
import com.gartavia.utils.JuHePayInfo;
import com.gartavia.utils.JuHeXmlTools;

public class JuHeSdkContainer_BanMa implements IContainer {
    private String ChannelId;
    private String ChannelName;
    private String GameId;
    private String GameName;
    private String GameAppId;
    private String APPSecret;

    /**
     * These three fields and isLandScape, isInit and isLogin are never read or written by any
     * method here.
     */
    private String userid_BanMa;
    private String smallId_BanMa;
    private String accesstoken_BanMa;

    /**
     * Filled by doChannelSubmitGameData and read by doChannelPay and doChannelAppExit; each stays
     * null until game data has been submitted at least once.
     */
    private String role_id ;
    private String role_level;
    private String role_name;
    private String server_id ;
    private String server_name ;

    private boolean isLandScape = false;
    private boolean isInit = false;
    private boolean isLogin = false;
    private Activity activity;
    /**
     * Set by doChannelLogin and doChannelPay; the SDK listeners built in doChannelInit call
     * through these fields rather than capturing a callback.
     */
    private OnChannelLoginCallback lcb;
    private OnPayCallBack pcb;
    private OnInitCallBack icb;

    private OnLoginListener mOnLoginListener;
    private OnPayListener mOnPayListener;
    private OnTrumpetSwitchListener mOnTrumpetSwitchListener;
    private OnLogoutListener onSdkLogoutListener;

    @Override
    public String getChannelSdkVersion() {
        return "V1.0.8";
    }

    @Override
    public void doChannelInit(Activity _activity,OnInitCallBack _initcb) {
        // Kept so that login, pay, logout and result forwarding can reach the SDK later; onCreate
        // also overwrites it.
        activity = _activity;
        icb = _initcb;
        Log.d("kxd", "do BanMa init");
        JuHeXmlTools.readXmlMsg(JuHeSdk.getInstance().getCurrentActivity(), "juhe_config.xml", "JuHe_Landscape");

        // Each value is looked up by key in channel_config.xml; ChannelId and ChannelName are then
        // copied into the shared JuHeStatus singleton.
        ChannelId = JuHeXmlTools.readXmlMsg(_activity, "channel_config.xml", "Channel_BanMa_ChannelId");
        ChannelName = JuHeXmlTools.readXmlMsg(_activity, "channel_config.xml", "Channel_BanMa_ChannelName");
        GameId = JuHeXmlTools.readXmlMsg(_activity, "channel_config.xml", "Channel_BanMa_GameId");
        GameName = JuHeXmlTools.readXmlMsg(_activity, "channel_config.xml", "Channel_BanMa_GameName");
        GameAppId = JuHeXmlTools.readXmlMsg(_activity, "channel_config.xml", "Channel_BanMa_GameAppId");
        APPSecret = JuHeXmlTools.readXmlMsg(_activity, "channel_config.xml", "Channel_BanMa_APPSecret");
        JuHeStatus.instance().channel_id = ChannelId;
        JuHeStatus.instance().channel_name = ChannelName;

        onSdkLogoutListener = new OnLogoutListener() {
            @Override
            public void onLogout(Bundle bundle) {
                // This reaches the callback most recently given to doChannelLogin, not the
                // OnLogoutCallBack passed to doChannelLogout.
                lcb.onLogoutSuccess("logout success");
            }
        };

        mOnLoginListener = new OnLoginListener() {
            @Override
            public void onLoginSuccess(Bundle bundle) {
                // The channel user id fills the device id, the user id and the username; the token
                // is passed through unchanged.
                String userId = bundle.getString("key_user_id");
                String token = bundle.getString("key_token");

                ChannelUserInfo Cui = new ChannelUserInfo();
                Cui.setChannel_deviceid(userId);
                Cui.setChannel_token(token);
                Cui.setChannel_userid(userId);
                Cui.setChannel_username(userId);
                lcb.onLoginSuccess(Cui);
            }

            @Override
            public void onLoginFailed(String reason) {
                // The SDK's reason text is dropped and the caller always receives code "-1".
                lcb.onLoginFailed("", "channel BanMasdk login failed", "-1");
            }
        };


        mOnPayListener = new OnPayListener() {
            @Override
            public void onPaySuccess(Bundle bundle) {
                pcb.onPaySuccess("success");
            }

            @Override
            public void onPayFailed(String reason) {
                // The SDK reason is passed as both the first and the third argument; a cancel
                // reports the same message with empty codes.
                pcb.onPayFailed(reason, "channel BanMasdk pay failed", reason);
            }

            @Override
            public void onPayCancel() {
                pcb.onPayFailed("", "channel BanMasdk pay failed", "");
            }
        };

        // Unlike the other listeners, which are rebuilt on every init, this one is created only
        // once, so a repeated init keeps the first instance.
        if(mOnTrumpetSwitchListener == null){
            mOnTrumpetSwitchListener = new OnTrumpetSwitchListener() {
                @Override
                public void onTrumpetSwitch(Bundle bundle) {
                    lcb.onLogoutSuccess("logout success");
                }
            };
        }
        // Success is reported right away, before any SDK call, and passes null as its argument.
        _initcb.onInitSuccess(null);
    }

    @Override
    public void doChannelLogin(OnChannelLoginCallback _lcb) {
        Log.d("kxd", "do BanMa login");
        lcb = _lcb;
        // The result arrives through mOnLoginListener, which was built in doChannelInit.
        JzUnionSDK.login(activity, mOnLoginListener);
    }

    @Override
    public void doChannelSwitchAccount(OnLogoutCallBack _logoutcb) {
        Log.d("kxd", "do BanMa SwitchAccount");
        // Switching accounts and logging out both call JzUnionSDK.logout; only the listener
        // registered just before the call differs, and both listeners report onLogoutSuccess to
        // the login callback.
        JzUnionSDK.setOnTrumpetSwitchListener(mOnTrumpetSwitchListener);
        JzUnionSDK.logout(activity);

    }

    @Override
    public void doChannelLogout(OnLogoutCallBack _logoutcb) {
        Log.d("kxd", "do BanMa logout");
        JzUnionSDK.setOnSdkLogoutListener(onSdkLogoutListener);
        JzUnionSDK.logout(activity);

    }

    @Override
    public void doChannelShowGameCenter() {

    }

    @Override
    public void doChannelShowFloat() {
        Log.d("kxd", "do BanMa ShowFloat");

    }

    @Override
    public void doChannelShowFloat(Activity activity) {

    }

    @Override
    public void doChannelHideFloat() {
        Log.d("kxd", "do BanMa HideFloat");

    }

    @Override
    public void doChannelPay(JuHePayInfo juHePayInfo, OnPayCallBack _pcb) {
        Log.d("kxd", "do BanMa Pay");
        pcb = _pcb;
        PayInfo payInfo = new PayInfo();
        // The product price must be a whole-number string: "6" becomes 6, while "6.00" makes
        // parseInt throw NumberFormatException before the SDK is called.
        payInfo.setMoney(Integer.parseInt(juHePayInfo.getProductPrice()));
        payInfo.setOrderId(juHePayInfo.getJuHeOrderId());

        // Role and server values come from the last doChannelSubmitGameData call.
        payInfo.setServerId(server_id);
        payInfo.setServerName(server_name);
        payInfo.setRoleId(role_id);
        payInfo.setRoleName(role_name);
        payInfo.setRoleLevel(role_level);
        // The JuHe order id is sent both as the order id and as the extension field.
        payInfo.setExt(juHePayInfo.getJuHeOrderId());
        payInfo.setRoleLevelExt("2");
        payInfo.setRolePower("10000");

        JzUnionSDK.pay(activity, payInfo, mOnPayListener);

    }

    @Override
    public void doChannelSubmitGameData(JuHeGameData gameData, String dataType) {
        Log.d("kxd", "do BanMa SubmitGameData "+dataType);
            // The fields are stored for every data type, so even a type that matches no branch
            // below updates what pay and exit send.
            role_id = gameData.getRoleId();
        role_level = gameData.getRoleLevel();
         server_id = gameData.getServerId();
         role_name = gameData.getRoleName();
         server_name = gameData.getServerName();
        if (dataType.equals(JuHeConstants.JUHE_DATA_CREATE_ROLE)) {
            RoleInfo roleInfo = new RoleInfo();
            roleInfo.setRoleId(role_id);
            roleInfo.setRoleName(role_name);
            roleInfo.setRoleLevel(role_level);
            roleInfo.setServerId(server_id);
            roleInfo.setServerName(server_name);
            roleInfo.setRoleLevelExt("2");
            roleInfo.setRolePower("10000");
            // Report types by event: 1 for role creation, 3 for level-up, 2 for role login, and 5
            // on exit in doChannelAppExit.
            roleInfo.setType(1);
            JzUnionSDK.reportRoleInfo(roleInfo);
        } else if (dataType.equals(JuHeConstants.JUHE_DATA_ROLE_LEVELUP)) {
            RoleInfo roleInfo = new RoleInfo();
            roleInfo.setRoleId(role_id);
            roleInfo.setRoleName(role_name);
            roleInfo.setRoleLevel(role_level);
            roleInfo.setServerId(server_id);
            roleInfo.setServerName(server_name);
            roleInfo.setRoleLevelExt("2");
            roleInfo.setRolePower("10000");
            roleInfo.setType(3);
            JzUnionSDK.reportRoleInfo(roleInfo);

        } else if (dataType.equals(JuHeConstants.JUHE_DATA_ROLE_LOGIN)) {
            RoleInfo roleInfo = new RoleInfo();
            roleInfo.setRoleId(role_id);
            roleInfo.setRoleName(role_name);
            roleInfo.setRoleLevel(role_level);
            roleInfo.setServerId(server_id);
            roleInfo.setServerName(server_name);
            roleInfo.setRoleLevelExt("2");
            roleInfo.setRolePower("10000");
            roleInfo.setType(2);
            JzUnionSDK.reportRoleInfo(roleInfo);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Uses the stored activity, because this interface method receives no Activity;
        // onNewIntent and onRequestPermissionsResult do the same.
        JzUnionSDK.onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed(Activity _activity) {
        JzUnionSDK.onBackPressed(_activity);
    }

    @Override
    public void onDestroy(Activity _activity) {
        JzUnionSDK.onDestroy(_activity);
    }

    @Override
    public void onNewIntent(Intent intent) {
        JzUnionSDK.onNewIntent(activity,intent);
    }

    @Override
    public void onPause(Activity _activity) {
        JzUnionSDK.onPause(_activity);
    }

    @Override
    public void onRestart(Activity _activity) {
        JzUnionSDK.onRestart(_activity);
    }

    @Override
    public void onResume(Activity _activity) {
        JzUnionSDK.onResume(_activity);
    }

    @Override
    public void onStart(Activity _activity) {
        JzUnionSDK.onStart(_activity);
    }

    @Override
    public void onStop(Activity _activity) {
        JzUnionSDK.onStop(_activity);
    }

    @Override
    public void onCreate(Activity _activity) {
        // Stores the activity before forwarding, so SDK calls can use it even if this runs ahead
        // of doChannelInit.
        activity = _activity;
        JzUnionSDK.onCreate(_activity);
    }

    @Override
    public void doChannelAppExit(final OnAppExitCallBack exit) {
        RoleInfo roleInfo = new RoleInfo();
        roleInfo.setRoleId(role_id);
        roleInfo.setRoleName(role_name);
        roleInfo.setRoleLevel(role_level);
        roleInfo.setServerId(server_id);
        roleInfo.setServerName(server_name);
        // The exit report omits the level-ext and power values that the role reports in
        // doChannelSubmitGameData set.
        roleInfo.setType(5);
        JzUnionSDK.exitSdk(activity, roleInfo, new OnExitListener() {

            @Override
            public void onSdkExit() {
                // The channel SDK confirmed the exit: close the activity and end the process
                activity.finish();
                // finish alone would leave the process alive; the process is then killed and
                // System.exit is called as well.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }
        });
    }

    @Override
    public void doChannelShiMing(int i, OnShiMingCallBack smcb) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        JzUnionSDK.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }
}
