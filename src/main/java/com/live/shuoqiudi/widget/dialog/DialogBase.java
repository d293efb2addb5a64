package com.live.shuoqiudi.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import timber.log.Timber;

/**
 * Base for the app's dialogs: show and hide become no-ops once the owning Activity is finishing;
 * dismiss still takes a showing dialog down.
 */
public class DialogBase extends Dialog {
    public DialogBase(@NonNull Context context) {
        super(context);
    }

    public DialogBase(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public DialogBase(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Unwraps one ContextWrapper level, since a Dialog's context is usually a theme wrapper around
     * the Activity; deeper wrappers are not unwrapped.
     */
    public final boolean isContextInvalid() {
        Context context = getContext();
        if (context == null) {
            return true;
        }
        if (context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        Timber.i("dialog context:" + context.getClass().getName());
        if ((context instanceof Activity)
                && ((Activity) context).isFinishing()) {
            Timber.i(context.getClass().getSimpleName() + "关闭中,取消显示");
            return true;
        }
        return false;
    }

    @Override
    public void dismiss() {
        // A showing dialog is always taken down, also while its Activity is finishing (its window
        // would leak and the dismiss listeners would not run); only one not showing is skipped.
        if (isContextInvalid() && !isShowing()) {
            return;
        }
        super.dismiss();
    }

    @Override
    public void hide() {
        if (isContextInvalid()) {
            return;
        }
        super.hide();
    }

    @Override
    public void show() {
        if (isContextInvalid()) {
            return;
        }
        super.show();
    }
}
