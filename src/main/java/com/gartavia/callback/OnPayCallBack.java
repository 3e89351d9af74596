/*
 * Receives the outcome of doJuHePay: a message on success, or a code, a message and extra text on
 * failure.
 */
package com.gartavia.callback;

public interface OnPayCallBack {
    void onPaySuccess(String msg);

    void onPayFailed(String errorCode, String errorMsg, String errorExt);
}
