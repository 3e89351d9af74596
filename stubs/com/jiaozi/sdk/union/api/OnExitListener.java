// Stand-in for the BanMa channel SDK (not served by any registry): called members only.
package com.jiaozi.sdk.union.api;

public interface OnExitListener {
    void onSdkExit();
}
