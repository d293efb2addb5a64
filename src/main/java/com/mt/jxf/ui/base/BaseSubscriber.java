/*
 * Base RxJava subscriber tying a request stream to a BaseView. It may show loading on start, turns
 * every error into one or more ResponseThrowables for handleError, which toasts and drives
 * session, limit, ban and freeze handling by error code, then runs onComplete to hide loading and
 * stop refreshing after success or failure alike.
 */
package com.mt.jxf.ui.base;

import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.norvonor.sport.ui.utils.ToastUtils;
import com.welvarix.sport.sdk.core.App;
import com.mt.jxf.core.net.error.ResponseThrowable;
import com.mt.jxf.manager.LoginManager;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.List;

public abstract class BaseSubscriber<T> extends DisposableSubscriber<T> {

    public BaseView view;
    public boolean showLoading;
    public boolean showErrorToast;

    /**
     * Defaults: no loading indicator, error toasts on.
     */
    public BaseSubscriber(BaseView view) {
        this(view, false);
    }

    public BaseSubscriber(BaseView view, boolean showLoading) {
        this(view, showLoading, true);
    }

    public BaseSubscriber(BaseView view, boolean showLoading, boolean showErrorToast) {
        this.view = view;
        this.showLoading = showLoading;
        this.showErrorToast = showErrorToast;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (showLoading) {
            LifecycleOwner owner = view;
            // Loading shows only while the view is resumed, keeping it off a paused or stopped
            // screen.
            if (owner != null && owner.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                view.showLoading();
            }
        }
    }

    /**
     * Empty; subclasses override to consume items.
     */
    @Override
    public void onNext(T t) {

    }

    @Override
    public void onError(Throwable t) {
        try {
            if (t instanceof ResponseThrowable) {
                ResponseThrowable ex = (ResponseThrowable) t;
                handleError(ex);
            } else if (t instanceof CompositeException) {
                List<Throwable> exceptions = ((CompositeException) t).getExceptions();
                if (exceptions == null || exceptions.isEmpty()) {
                    handleError(new ResponseThrowable(t, "-1000", t.getMessage()));
                } else {
                    for (Throwable e : exceptions) {
                        if (e instanceof ResponseThrowable) {
                            handleError((ResponseThrowable) e);
                        } else {
                            handleError(new ResponseThrowable(e, "-1000", e.getMessage()));
                        }
                    }
                }
            } else {
                // Other throwables become code -1000 with a fixed unknown-error message, dropping
                // their own text.
                handleError(new ResponseThrowable(t, "-1000", "未知错误"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after errors too, so loading hides and refresh stops even if handling threw.
        onComplete();
    }

    @CallSuper
    public void handleError(ResponseThrowable ex) {
        if (ex != null) {
            String errorCode = ex.getCode();
            // A true from interceptError skips both the toast and the code actions below.
            if (!interceptError(errorCode, ex.getMessage())) {
                // Codes 40001, 40002, 40003 and 90002 never toast here and are handled in the
                // switch instead; 90000 both toasts and shows its view.
                if (showErrorToast && !TextUtils.equals(errorCode, "40001")
                        && !TextUtils.equals(errorCode, "40002")
                        && !TextUtils.equals(errorCode, "40003")
                        && !TextUtils.equals(errorCode, "90002"))
                    ToastUtils.showCustomToast(ex.getMessage());
                if (view != null) {
                    switch (errorCode) {
                        // -1002, -1004 and -1005 get only the toast above.
                        case "-1002":
                            break;
                        case "-1004":
                            break;
                        case "-1005":
                            break;
                        // Example: a 40001 error shows no toast and resets the login session.
                        case "40001":
                            LoginManager.INSTANCE.resetSession();
                            break;
                        case "40002":
                            view.renderServerLimitView(errorCode,  ex.getLimit());
                            break;
                        case "40003":
                            view.renderServerLimitView(errorCode,  ex.getLimit());
                            break;
                        case "90000":
                            // Ban and freeze render their views before logging the user out.
                            view.renderAccountWasBannedView(ex.getMessage());
                            App.getAppDataSource().logout();
                            break;
                        case "90002":
                            view.renderAccountWasFrozenView(ex.getMessage(),ex.getLimit().getJumpUrl());
                            App.getAppDataSource().logout();
                            break;
                    }
                }
            }
        }
    }

    /**
     * Activity或者page层处理弹窗或者取消等不需要自动上报策略
     */
    public boolean interceptError(String errorCode, String errorMassage) {
        return false;
    }

    @Override
    public void onComplete() {
        if (view != null) {
            if (showLoading) {
                // A destroyed view returns early, so stopRefresh is skipped too.
                if(view.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
                view.hideLoading();
            }
            view.stopRefresh();
        }
    }
}
