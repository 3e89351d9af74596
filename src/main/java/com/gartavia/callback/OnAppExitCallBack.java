/*
 * Lets a container report how an exit ended: through the game's exit or through the channel SDK's
 * exit.
 */
package com.gartavia.callback;

public interface OnAppExitCallBack {
    void GameExit();

    void ChannelSDKExit();
}
