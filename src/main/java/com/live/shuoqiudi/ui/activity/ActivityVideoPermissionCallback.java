package com.live.shuoqiudi.ui.activity;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.live.shuoqiudi.R;

import java.util.List;

class ActivityVideoPermissionCallback implements OnPermissionCallback {

    public final ActivitySimilarVideo outerActivity;

    public ActivityVideoPermissionCallback(final ActivitySimilarVideo outerActivity) {
        this.outerActivity = outerActivity;
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        if (all) {
            this.outerActivity.startFloatWindow();
        } else {
            ToastUtils.showLong(outerActivity.getString(R.string.app_i18n_0172));
        }
        // canShowFloat becomes true on both paths, whether or not permissions were
        // granted; match state is saved only when all were granted.
        this.outerActivity.canShowFloat = true;
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        ToastUtils.showLong(outerActivity.getString(R.string.app_i18n_0172));
        this.outerActivity.canShowFloat = true;
    }
}
