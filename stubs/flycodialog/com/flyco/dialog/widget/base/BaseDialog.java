// Stand-in for FlycoDialog's BaseDialog (com.flyco.dialog, not served on Maven Central): a dialog
// whose subclass gives the content view (onCreateView) and sets it up before it shows
// (setUiBeforShow), with an optional show animation, background dimming and a popup style that
// lets the subclass place the window.
package com.flyco.dialog.widget.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.flyco.animation.BaseAnimatorSet;

public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {
    protected Context mContext;
    protected boolean mIsPopupStyle;
    protected View mOnCreateView;
    private BaseAnimatorSet mShowAnim;
    private boolean mDimEnabled = true;

    public BaseDialog(Context context) {
        this(context, false);
    }

    public BaseDialog(Context context, boolean isPopupStyle) {
        super(context);
        mContext = context;
        mIsPopupStyle = isPopupStyle;
    }

    /** The content view of the dialog. */
    public abstract View onCreateView();

    /** Sets up the views once the content is in place, before the dialog shows. */
    public abstract void setUiBeforShow();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        mOnCreateView = onCreateView();
        if (mOnCreateView != null) {
            setContentView(mOnCreateView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        setUiBeforShow();
        Window window = getWindow();
        if (window != null) {
            if (mDimEnabled) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
        if (mShowAnim != null && mOnCreateView != null) {
            mShowAnim.playOn(mOnCreateView);
        }
    }

    @SuppressWarnings("unchecked")
    public T showAnim(BaseAnimatorSet showAnim) {
        mShowAnim = showAnim;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T dimEnabled(boolean isDimEnabled) {
        mDimEnabled = isDimEnabled;
        return (T) this;
    }

    public void showAtLocation(int gravity, int x, int y) {
        if (mIsPopupStyle) {
            Window window = getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                window.setGravity(gravity);
                params.x = x;
                params.y = y;
                window.setAttributes(params);
            }
        }
        show();
    }

    public void showAtLocation(int x, int y) {
        showAtLocation(android.view.Gravity.LEFT | android.view.Gravity.TOP, x, y);
    }
}
