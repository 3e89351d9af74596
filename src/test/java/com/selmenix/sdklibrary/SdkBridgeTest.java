/*
 * Drives the whole chain in Robolectric and checks it only through logs. ShadowLog collects every
 * Log call, and each helper reads one tag: Unity for messages sent to the game, JzUnionSDK for
 * channel calls, kxd for the container and SdkBridge for the bridge. launch builds MainActivity
 * through create, start and resume; initialised then calls SdkBridge.Init, which the other bridge
 * calls come after. JzUnionSDK keeps its pay and login-failure switches and its signed-in user in
 * static fields, so resetChannel clears the switches after each test.
 */
package com.selmenix.sdklibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Process;

import com.gartavia.juhesdk.JuHeSdk;
import com.jiaozi.sdk.union.api.JzUnionSDK;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

/**
 * Each call and event through MainActivity as Android starts it, SdkBridge as Unity calls it, and
 * the channel SDK stand-in; what Unity receives is read from the Unity stand-in's log.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkBridgeTest {
    /**
     * The pay request as the game sends it, with roleLevel and serverId as JSON numbers. The
     * unpaid test shows amount arriving as money=6, and the channel's ext equal to the generated
     * order id rather than extraParam.
     */
    private static final String PAY = "{\"productName\":\"Gems\",\"productId\":\"p1\",\"cpOrderId\":\"cp1\","
            + "\"amount\":\"6\",\"roleId\":\"r1\",\"roleName\":\"Hero\",\"roleLevel\":10,\"serverId\":7,"
            + "\"serverName\":\"S7\",\"extraParam\":\"x\"}";

    /**
     * Runs after every test, pass or fail, so a test that turned paying or login failure on cannot
     * change what later tests see through those static switches.
     */
    @After
    public void resetChannel() {
        JzUnionSDK.setPaysForTest(false);
        JzUnionSDK.setLoginFailsForTest(false);
    }

    private static ActivityController<MainActivity> launch(Intent intent) {
        // setup takes the activity through create, start, post-create, resume and visible. A null
        // intent gives no box extra.
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    private static MainActivity initialised() {
        MainActivity activity = launch(null).get();
        // Init comes after launch because JuHeSdk only knows an activity once
        // MainActivity.onCreate has run.
        SdkBridge.Init();
        return activity;
    }

    private static String gameData(int submitType) {
        // Only submitType varies. The expected RoleInfo strings show roleLevelExt=2 and
        // rolePower=10000 at the channel, whatever vipLevel and battlePoint say here.
        return "{\"roleId\":\"r1\",\"roleLevel\":10,\"roleName\":\"Hero\",\"serverId\":7,"
                + "\"serverName\":\"S7\",\"vipLevel\":1,\"battlePoint\":500,\"submitType\":" + submitType + "}";
    }

    private static List<String> logs(String tag) {
        // ShadowLog keeps every entry of the test in order, so these lists grow with each call,
        // and checks must look at the end or search by prefix.
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** The last message that Unity received, checked to go to OnSDKMessage of the receiver. */
    private static JSONObject toUnity() throws Exception {
        List<String> sent = logs("Unity");
        // Throws IndexOutOfBoundsException if nothing has been sent to Unity yet, which fails the
        // test before any assert.
        String last = sent.get(sent.size() - 1);
        String target = Constants.MsgResiverName + ".OnSDKMessage: ";
        assertTrue(last, last.startsWith(target));
        // Everything after the prefix is the JSON, e.g. SDKManager.OnSDKMessage:
        // {"method":"Init","result":1} gives method Init and result 1.
        return new JSONObject(last.substring(target.length()));
    }

    private static String lastChannelCall(String prefix) {
        // Keeps overwriting found, so the latest matching call wins. It stays null when the
        // channel logged none, which the missing-field pay test relies on.
        String found = null;
        for (String message : logs("JzUnionSDK")) {
            if (message.startsWith(prefix)) {
                found = message;
            }
        }
        return found;
    }

    @Test
    public void launchFromTheBoxCallsTheBoxListenerAndAPlainLaunchDoesNot() {
        launch(null);
        // The first channel entry is onCreate, so nothing reaches JzUnionSDK before the activity
        // is created.
        assertEquals("onCreate", logs("JzUnionSDK").get(0));
        // Both launches share one log, so this check must run before the box launch.
        assertFalse(logs("SdkBridge").contains("本次打开游戏是从盒子中启动的"));

        launch(new Intent().putExtra(JuHeSdk.EXTRA_FROM_BOX, true));
        assertTrue(logs("SdkBridge").contains("本次打开游戏是从盒子中启动的"));
    }

    @Test
    public void everyActivityEventReachesTheChannelSdk() {
        ActivityController<MainActivity> controller = launch(null);
        MainActivity activity = controller.get();
        // restart gives onRestart then onStart, so onStart and onResume each appear twice in the
        // expected list.
        controller.pause().stop().restart().resume().newIntent(new Intent("again"));
        activity.onActivityResult(3, Activity.RESULT_OK, null);
        activity.onRequestPermissionsResult(4, new String[] {"android.permission.CAMERA"},
                new int[] {PackageManager.PERMISSION_GRANTED});
        activity.onBackPressed();
        controller.pause().stop().destroy();

        List<String> events = new ArrayList<>();
        for (String message : logs("JzUnionSDK")) {
            // Drops the arguments, e.g. onActivityResult 3 -1 becomes onActivityResult.
            events.add(message.split(" ")[0]);
        }
        assertEquals(List.of("onCreate", "onStart", "onResume", "onPause", "onStop", "onRestart", "onStart",
                "onResume", "onNewIntent", "onActivityResult", "onRequestPermissionsResult",
                "onBackPressed", "onPause", "onStop", "onDestroy"), events);
        // Activity.RESULT_OK is -1, so the request and result codes arrived unchanged; the null
        // intent is not logged.
        assertEquals("onActivityResult 3 -1", lastChannelCall("onActivityResult"));
        // PERMISSION_GRANTED is 0, and Arrays.toString gives the bracketed forms.
        assertEquals("onRequestPermissionsResult 4 [android.permission.CAMERA] [0]",
                lastChannelCall("onRequestPermissionsResult"));
    }

    @Test
    public void initAnswersUnityAndSetsTheChannelIdFromTheSettings() throws Exception {
        initialised();
        JSONObject result = toUnity();
        assertEquals("Init", result.getString(Constants.MethodKey));
        assertEquals(1, result.getInt(Constants.ResultKey));
        // banma comes from the settings read at init; the login test expects the same value as
        // channelId.
        assertEquals("banma", SdkBridge.GetGameChannelId());
    }

    @Test
    public void loginGivesUnityTheChannelUser() throws Exception {
        initialised();
        SdkBridge.Login();
        JSONObject result = toUnity();
        assertEquals("Login", result.getString(Constants.MethodKey));
        assertEquals(1, result.getInt(Constants.ResultKey));
        JSONObject user = result.getJSONObject(Constants.ContentKey);
        String userId = user.getString("userId");
        // JzUnionSDK makes ids of bm plus ten hex characters. Its bundle carries only an id and a
        // token, and user name and nickname both equal the id.
        assertTrue(userId, userId.startsWith("bm"));
        assertEquals(userId, user.getString("userName"));
        assertEquals(userId, user.getString("nickName"));
        assertFalse(user.getString("accessToken").isEmpty());
        // code 1 and login success are the fixed values JuHeSdk sets; channelId and channelName
        // come from JuHeStatus.
        assertEquals("1", user.getString("code"));
        assertEquals("login success", user.getString("msg"));
        assertEquals("banma", user.getString("channelId"));
        assertEquals("BanMa", user.getString("channelName"));

        // From here on logins fail. Unity gets result 0, errorCode -1 and the message below under
        // the exception key.
        JzUnionSDK.setLoginFailsForTest(true);
        SdkBridge.Login();
        result = toUnity();
        assertEquals(0, result.getInt(Constants.ResultKey));
        assertEquals("-1", result.getString("errorCode"));
        assertEquals("channel BanMasdk login failed", result.getString(Constants.ExceptionKey));
    }

    @Test
    public void logoutAfterLoginReachesUnityThroughTheLoginCallback() throws Exception {
        initialised();
        SdkBridge.Login();
        String userId = toUnity().getJSONObject(Constants.ContentKey).getString("userId");
        SdkBridge.Logout();
        // The channel logs out the same user the login just created; its logout listener then
        // fires, and Unity gets method Logout with result 1.
        assertEquals("logout " + userId, lastChannelCall("logout"));
        JSONObject result = toUnity();
        assertEquals("Logout", result.getString(Constants.MethodKey));
        assertEquals(1, result.getInt(Constants.ResultKey));
    }

    @Test
    public void unpaidOrderReachesTheChannelWithItsJuHeOrderIdAndTheLastRole() throws Exception {
        initialised();
        // Submits role r2 first, so the pay can show that the role comes from the last GameData
        // and not from the pay JSON, which says r1.
        SdkBridge.GameData(gameData(2).replace("\"r1\"", "\"r2\""));
        SdkBridge.Pay(PAY);
        String pay = lastChannelCall("pay ");
        // (\w{32}) captures the 32-character JuHe order id, and \1 requires ext to be that same
        // string.
        assertTrue(pay, pay.matches("pay PayInfo\\{orderId=(\\w{32}), money=6, roleId=r2, roleName=Hero, roleLevel=10, "
                + "serverId=7, serverName=S7, ext=\\1, roleLevelExt=2, rolePower=10000}"));
        JSONObject result = toUnity();
        assertEquals("Pay", result.getString(Constants.MethodKey));
        assertEquals(0, result.getInt(Constants.ResultKey));
        // unpaid is JzUnionSDK's failure reason while paying is off, which is the state
        // resetChannel leaves.
        assertEquals("unpaid", result.getString(Constants.ExceptionKey));
        assertEquals("channel BanMasdk pay failed", result.getString(Constants.ContentKey));
    }

    @Test
    public void paidOrderAnswersSuccess() throws Exception {
        initialised();
        // Turned on only after Init; resetChannel turns it off again after the test.
        JzUnionSDK.setPaysForTest(true);
        SdkBridge.Pay(PAY);
        JSONObject result = toUnity();
        assertEquals(1, result.getInt(Constants.ResultKey));
        assertEquals("success", result.getString(Constants.ContentKey));
    }

    @Test
    public void payWithAFieldMissingAnswersFailureWithTheError() throws Exception {
        initialised();
        // Removing cpOrderId makes the bridge fail while reading the JSON. The error names the
        // key, nothing reaches JzUnionSDK, and an error entry containing Pay| is logged.
        SdkBridge.Pay(PAY.replace("\"cpOrderId\":\"cp1\",", ""));
        JSONObject result = toUnity();
        assertEquals("Pay", result.getString(Constants.MethodKey));
        assertEquals(0, result.getInt(Constants.ResultKey));
        assertTrue(result.getString(Constants.ExceptionKey).contains("cpOrderId"));
        assertNull(lastChannelCall("pay "));
        assertTrue(ShadowLog.getLogsForTag("SdkBridge").stream()
                .anyMatch(item -> item.type == android.util.Log.ERROR && item.msg.contains("Pay|")));
    }

    @Test
    public void gameDataReportsTheRoleWithTheTypeOfItsSubmitType() {
        initialised();
        // Pairs of the submitType sent and the RoleInfo type expected; 9 matches none of the
        // others and is reported as type 1.
        int[][] submitToRoleType = {{1, 1}, {2, 2}, {3, 3}, {9, 1}};
        for (int[] pair : submitToRoleType) {
            SdkBridge.GameData(gameData(pair[0]));
            assertEquals("reportRoleInfo RoleInfo{type=" + pair[1] + ", roleId=r1, roleName=Hero, roleLevel=10, "
                    + "serverId=7, serverName=S7, roleLevelExt=2, rolePower=10000}", lastChannelCall("reportRoleInfo"));
        }
    }

    @Test
    public void exitGameReportsTheRoleThenFinishesAndEndsTheProcess() {
        MainActivity activity = initialised();
        SdkBridge.GameData(gameData(2));
        // Saved so the finally block can restore it after the exit check throws.
        SecurityManager previous = System.getSecurityManager();
        // checkExit throws with the status, so System.exit returns control here instead of ending
        // the JVM. The empty checkPermission allows installing this manager and restoring the old
        // one.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            SdkBridge.ExitGame();
            // Reached only if ExitGame returned without calling System.exit.
            fail("the process was not asked to end");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
        // Type 5 carries the last submitted role, here from gameData(2), and unlike the role
        // reports sends null roleLevelExt and rolePower.
        assertEquals("exitSdk RoleInfo{type=5, roleId=r1, roleName=Hero, roleLevel=10, serverId=7, serverName=S7, "
                + "roleLevelExt=null, rolePower=null}", lastChannelCall("exitSdk"));
        // finish and killProcess ran before System.exit, since the exception stopped ExitGame at
        // that call.
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void floatsUserCenterContactAndSwitchAccountReachTheirPart() {
        initialised();
        // Counts taken before the five calls, so the last two checks prove none of them sent
        // anything to Unity or called JzUnionSDK.
        int sent = logs("Unity").size();
        int channelCalls = logs("JzUnionSDK").size();
        SdkBridge.ShowFloat();
        SdkBridge.HideFloat();
        SdkBridge.ShowUserCenter();
        SdkBridge.ShowContact("qq");
        SdkBridge.SwitchAccount();
        List<String> container = logs("kxd");
        // The two float calls are the last entries under kxd, the container's tag.
        assertEquals(List.of("do BanMa ShowFloat", "do BanMa HideFloat"),
                container.subList(container.size() - 2, container.size()));
        List<String> bridge = logs("SdkBridge");
        // SwitchAccount's only trace is this bridge log line.
        assertEquals("Switch Account", bridge.get(bridge.size() - 1));
        assertEquals(sent, logs("Unity").size());
        assertEquals(channelCalls, logs("JzUnionSDK").size());
    }
}
