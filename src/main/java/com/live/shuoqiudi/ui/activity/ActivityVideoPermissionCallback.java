package com.live.shuoqiudi.ui.activity;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.live.shuoqiudi.R;

import java.util.List;

class ActivityVideoPermissionCallback implements OnPermissionCallback {

    public final ActivityVideo outerActivity;

    public ActivityVideoPermissionCallback(final ActivityVideo outerActivity) {
        this.outerActivity = outerActivity;
    }

    @Override
    public void a(List<String> permissions, boolean all) {
        if (all) {
            this.outerActivity.saveMatchState();
        } else {
            ToastUtils.showLong(outerActivity.getString(R.string.app_i18n_0172));
        }
        // floatingWindowEnabled becomes true on both paths, whether or not permissions were
        // granted; match state is saved only when all were granted.
        this.outerActivity.floatingWindowEnabled = true;
    }

    @Override
    public void b(List<String> permissions, boolean never) {
        ToastUtils.showLong(outerActivity.getString(R.string.app_i18n_0172));
        this.outerActivity.floatingWindowEnabled = true;
    }
}
