/*
 * Receives the outcome of doJuHeInit: a JSON object on success, or a code, a message and extra
 * text on failure.
 */
package com.gartavia.callback;

import org.json.JSONObject;

public interface OnInitCallBack {
    void onInitSuccess(JSONObject jsonObject);

    void onInitFailed(String errorCode, String errorMsg, String errorExt);
}
