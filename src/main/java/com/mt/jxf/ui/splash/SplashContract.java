/*
 * Pairs the splash screen's view callbacks with the presenter operations that drive them. The
 * presenter is typed to SplashView through IPresenter, so it calls back only through these
 * methods.
 */
package com.mt.jxf.ui.splash;

import com.mt.jxf.ui.base.BaseView;
import com.mt.jxf.ui.base.IPresenter;

/**
 * 启屏页面
 */
public interface SplashContract {

    interface SplashView extends BaseView {
        void showPrivacyDialog();

        void dismissLoading();
        void showAdvertisement();
        void showSplashImage();

        void navigateToLogin();
    }

    interface SplashPresenter extends IPresenter<SplashView> {
        String getVersionName();
        void skipSplash();

        void loadAdvertisement();

        void checkAppUpdate();

        void startCountdown();
    }
}
