/*
 * Connects a Unity game to the JuHe SDK: Unity calls these static methods, each starts an SDK
 * operation, and the SDK's asynchronous callbacks build a JSON reply. Every reply goes through
 * SendJsonToUnity to the Unity object's OnSDKMessage method. A reply carries MethodKey naming the
 * call, ResultKey set to 1 for success or 0 for failure, and sometimes ContentKey or ExceptionKey.
 * Pay and GameData take their input as JSON strings, and a parse error there is reported back the
 * same way. ShowFloat, HideFloat, ShowUserCenter and ShowContact send no reply, and GameData
 * replies only when its input cannot be parsed. Init, Login and ExitGame use
 * UnityPlayer.currentActivity, so they need a live Unity activity.
 */
package com.selmenix.sdklibrary;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.gartavia.callback.OnAppExitCallBack;
import com.gartavia.callback.OnBoxOpenListener;
import com.gartavia.callback.OnInitCallBack;
import com.gartavia.callback.OnLoginCallBack;
import com.gartavia.callback.OnLogoutCallBack;
import com.gartavia.callback.OnPayCallBack;
import com.gartavia.juhesdk.JuHeSdk;
import com.gartavia.status.JuHeStatus;
import com.gartavia.utils.JuHeConstants;
import com.gartavia.utils.JuHeGameData;
import com.gartavia.utils.JuHePayInfo;
import com.gartavia.utils.JuHeUserInfo;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, so the class holds one shared state for the whole process and is never
 * instantiated by the code shown here.
 */
public class SdkBridge {

    /**
     * Set by InitBundle and replaced on each call.
     */
    private static Bundle savedInstanceState;

    /**
     * Stores the given Bundle and registers a box-open listener with the SDK. The listener only
     * writes a log line when the game was launched from the box and sends nothing to Unity.
     */
    public static void InitBundle(Bundle savedInstanceStateExt)
    {
        savedInstanceState = savedInstanceStateExt;

        JuHeSdk.getInstance().setJuHeBoxOpenListener(new OnBoxOpenListener() {
            @Override
            public void openFromBox() {
                DiyLog.Log("本次打开游戏是从盒子中启动的");
            }
        });
    }

    /**
     * The single exit point for every reply. The object is turned to text once, logged, then
     * delivered to the Unity object named by Constants.MsgResiverName through
     * UnityPlayer.UnitySendMessage.
     */
    public static void SendJsonToUnity(JSONObject jsonObject)
    {
        String targetStr = jsonObject.toString();

        DiyLog.Log(targetStr);

        UnityPlayer.UnitySendMessage(Constants.MsgResiverName, "OnSDKMessage", targetStr);
    }

    /**
     * Logs the error and answers the call to Unity with result 0 and the exception text under
     * ExceptionKey, so a call that fails here still gets its result.
     */
    private static void SendExceptionToUnity(String methodName, String exception)
    {
        DiyLog.ELog("方法调用抛出：    " + methodName + "|" + exception );
        JSONObject exceptionResult = new JSONObject();
        try {
            exceptionResult.put(Constants.MethodKey, methodName);
            exceptionResult.put(Constants.ResultKey, 0);
            exceptionResult.put(Constants.ExceptionKey, exception);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply is sent even when a put above failed, so Unity may get an object with some
        // keys missing.
        SdkBridge.SendJsonToUnity(exceptionResult);
    }

    /******************** SDK Start *****************************/

    public static void Init()
    {
        DiyLog.Log("Do Init");

        // The current Unity activity is handed to the SDK as its context. On success the SDK's own
        // JSON object is nested unchanged under ContentKey.
        JuHeSdk.getInstance().doJuHeInit(UnityPlayer.currentActivity, new OnInitCallBack(){

            @Override
            public void onInitSuccess(JSONObject jsonObject) {

                JSONObject resultToUnity = new JSONObject();
                try {
                    resultToUnity.put(Constants.MethodKey, "Init");
                    resultToUnity.put(Constants.ResultKey, 1);
                    resultToUnity.put(Constants.ContentKey, jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                DiyLog.Log("Init success ");
                SdkBridge.SendJsonToUnity(resultToUnity);
            }

            @Override
            public void onInitFailed(String errorCode, String errorMsg, String errorExt) {
                JSONObject failedJson = new JSONObject();

                try {
                    failedJson.put(Constants.MethodKey, "Init");
                    // The failure reply carries only the method name and result 0. The error code,
                    // message and extra text are written only to the log.
                    failedJson.put(Constants.ResultKey, 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                DiyLog.Log("Init Failed , errorCode= " +  errorCode + ", errorMsg = " + errorMsg + ", errorExt = " + errorExt);
                SdkBridge.SendJsonToUnity(failedJson);
            }

        });
    }

    public static void Login()
    {
        DiyLog.Log("Do SDK Login");
        // This listener also receives logout events, so a logout can reach Unity either from here
        // or from Logout().
        JuHeSdk.getInstance().doJuHeLogin(new OnLoginCallBack(){

            @Override
            public void onLoginSuccess(JuHeUserInfo userInfo) {
                DiyLog.Log("Login Success");

                try {
                    JSONObject loginSucResult = new JSONObject();
                    loginSucResult.put(Constants.MethodKey, "Login");
                    loginSucResult.put(Constants.ResultKey, 1);

                    JSONObject userjson = new JSONObject();
                    // Copies the SDK user fields into a nested object under ContentKey, using the
                    // camelCase key names Unity reads, such as userId and accessToken.
                    userjson.put("userName", userInfo.getJuhe_username());
                    userjson.put("userId", userInfo.getJuhe_userid());
                    userjson.put("accessToken", userInfo.getJuhe_token());
                    userjson.put("code", userInfo.getCode());
                    userjson.put("msg", userInfo.getMsg());
                    userjson.put("channelId", userInfo.getChannel_id());
                    userjson.put("nickName", userInfo.getJuhe_nickname());
                    userjson.put("channelName", userInfo.getChannel_name());

                    loginSucResult.put(Constants.ContentKey, userjson);
                    SdkBridge.SendJsonToUnity(loginSucResult);
                } catch (JSONException ex) {
                    // If building the reply fails, Unity still gets a "Login" answer with result 0
                    // and the exception text.
                    SdkBridge.SendExceptionToUnity("Login", ex.toString());
                }
            }

            @Override
            public void onLoginFailed(String errorCode, String errorMsg, String errorExt) {
                DiyLog.Log("Login Failed, errorCode = " + errorCode + ", errorMsg = " + errorMsg);

                JSONObject loginFailResult = new JSONObject();
                try {
                    loginFailResult.put(Constants.MethodKey, "Login");
                    loginFailResult.put(Constants.ResultKey, 0);

                    // The error code goes under the literal key "errorCode" and the message under
                    // ExceptionKey. errorExt is neither logged nor sent.
                    loginFailResult.put("errorCode", errorCode);
                    loginFailResult.put(Constants.ExceptionKey, errorMsg);

                    SdkBridge.SendJsonToUnity(loginFailResult);
                } catch (JSONException e) {
                    e.printStackTrace();
                    SdkBridge.SendExceptionToUnity("Login", e.toString());
                }
            }

            @Override
            public void onLogoutSuccess(String msg) {
                DiyLog.Log("Logout Success" + msg);
                JSONObject logoutResult = new JSONObject();
                try {
                    logoutResult.put(Constants.MethodKey, "Logout");
                    logoutResult.put(Constants.ResultKey, 1);

                    SdkBridge.SendJsonToUnity(logoutResult);
                } catch (JSONException e) {
                    e.printStackTrace();
                    SdkBridge.SendExceptionToUnity("Logout", e.toString());
                }

            }
        });
    }

    public static void Logout()
    {
        DiyLog.Log("Do Logout");
        // Success replies with result 1 and failure with result 0 under "Logout". The SDK's msg
        // text appears only in the log.
        JuHeSdk.getInstance().doJuHeLogout(new OnLogoutCallBack(){

            @Override
            public void onLogoutSuccess(String msg) {
                DiyLog.Log("Logout Success" + msg);
                JSONObject logoutResult = new JSONObject();
                try {
                    logoutResult.put(Constants.MethodKey, "Logout");
                    logoutResult.put(Constants.ResultKey, 1);

                    SdkBridge.SendJsonToUnity(logoutResult);
                } catch (JSONException e) {
                    e.printStackTrace();
                    SdkBridge.SendExceptionToUnity("Logout", e.toString());
                }
            }

            @Override
            public void onLogoutFailed(String msg) {
                DiyLog.Log("Logout Failed" + msg);
                JSONObject logoutResult = new JSONObject();
                try {
                    logoutResult.put(Constants.MethodKey, "Logout");
                    logoutResult.put(Constants.ResultKey, 0);

                    SdkBridge.SendJsonToUnity(logoutResult);
                } catch (JSONException e) {
                    e.printStackTrace();
                    SdkBridge.SendExceptionToUnity("Logout", e.toString());
                }
            }
        });
    }

    public static void ShowFloat(){
        // Shows the SDK's floating widget; no reply is sent to Unity.
        JuHeSdk.getInstance().doJuHeShowFloat();
    }

    public static void HideFloat(){
        // Hides the SDK's floating widget; no reply is sent to Unity.
        JuHeSdk.getInstance().doJuHeHideFloat();
    }

    /**
     * Builds a JuHePayInfo from the Unity JSON. It needs productName, productId, cpOrderId,
     * amount, roleId, roleName, roleLevel, serverId, serverName and extraParam; the SDK callbacks
     * then report the outcome under "Pay".
     */
    public static void Pay(String payInfoJson)
    {
        DiyLog.Log("Do Pay " + payInfoJson);

        // A missing or wrongly typed field throws here. doJuHePay is then never called and Unity
        // gets a failed Pay message with the exception.
        try {
            JSONObject payInfoJsonObject = new JSONObject(payInfoJson);

            JuHePayInfo juHePayInfo = new JuHePayInfo();
            juHePayInfo.setProductName(payInfoJsonObject.getString("productName"));
            juHePayInfo.setProductId(payInfoJsonObject.getString("productId"));
            juHePayInfo.setCpOrderId(payInfoJsonObject.getString("cpOrderId"));
            // The description reuses productName, because the input JSON has no separate
            // description field.
            juHePayInfo.setProductDesc(payInfoJsonObject.getString("productName"));
            juHePayInfo.setProductPrice(payInfoJsonObject.getString("amount"));
            // The quantity is always fixed at one unit per order.
            juHePayInfo.setProductNumber("1");
            juHePayInfo.setRoleId(payInfoJsonObject.getString("roleId"));
            juHePayInfo.setRoleName(payInfoJsonObject.getString("roleName"));
            // roleLevel and serverId are read as numbers and passed on as strings, so a roleLevel
            // of 12 becomes "12". A value that cannot be read as a number throws and goes to the
            // catch below.
            juHePayInfo.setRoleLevel(String.valueOf(payInfoJsonObject.getInt("roleLevel")));
            juHePayInfo.setServerId(String.valueOf(payInfoJsonObject.getInt("serverId")));
            juHePayInfo.setServerName(payInfoJsonObject.getString("serverName"));
            juHePayInfo.setExtra(payInfoJsonObject.getString("extraParam"));

            JuHeSdk.getInstance().doJuHePay(juHePayInfo, new OnPayCallBack(){

                @Override
                public void onPaySuccess(String msg) {
                    DiyLog.Log("Pay success , " + msg);

                    JSONObject paySuccessResult = new JSONObject();
                    try {

                        paySuccessResult.put(Constants.MethodKey, "Pay");
                        paySuccessResult.put(Constants.ResultKey, 1);
                        // On success the SDK's msg string is passed to Unity under ContentKey.
                        paySuccessResult.put(Constants.ContentKey, msg);
                        SdkBridge.SendJsonToUnity(paySuccessResult);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        SdkBridge.SendExceptionToUnity("Pay", e.toString());
                    }

                }

                @Override
                public void onPayFailed(String errorCode, String errorMsg, String errorExt) {
                    DiyLog.Log("Pay Failed, errorCode = " + errorCode + ", errorMsg = " + errorMsg);
                    JSONObject failedResult = new JSONObject();
                    try {

                        failedResult.put(Constants.MethodKey, "Pay");
                        failedResult.put(Constants.ResultKey, 0);
                        // Here the error code goes under ExceptionKey and the message under
                        // ContentKey. This differs from the Login failure reply, so Unity must
                        // read the two differently.
                        failedResult.put(Constants.ExceptionKey, errorCode);
                        failedResult.put(Constants.ContentKey, errorMsg);
                        SdkBridge.SendJsonToUnity(failedResult);

                    } catch (JSONException ex) {
                        ex.printStackTrace();
                        SdkBridge.SendExceptionToUnity("Pay", ex.toString());
                    }
                }
            });

        } catch (JSONException e) {

            e.printStackTrace();
            SdkBridge.SendExceptionToUnity("Pay", e.toString());
        }
    }

    /**
     * Sends role data to the SDK. The JSON needs roleId, roleLevel, roleName, serverId,
     * serverName, vipLevel, battlePoint and submitType. A successful submit sends nothing back to
     * Unity.
     */
    public static void GameData(String paraJson)
    {
        DiyLog.Log("Do Upload GameData");
        try
        {
            JSONObject paraJsonObj = new JSONObject(paraJson);
            JuHeGameData juHeGameData = new JuHeGameData();
            // The creation time is the moment of this call in whole seconds, not a value from the
            // input. A clock reading of 1234567 ms becomes "1234".
            juHeGameData.setRoleCreateTime(String.valueOf(System.currentTimeMillis() / 1000)); //角色创建时间
            juHeGameData.setRoleId(paraJsonObj.getString("roleId"));
            juHeGameData.setRoleLevel(String.valueOf(paraJsonObj.getInt("roleLevel")));
            juHeGameData.setRoleName(paraJsonObj.getString("roleName"));
            juHeGameData.setServerId(String.valueOf(paraJsonObj.getInt("serverId")));
            juHeGameData.setServerName(paraJsonObj.getString("serverName"));
            juHeGameData.setRoleVip(String.valueOf(paraJsonObj.getInt("vipLevel")));
            juHeGameData.setRolePower(String.valueOf(paraJsonObj.getInt("battlePoint")));
            
            // A missing or non-numeric submitType throws and produces a "GameData" failure reply.
            int submitType = paraJsonObj.getInt("submitType");

            // 1 maps to create role, 2 to role login and 3 to level up. Any other number keeps
            // this default, so a submitType of 7 is reported as role creation.
            String juHeDataType = JuHeConstants.JUHE_DATA_CREATE_ROLE;
            switch (submitType)
            {
                case 1:
                    juHeDataType = JuHeConstants.JUHE_DATA_CREATE_ROLE;
                    break;

                case 2:
                    juHeDataType = JuHeConstants.JUHE_DATA_ROLE_LOGIN;
                    break;

                case 3:
                    juHeDataType = JuHeConstants.JUHE_DATA_ROLE_LEVELUP;
                    break;
            }
            // Called only after every field above was read, so a bad field means no data is
            // submitted at all.
            JuHeSdk.getInstance().doJuHeSubmitGameData(juHeGameData, juHeDataType);

        }catch (JSONException e)
        {
            e.printStackTrace();
            SdkBridge.SendExceptionToUnity("GameData", e.toString());
        }
    }

    public static void ExitGame()
    {
        DiyLog.Log("Do ExitGame");

        // In GameExit the game shows its own confirm dialog. In ChannelSDKExit the channel SDK
        // handles the exit and this code only logs.
        JuHeSdk.getInstance().doJuHeAppExit(new OnAppExitCallBack() {
            @Override
            public void GameExit() {
                // 游戏退出确认
                AlertDialog.Builder builder = new AlertDialog.Builder(UnityPlayer.currentActivity);
                builder.setTitle("退出游戏");
                builder.setMessage("确认现在退出游戏吗？");
                // The positive button has an empty handler, so it only closes the dialog and the
                // game keeps running.
                builder.setPositiveButton("再玩一会", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.setNegativeButton("确认退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 这里游戏必须调用自己的退出方法
                        UnityPlayer.currentActivity.finish();
                        // The activity is finished first, then the process is killed and the VM
                        // exited, so nothing after this point runs.
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                    }
                });
                // Being cancelable, the dialog can also be dismissed with back or an outside tap,
                // with the same effect as the positive button.
                builder.setCancelable(true);

                builder.show();
            }

            @Override
            public void ChannelSDKExit() {
                DiyLog.Log("Channel SDK Exit");
            }
        });
    }

    /**
     * Only writes a log line. No SDK call is made and nothing is sent to Unity.
     */
    public static void SwitchAccount()
    {
        DiyLog.Log("Switch Account");
        // 游戏方需要实现，切换角色的逻辑

    }
    /******************** SDK End *****************************/


    /******************** UI Start *****************************/

    /**
     * 展现用户中心
     */
    public static void ShowUserCenter() {
        JuHeSdk.getInstance().doJuHeShowGameCenter();
    }

    /******************** UI End *******************************/


    public static String GetGameChannelId()
    {
        // Returns the channel_id field of the JuHeStatus instance as it stands when called; no SDK
        // request is made.
        return JuHeStatus.instance().channel_id;
    }

    public static void ShowContact(String param)
    {
        // The param argument is ignored, and this opens the same game center as ShowUserCenter.
        JuHeSdk.getInstance().doJuHeShowGameCenter();
    }
}
