/*
 * Shows a Lottie loading animation in a dialog, using static defaults shared by every instance.
 * Both constructors call initView, which inflates the layout and picks the animation source: the
 * instance value first, then the global one, then the bundled default. It also applies any global
 * size. onStart and onStop start and cancel the animation with the dialog's visibility, and
 * dismiss behaviour is set through one of three presets.
 */
package com.norvonor.runtime.widget.loading;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.norvonor.runtime.R;

import java.lang.ref.SoftReference;

/**
 * 加载动画
 */
public class LoadingDialog extends Dialog {

    //全局动画设置
    public static String globeAnimateSrc = "";
    /**
     * Global content-view height and width; -1 keeps the layout's own value, and only values set
     * before a dialog is built take effect.
     */
    public static int height = -1;
    public static int width = -1;

    /**
     * Dismiss presets: WEAK closes on an outside touch or Back, SOFT only on Back, and HARD or any
     * other value on neither.
     */
    public static class TYPE {
        public static int WEAK = 0;
        public static int SOFT = 1;
        public static int HARD = 2;
    }

    /**
     * Held softly so the dialog does not keep the activity strongly reachable; getActivity returns
     * null once it is cleared.
     */
    private final SoftReference<Activity> mOwnerActivitySoft;
    /**
     * 动画填充源
     */
    public String animateSrc = "";
    private final String defaultAnimateSrc = "loading.json";
    private LottieAnimationView lottieView;

    public LoadingDialog(Activity context) {
        super(context, R.style.loading);
        initView();
        mOwnerActivitySoft = new SoftReference<>(context);
    }

    public LoadingDialog(Activity context, String animateSrc) {
        super(context, R.style.loading);
        // Set before initView because initView reads it; the one-argument constructor leaves it
        // empty, so the global or default source is used.
        this.animateSrc = animateSrc;
        initView();
        mOwnerActivitySoft = new SoftReference<>(context);
    }

    /*
     *   设置宽松可以触摸外面消失
     */
    public void cancelable() {
        setDissmissType(TYPE.WEAK);
    }

    public Activity getActivity() {
        return mOwnerActivitySoft == null ? null : mOwnerActivitySoft.get();
    }

    public void initView() {
        setContentView(R.layout.dialog_loading);
        getWindow().setWindowAnimations(R.style.WindowEnterExit);
        lottieView = findViewById(R.id.lottieView);
        View ll_content = findViewById(R.id.ll_content);
        if (!TextUtils.isEmpty(animateSrc)) {
            lottieView.setAnimation(animateSrc);
        } else {
            if (!TextUtils.isEmpty(globeAnimateSrc)) {
                lottieView.setAnimation(globeAnimateSrc);
            } else {
                lottieView.setAnimation(defaultAnimateSrc);
            }
        }
        if (height != -1) ll_content.getLayoutParams().height = height;
        if (width != -1) ll_content.getLayoutParams().width = width;
    }

    /*
     *   设置任何情况下都不可消失
     */
    public void nonCancelable() {
        setDissmissType(TYPE.HARD);
    }

    @Override
    public void onStart() {
        // Playback runs only while the dialog is shown, since onStop cancels it.
        lottieView.playAnimation();
        super.onStart();
    }

    @Override
    public void onStop() {
        lottieView.cancelAnimation();
        super.onStop();
    }

    /**
     * Replaces the animation on a built dialog; a null or empty source is ignored and the current
     * one kept. Returns this for chaining.
     */
    public LoadingDialog setAnimateSrc(String animateSrc) {
        if (!TextUtils.isEmpty(animateSrc)) {
            this.animateSrc = animateSrc;
            lottieView.clearAnimation();
            lottieView.setAnimation(this.animateSrc);
        }
        return this;
    }

    public void setDissmissType(int type) {
        if (type == TYPE.WEAK) {
            setCanceledOnTouchOutside(true);
            setCancelable(true);
        } else if (type == TYPE.SOFT) {
            setCanceledOnTouchOutside(false);
            setCancelable(true);
        } else {
            setCanceledOnTouchOutside(false);
            setCancelable(false);
        }
    }

    /*
     *   设置触摸外面不可消失,可以点击Back消失
     */
    public void softCancelable() {
        setDissmissType(TYPE.SOFT);
    }
}
