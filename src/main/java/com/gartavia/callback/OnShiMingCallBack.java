/*
 * Declares no methods; IContainer.doChannelShiMing takes it as its callback type.
 */
package com.gartavia.callback;

public interface OnShiMingCallBack {
}
