/*
 * Wraps a loading dialog with a one-shot timer: a show call displays the dialog (or, in
 * showOnLogin, runs the stored task at once) and posts the timer runnable, which after delay
 * milliseconds runs the task and calls the observer. A hide call cancels the timer, drops the
 * observer, dismisses the dialog and then tryClearForWeak nulls the dialog, activity and task. So
 * a later show only re-arms a timer with nothing left to run or notify. The Handler binds to the
 * Looper of the thread that builds the instance, so the timeout fires on that thread.
 */
package com.selsatec.android.widget;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.logic.main.loginimpl.OnLoginIMServerDialogProgress;

import java.util.Observer;

/**
 * 本类主要简化显示loading动画效果（本质是个ProgressDialog）的
 * 内部计时功能。
 *
 */
public class ProgressDialogTimmer {
    /**
     * Log lines from this class appear under the login-progress class's simple name, not this
     * one's.
     */
    private static final String TAG = OnLoginIMServerDialogProgress.class.getSimpleName();

    // AProgressDialog实例
    private AProgressDialog progressDialogForPairing = null;
    // 延迟
    protected int delay = 0;
    protected String content = null;
    // 内部计时器
    private Handler handler = null;
    private Runnable runnable = null;
    private Observer obserer = null;
    // 所在Activity
    protected Activity parentActivity = null;
    // 显示时及计时到点后要执行的任务
    private Runnable onLogin;

    public ProgressDialogTimmer(Activity parentActivity, int contentStringId, int delay) {
        this(parentActivity, parentActivity.getString(contentStringId), delay);
    }

    /**
     * Builds no dialog, only the timer, so it suits showOnLogin; backPressed does nothing here
     * because the dialog field stays null.
     */
    public ProgressDialogTimmer(Activity parentActivity, Runnable r, int delay) {
        this.parentActivity = parentActivity;
        this.onLogin = r;
        this.delay = delay;

        this.initHandler();
    }

    public ProgressDialogTimmer(Activity parentActivity, String content, int delay) {
        this.parentActivity = parentActivity;
        this.content = content;
        this.delay = delay;

        this.init();
    }

    public void backPressed() {
        if (progressDialogForPairing != null) {
            showProgressDialogForPairing(false);
        }
    }

    public Observer getObsrver() {
        return obserer;
    }

    /**
     * The key listener returns false, so the back key is not consumed and the dialog's own back
     * handling still runs after backPressed.
     */
    public void init() {
        progressDialogForPairing = new AProgressDialog(this.parentActivity, this.content);
        progressDialogForPairing.setTitle(null);
        progressDialogForPairing.setCanceledOnTouchOutside(false);
        progressDialogForPairing.setOnKeyListener((DialogInterface dialog, int keyCode, KeyEvent event) -> {
            // Back sends a down and an up event, both with repeat count 0; the first dismisses and
            // clears the dialog, so backPressed's null check turns the second into a no-op.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                backPressed();
            }
            return false;
        });

        initHandler();
    }

    public void initHandler() {
        this.handler = new Handler();
        // The observer is read when the timer fires, not when it is posted, so setObsrver may be
        // called after a show call.
        this.runnable = () -> {
            if (this.onLogin != null) {
                this.onLogin.run();
            }

            // 计时到点后通知观察者
            if (this.obserer != null) {
                // Both arguments are null, so the observer learns only that the timeout was
                // reached.
                this.obserer.update(null, null);
            }
        };
    }

    public boolean isShowing() {
        return progressDialogForPairing != null && progressDialogForPairing.isShowing();
    }

    public void setObsrver(Observer obserer) {
        this.obserer = obserer;
    }

    public void showOnLogin(boolean yesOrno) {
        if (yesOrno) {
            try {
                if (parentActivity != null) {
                    if (!parentActivity.isFinishing()) {
                        // 如果当前activity仍未结束，就立即执行onLogin
                        if (onLogin != null) {
                            // The same task runs again from the timer; with delay 3000 it runs now
                            // and again about three seconds later, then the observer is notified.
                            onLogin.run();
                        }
                    }
                }
                // Posted even when the activity is finishing, so the timeout still fires unless a
                // hide call cancels it.
                handler.postDelayed(runnable, delay);
            } catch (WindowManager.BadTokenException e) {
                Logger.error(TAG, e.getMessage());
            }
        } else {
            // 立即取消计时器
            handler.removeCallbacks(runnable);
            // 清理观察者的引用（否则本类将无法被回收GC内存！）
            this.obserer = null;
            // 尝试清理不必要的对象引用（否则可能导致本类实例无法被回收）
            tryClearForWeak();
        }
    }

    public void showProgressDialogForPairing(boolean yesOrno) {
        if (yesOrno) {
            try {
                if (parentActivity != null) {
                    if (!parentActivity.isFinishing()) {
                        progressDialogForPairing.show();
                    }
                }
                // BadTokenException comes from show when the activity's window is already gone;
                // the catch only logs it.
                handler.postDelayed(runnable, delay);
            } catch (WindowManager.BadTokenException e) {
                Logger.error(TAG, e.getMessage());
            }
        } else {
            // 立即取消计时器
            handler.removeCallbacks(runnable);
            // 清理观察者的引用（否则本类将无法被回收GC内存！）
            this.obserer = null;
            // Skipped while the activity is finishing, but the reference is still dropped below
            // either way.
            if (parentActivity != null) {
                if (!parentActivity.isFinishing()) {
                    progressDialogForPairing.dismiss();
                }
            }
            // 尝试清理不必要的对象引用（否则可能导致本类实例无法被回收）
            tryClearForWeak();
        }
    }

    // 尝试清理不必要的对象引用（否则可能导致本类实例无法被回收）
    public void tryClearForWeak() {
        if (this.obserer != null)
            this.obserer = null;
        if (this.handler != null)
            this.handler.removeCallbacks(this.runnable);
        if (this.progressDialogForPairing != null)
            this.progressDialogForPairing = null;
        if (this.parentActivity != null)
            this.parentActivity = null;
        if (this.onLogin != null)
            this.onLogin = null;
    }
}
