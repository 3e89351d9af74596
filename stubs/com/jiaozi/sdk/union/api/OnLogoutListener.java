// Stand-in for the BanMa channel SDK (not served by any registry): called members only.
package com.jiaozi.sdk.union.api;

import android.os.Bundle;

public interface OnLogoutListener {
    void onLogout(Bundle bundle);
}
