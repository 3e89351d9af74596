/*
 * The game's login callback. JuHeSdk fills it from the channel's result, passes failures on with
 * the channel's reason as errorExt, and passes on logout success.
 */
package com.gartavia.callback;

import com.gartavia.utils.JuHeUserInfo;

public interface OnLoginCallBack {
    void onLoginSuccess(JuHeUserInfo userInfo);

    void onLoginFailed(String errorCode, String errorMsg, String errorExt);

    void onLogoutSuccess(String msg);
}
