// Stand-in for the vivo union SDK, which no registry serves: the account comes from the system
// property vivo.account (empty or unset: the player cancelled), the real-name status from vivo.realname.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import java.util.UUID;

public class VivoUnionSDK {
    private static VivoAccountCallback accountCallback;

    /**
     * Both initSdk overloads have empty bodies here and ignore the app id, unlike the real union
     * SDK, which initialises itself from them.
     */
    public static void initSdk(Context context, String appId, boolean debug) {
    }

    public static void initSdk(Context context, String appId, boolean debug, VivoConfigInfo configInfo) {
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void login(Activity activity) {
        String name = System.getProperty("vivo.account", "");
        if (name.isEmpty()) {
            accountCallback.onVivoAccountLoginCancel();
        } else {
            String openId = Integer.toHexString(name.hashCode());
            accountCallback.onVivoAccountLogin(name, openId, UUID.nameUUIDFromBytes(name.getBytes()).toString());
        }
    }

    public static void fillRealNameInfo(Activity activity, FillRealNameCallback callback) {
        callback.onRealNameStatus(Integer.getInteger("vivo.realname", 0));
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        new AlertDialog.Builder(activity).setMessage("退出游戏？")
                .setPositiveButton("退出", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("取消", (dialog, which) -> callback.onExitCancel())
                .show();
    }
}
