/*
 * Base for dialogs built on the flyco BaseDialog: subclasses supply a layout id and may opt into a
 * show animation, and popup-style dialogs can be placed at a gravity and offset before showing.
 * Messages appear as custom toasts.
 */
package com.mt.jxf.ui.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.norvonor.sport.ui.utils.ToastUtils;
import com.flyco.animation.BaseAnimatorSet;
import com.flyco.dialog.widget.base.BaseDialog;

public abstract class BaseCommonDialog<P extends IPresenter<BaseView>> extends BaseDialog {

    public BaseCommonDialog(Context context) {
        super(context);
    }

    public BaseCommonDialog(Context context, boolean isPopupStyle) {
        super(context, isPopupStyle);
        // Only this constructor can turn popup style on; the other leaves mIsPopupStyle false, so
        // showAtLocation ignores the position.
        this.mIsPopupStyle = isPopupStyle;
    }

    public void showMessage(String title) {
        showShortMsg(title);
    }

    public abstract int getLayoutID();


    /**
     * @return 是否播放动画
     */
    public boolean isShowAnim() {
        return false;
    }

    public BaseAnimatorSet getShowAnim() {
        return null;
    }

    private boolean mIsPopupStyle;

    public void showShortMsg(String title) {
        ToastUtils.showCustomToast(getContext(),title);
    }



    @Override
    public View onCreateView() {
        // The animation is set only when isShowAnim is true and getShowAnim returns a non-null
        // set.
        if (isShowAnim()) {
            BaseAnimatorSet animatorSet = getShowAnim();
            if (animatorSet != null) {
                showAnim(animatorSet);
            }
        }
        // A layout id of 0 yields a null view.
        return getLayoutID() != 0 ? View.inflate(getContext(), getLayoutID(), null) : null;
    }

    /**
     * 在show之前设置UI时使用，
     */
    @Override
    public void setUiBeforShow() {

    }

    @Override
    public void showAtLocation(int x, int y) {
        // Defaults to the top-left corner: showAtLocation(100, 200) puts the window 100 px right
        // and 200 px down from it.
        showAtLocation(Gravity.TOP | Gravity.LEFT, x, y);
    }

    @Override
    public void showAtLocation(int gravity, int x, int y) {
        if (mIsPopupStyle) {
            Window mWindow = getWindow();
            WindowManager.LayoutParams params = mWindow.getAttributes();
            mWindow.setGravity(gravity);
            params.x = x;
            params.y = y;
            mWindow.setAttributes(params);
        }

        show();
    }
}
