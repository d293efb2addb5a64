/*
 * Base for activities that may inflate a view binding, host a root fragment and report page views
 * to Umeng. onCreate builds the binding, records itself as current activity, injects ARouter
 * fields and, on a fresh start only, adds a fragment chosen by the override hooks to
 * android.R.id.content before calling initViewsAndEvents. onResume and onPause pair Umeng page
 * start and end calls, and RxBus registration from initViewsAndEvents is undone in onDestroy.
 */
package com.mt.jxf.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.WindowManager;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norvonor.runtime.QYApp;
import com.welvarix.commonlibrary.utils.ActivityUtils;
import com.hwangjr.rxbus.RxBus;
import com.mt.jxf.ui.widget.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity<VB extends ViewBinding> extends com.norvonor.runtime.base.activity.BaseActivity {

    /**
     * Null unless onCreateViewBinding is overridden; then no content view is set here.
     */
    protected VB binding;

    public VB getBinding() {
        return binding;
    }

    /**
     * 对应activity中使用ARouter的path
     */
    public String getRouterPath() {
        return null;
    }

    public String getUmengPageName() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = onCreateViewBinding(getLayoutInflater());
        // A null binding leaves the content to the subclass or to the fragment added below.
        if (binding != null) {
            setContentView(binding.getRoot());
        }
        QYApp.get().setCurrentActivity(this);
        ARouter.getInstance().inject(this);
        // After a restore the fragment manager brings back its own fragments, so adding again here
        // would stack a duplicate.
        if (savedInstanceState == null) {
            Fragment baseFragment;
            if (isLoadingLazyFragment()) {
                // A non-null router path takes precedence over the getter hooks; the route must
                // resolve to the cast type, or the cast throws ClassCastException.
                if (getRouterPath() != null) {
                    baseFragment = (BaseLazyFragment) getPostcard(getRouterPath()).navigation();
                } else {
                    baseFragment = getLazyFragment();
                }
            } else {
                if (getRouterPath() != null) {
                    baseFragment = (BaseFragment) getPostcard(getRouterPath()).navigation();
                } else {
                    baseFragment = getFragment();
                }
            }
            // When every hook returns null, no fragment is added.
            if (baseFragment != null)
                ActivityUtils.addFragment(getSupportFragmentManager(), baseFragment, android.R.id.content);
        }

        initViewsAndEvents(savedInstanceState);
    }

    @Nullable
    public VB onCreateViewBinding(@NonNull LayoutInflater layoutInflater){
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        QYApp.get().setCurrentActivity(this);
        // Page tracking runs only for a non-empty name, and onPause checks the same name, so
        // starts and ends stay paired.
        if (!TextUtils.isEmpty(getUmengPageName())) {
            MobclickAgent.onPageStart(getUmengPageName());
        }
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The loading dialog obtained for this activity is destroyed on every pause.
        LoadingDialog.Companion.getInstance(this).destroy();
        if (!TextUtils.isEmpty(getUmengPageName())) {
            MobclickAgent.onPageEnd(getUmengPageName());
        }
        MobclickAgent.onPause(this);
    }


    /**
     * Overrides must call super, or the soft input mode and bus registration are skipped.
     */
    @CallSuper
    public void initViewsAndEvents(Bundle savedInstanceState) {
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // isRegisterBus must return the same value here and in onDestroy, or registration and
        // unregistration fall out of step.
        if (isRegisterBus()) {
            RxBus.get().register(this);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isRegisterBus()) {
            RxBus.get().unregister(this);
        }

    }

    public void navigateToPath(String routerPath) {
        ARouter.getInstance().build(routerPath).navigation();
    }

    public Postcard getPostcard(String path) {
        return ARouter.getInstance().build(path);
    }

    public BaseFragment getFragment() {
        return null;
    }

    public BaseLazyFragment getLazyFragment() {
        return null;
    }

    public BaseFragment getBaseFragment(String path) {
        return (BaseFragment) ARouter.getInstance().build(path).navigation();
    }

    public BaseLazyFragment getBaseLazyFragment(String path) {
        return (BaseLazyFragment) ARouter.getInstance().build(path).navigation();
    }

    /**
     * 返回true使用LazyFragment作为底层Fragment
     */
    public boolean isLoadingLazyFragment() {
        return false;
    }

    public boolean isRegisterBus() {
        return false;
    }

    private void openGesture(Context c) {

    }

}
