/*
 * Sets up the vivo union SDK, the vivo ad SDK and Umeng analytics with the Mapplication context,
 * and runs the game's account flow through one lazily created Platform object that the static
 * entry points reach via getInstance. onInit initializes the union SDK, then registers account
 * callbacks and starts login. A successful login leads to the real-name check, while logout or a
 * cancelled login raises a dialog that either retries login or ends the process. onExit hands
 * control to the SDK's exit prompt, which finishes the activity only when the player confirms.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.qxhc.cwzxs.vivo.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.FillRealNameCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class Platform {
    /**
     * Created on the first getInstance call and kept for the rest of the process; it carries no
     * fields of its own.
     */
    private static Platform instance = null;

    //联合SDK初始化（已通过隐私协议）
    public static void init_game_core() {
        VivoConfigInfo configInfo = new VivoConfigInfo();
        // The privacy flag is set on the config before initSdk reads it, so the SDK starts as if
        // the privacy agreement was already accepted.
        configInfo.setPassPrivacy(true);
        VivoUnionSDK.initSdk(Mapplication.getInstance(), "YOUR_VIVO_APP_ID",false, configInfo);
    }

    public static void init_game_ad() {
        //广告的初始化，失败时重试
        VivoAdManager.getInstance().init(Mapplication.getInstance(), "YOUR_VIVO_AD_MEDIA_ID", new VInitCallback() {
            @Override
            public void suceess() {
                VOpenLog.d("SDKInit", "suceess");
            }

            @Override
            public void failed(@NonNull VivoAdError vivoAdError) {
                VOpenLog.e("SDKInit", "failed: " + vivoAdError.toString());
                // Each failure schedules the whole init again 5000 ms later on the main looper. No
                // counter exists, so retries go on for as long as failures keep coming.
                new Handler(Looper.getMainLooper()).postDelayed(Platform::init_game_ad, 5000);
            }
        });

        VOpenLog.setEnableLog(true);
    }

    // init um
    public static void init_um() {
        // Order matters here: preInit first, then the policy grant, then the full init. That init
        // uses the same key and the "vivo" channel.
        UMConfigure.preInit(Mapplication.getInstance(), "YOUR_UMENG_APP_KEY", "vivo");
        UMConfigure.submitPolicyGrantResult(Mapplication.getInstance(), true);
        UMConfigure.init(Mapplication.getInstance(), "YOUR_UMENG_APP_KEY", "vivo", UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    // moregame
    public static void moreGame(Activity activity) {
    }

    //游戏初始化 主要是登陆功能
    public static void onInit(Activity activity) {
        // The union SDK is initialized before setLoginListion registers the account callback and
        // calls login.
        getInstance().init_vivo(activity);
        getInstance().setLoginListion(activity);
    }


    //    游戏退出
    public static void onExit(Activity activity) {
        getInstance().close_yindao(activity);
    }


    public static Platform getInstance() {
        if (instance == null) {
            instance = new Platform();
        }
        return instance;
    }

    //联合SDK初始化
    private void init_vivo(Activity activity) {
        VivoUnionSDK.initSdk(Mapplication.getInstance(), "YOUR_VIVO_APP_ID", false);
    }

    //登陆
    private void setLoginListion(Activity mainActivity){
        // The callback is registered before login is called, so the login result reaches this
        // listener.
        VivoUnionSDK.registerAccountCallback(mainActivity, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String userName, String openId, String authToken) {
                // A successful login moves straight on to the real-name check on the same
                // activity.
                fillRealName(mainActivity);
                Log.d("test", "onVivoAccountLogin: "+userName+openId);
            }

            @Override
            public void onVivoAccountLogout(int i) {
                Log.d("test", "onVivoAccountLogout: "+i);
                // Logout and a cancelled login both lead to the same tips dialog, so play cannot
                // go on without an account.
                showLoginTips(mainActivity);

            }

            @Override
            public void onVivoAccountLoginCancel() {
                showLoginTips(mainActivity);

            }
        });
        VivoUnionSDK.login(mainActivity);

    }


    //登陆提示
    private void showLoginTips(Activity mainActivity){
        // setCancelable(false) means the back key or an outside tap cannot close the dialog, so
        // one of the two buttons must be pressed. Confirm calls login again, and its result comes
        // back to the callback registered in setLoginListion. That repeats the loop until the
        // player logs in or refuses.
        new AlertDialog.Builder(mainActivity).setIcon(R.mipmap.ic_launcher)
                .setTitle("提示")
                .setMessage("请登录vivo账号，拒绝将退出游戏")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        VivoUnionSDK.login(mainActivity);

                    }
                }).setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // finish closes the activity, and System.exit(0) then ends the whole process.
                mainActivity.finish();
                System.exit(0);
            }
        }).setCancelable(false).create().show();
    }


    //实名制
    public void fillRealName(Activity acti){
        VivoUnionSDK.fillRealNameInfo(acti, new FillRealNameCallback() {
            @Override
            public void onRealNameStatus(int status) {
                // Statuses 0 (already verified) and 1 (verification succeeded) keep the game open.
                // Statuses 2 to 5 show their message and finish the activity, and any other value
                // does nothing.
                switch (status) {
                    case 0:
                        Toast.makeText(acti, "用户已实名制", Toast.LENGTH_SHORT).show();
                        break;
                    case 1:
                        Toast.makeText(acti, "实名制成功", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(acti, "实名制失败", Toast.LENGTH_SHORT).show();
                        acti.finish();
                        break;
                    case 3:
                        Toast.makeText(acti, "实名状态未知", Toast.LENGTH_SHORT).show();
                        acti.finish();
                        break;
                    case 4:
                        Toast.makeText(acti, "apk版本不支持，请去应用商店更新vivo服务安全插件", Toast.LENGTH_SHORT).show();
                        acti.finish();
                        break;
                    case 5:
                        Toast.makeText(acti, "非vivo手机不支持", Toast.LENGTH_SHORT).show();
                        acti.finish();
                        break;
                }
            }
        });
    }

    //游戏关闭引导
    public void  close_yindao(Activity acti){
        // The SDK shows its exit prompt. Confirm finishes the activity, and cancel leaves the game
        // running unchanged.
        VivoUnionSDK.exit(acti, new VivoExitCallback() {
            @Override
            public void onExitConfirm() {
               //确认离开游戏
                acti.finish();

            }

            @Override
            public void onExitCancel() {
                //取消离开游戏

            }
        });
    }
}
