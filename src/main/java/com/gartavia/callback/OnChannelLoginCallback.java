package com.gartavia.callback;

import com.gartavia.utils.ChannelUserInfo;

/**
 * How the channel container reports to JuHeSdk. A failure gives the channel's reason, the message
 * and the code that the game gets.
 */
public interface OnChannelLoginCallback {
    void onLoginSuccess(ChannelUserInfo channelUserInfo);

    void onLoginFailed(String reason, String errorMsg, String errorCode);

    void onLogoutSuccess(String msg);
}
