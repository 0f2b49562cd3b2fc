// Stand-in for the vivo ad SDK, which no registry serves: init fails while vivo.adfail is true.
package com.vivo.mobilead.manager;

import android.content.Context;

import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String mediaId, VInitCallback callback) {
        if (Boolean.getBoolean("vivo.adfail")) {
            callback.failed(new VivoAdError());
        } else {
            callback.suceess();
        }
    }
}
