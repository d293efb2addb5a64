/*
 * Shows one app-wide loading dialog at a time through a static field: create() first dismisses any
 * dialog still referenced, then builds and shows a new one, and destroy() dismisses and forgets
 * it. Before showing, the label is chosen from the loading type, the icon starts a linear spin
 * animation, and a dismiss listener stops that animation and clears the static reference.
 */
package com.mt.jxf.ui.widget;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mt.jxf.R;
import com.mt.jxf.ui.base.BaseCommonDialog;
import com.mt.jxf.utils.AppUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 加载动画 带有 文本
 */
@SuppressWarnings("all")
public class LoadingProgressDialog extends BaseCommonDialog {
    private static LoadingProgressDialog dialog = null;
    /**
     * BET_LOADING shows the order_acting text; any other value, REQUEST_LOADING included, shows
     * the plain loading text.
     */
    private int mLoadingType = 0;
    private ImageView loadingIv;

    public static final int REQUEST_LOADING = 0;//请求loading
    public static final int BET_LOADING = 1;//下注投注loading

    @Retention(RetentionPolicy.SOURCE)
    public @interface LoadingType {
    }

    public LoadingProgressDialog(@NonNull Context context, int loadingType) {
        super(context);
        mLoadingType = loadingType;
    }

    public static void create(Context mContext) {
        create(mContext, REQUEST_LOADING);
    }

    public static void create(Context mContext, int loadingType) {
        // Tearing down the old dialog first keeps at most one on screen, so two create() calls in
        // a row leave only the second showing.
        destroy();
        dialog = new LoadingProgressDialog(mContext, loadingType);
        dialog.show();
    }

    public static void destroy() {
        try {
            // Only a showing dialog is dismissed; the reference is cleared either way so the next
            // create() starts fresh.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        } catch (Exception e) {
            dialog = null;
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_bet_loading;
    }


    @Override
    public void setUiBeforShow() {
        super.setUiBeforShow();
        dimEnabled(false);//背景不变暗
        loadingIv = dialog.findViewById(R.id.loading_iv);
        TextView textView = dialog.findViewById(R.id.loading_tv);
        textView.setText(mLoadingType == BET_LOADING ? AppUtil.getAppContext().getString(R.string.order_acting) : AppUtil.getAppContext().getString(R.string.loading));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        Animation mAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.common_loading_anim);
        LinearInterpolator lin = new LinearInterpolator();
        mAnimation.setInterpolator(lin);
        loadingIv.startAnimation(mAnimation);

        // The lambda parameter shadows the static field, hence the class-qualified name; the
        // identity check stops an old dialog whose dismiss arrives after a newer create() from
        // nulling the newer reference.
        dialog.setOnDismissListener(dialog -> {
            if (LoadingProgressDialog.dialog == this) {
                LoadingProgressDialog.dialog = null;
            }
            if (loadingIv != null) {
                loadingIv.clearAnimation();
                loadingIv = null;
            }
        });

    }

}
