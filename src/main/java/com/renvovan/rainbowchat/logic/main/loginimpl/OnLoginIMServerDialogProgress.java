/*
 * Keeps one login-progress dialog per activity. Its timer fires after 6000 ms and asks the
 * activity, if it is a BaseActivity, to start connecting again. getInstance recreates the shared
 * instance whenever the activity changes.
 */
package com.renvovan.rainbowchat.logic.main.loginimpl;

import android.app.Activity;

import com.selsatec.android.widget.BaseActivity;
import com.selsatec.android.widget.ProgressDialogTimmer;

/**
 * @desc 正在登录IM服务器的超时提示管理.
 *
 */

public class OnLoginIMServerDialogProgress extends ProgressDialogTimmer {
    public static final String TAG = OnLoginIMServerDialogProgress.class.getSimpleName();

    public static final int TIMEOUT_MS = 6000;

    public static OnLoginIMServerDialogProgress instance = null;

    public static OnLoginIMServerDialogProgress getInstance(Activity pParentActivity){

        // A null activity always gets a fresh instance, and that instance is never reused on a
        // later call.
        if(instance ==null || pParentActivity==null || instance.parentActivity != pParentActivity) {
            instance = new OnLoginIMServerDialogProgress(pParentActivity);
        }

        return instance;
    }

    private final Activity parentActivity;

    public OnLoginIMServerDialogProgress(final Activity pParentActivity){
        // The timeout action captures this activity; activities that are not a BaseActivity are
        // ignored.
        super(pParentActivity, () -> startConnect(pParentActivity), TIMEOUT_MS);
        this.parentActivity = pParentActivity;
    }

    /**
     * 超时后让界面重新发起连接
     */
    public static void startConnect(Activity activity) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).startConnect();
        }
    }
}
