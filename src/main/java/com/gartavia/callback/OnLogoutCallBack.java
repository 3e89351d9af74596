/*
 * Receives the outcome of doJuHeLogout, with one message string for either result.
 */
package com.gartavia.callback;

public interface OnLogoutCallBack {
    void onLogoutSuccess(String msg);

    void onLogoutFailed(String msg);
}
