/*
 * Robolectric tests run AppActivity against the vivo SDK stubs. Each test picks the login outcome
 * and real-name status through system properties before launching, and clearAccount removes those
 * properties so no test leaks them into the next.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;

import com.umeng.commonsdk.UMConfigure;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    @After
    public void clearAccount() {
        System.clearProperty("vivo.account");
        System.clearProperty("vivo.realname");
    }

    /**
     * Each call builds a new activity, so onCreate and Platform.onInit run again with the given
     * account.
     */
    private static AppActivity launch(String account) {
        System.setProperty("vivo.account", account);
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Runs the tasks that startup posted to the main looper, so the caller's assertions see
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends a down and up pair because Activity calls onBackPressed from the key-up of a tracked
     * back key.
     */
    private static void pressBack(AppActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void launchInitialisesUmengForVivo() {
        assertTrue(UMConfigure.getInitStatus());
        assertEquals("vivo", UMConfigure.sChannel);
        ShadowLog.clear();
        // vivo.adfail makes the stub ad init fail, and it is cleared right away so only this call
        // fails.
        System.setProperty("vivo.adfail", "true");
        Platform.init_game_ad();
        System.clearProperty("vivo.adfail");
        // Runs every queued task, delayed ones included, before the log is read.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        assertEquals("suceess", ShadowLog.getLogsForTag("SDKInit").get(1).msg);
    }

    @Test
    public void loginRunsRealNameRule() {
        // Indexed by real-name status: codes 0 to 5 each expect a toast, and code 6 expects none.
        String[] toasts = {"用户已实名制", "实名制成功", "实名制失败", "实名状态未知",
                "apk版本不支持，请去应用商店更新vivo服务安全插件", "非vivo手机不支持", null};
        for (int code = 0; code < toasts.length; code++) {
            System.setProperty("vivo.realname", String.valueOf(code));
            // Without the reset, a toast from the previous code would satisfy the null expected
            // for code 6.
            ShadowToast.reset();
            AppActivity activity = launch("player");
            assertEquals(toasts[code], ShadowToast.getTextOfLatestToast());
            // Only codes 2 to 5 finish the activity. For example, code 1 toasts and stays open.
            assertEquals(code >= 2 && code <= 5, activity.isFinishing());
        }
    }

    @Test
    public void cancelledLoginPromptsUntilLoginOrExit() {
        launch("");
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        assertFalse(shadowOf(prompt).isCancelable());
        // Set before the click so the retried login succeeds, and the default status 0 gives the
        // first toast.
        System.setProperty("vivo.account", "player");
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals("用户已实名制", ShadowToast.getTextOfLatestToast());

        AppActivity activity = launch("");
        // Turns System.exit into a SecurityException that carries the status. The empty
        // checkPermission lets everything else through.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            click(DialogInterface.BUTTON_NEGATIVE);
            fail();
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        // The exit call threw, so the activity had already been finished before System.exit was
        // reached.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backKeyAsksBeforeExit() {
        AppActivity activity = launch("player");
        pressBack(activity);
        click(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        pressBack(activity);
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }
}
