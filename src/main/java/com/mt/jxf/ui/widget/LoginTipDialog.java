/*
 * Keeps one process-wide dialog telling the user to log in again; its confirm button dismisses it
 * and navigates to the login route through ARouter. showDialog() stores the kick-offline flag in a
 * static field that the button reads at click time, and only shows the dialog when it is not
 * already on screen.
 */
package com.mt.jxf.ui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mt.jxf.R;

public class LoginTipDialog extends AlertDialog {

    private static LoginTipDialog loginTipDialog;

    /**
     * Static so the button callback, built once in the private constructor, sees the value from
     * the latest showDialog() call.
     */
    private static boolean mIsAgentKickOffline;

    private LoginTipDialog(Context context) {
        super(context);

        this.setCanceledOnTouchOutside(false);
        this.setTitle(context.getString(R.string.kind_tips));
        this.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.confirm), (dialog, which) -> {
            dialog.dismiss();
            //跳转至登录页
            ARouter.getInstance()
                    .build("/loginRegister/loginRegister")
                    .withBoolean("isAgentKickOffline", mIsAgentKickOffline)
                    .navigation();
        });
    }

    public LoginTipDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public LoginTipDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static void destroy() {
        // Only drops the reference; a dialog still on screen is not dismissed, and the next
        // getInstance() builds a new one with the context it is given.
        loginTipDialog = null;
    }

    public static LoginTipDialog getInstance(Context context) {
        if (loginTipDialog == null) {
            synchronized (LoginTipDialog.class) {
                if (loginTipDialog == null) {
                    loginTipDialog = new LoginTipDialog(context);
                }
            }
        }
        return loginTipDialog;
    }

    /**
     * 展示登录弹框
     *
     * @param msg 弹框内容
     */
    public void showDialog(String msg, boolean isAgentKickOffline) {
        // The flag changes even when the dialog is already showing, so a second call alters where
        // the button navigates but not the message shown.
        mIsAgentKickOffline = isAgentKickOffline;
        if (loginTipDialog != null && !loginTipDialog.isShowing()) {
            loginTipDialog.setMessage(msg);
            loginTipDialog.show();
        }

    }
}
