/*
 * Abstract base for the mall's shared settings and providers, with subclasses supplying user,
 * login, cache, parameter and controller details. Its constructor writes the two URL roots into
 * static fields and creates new goods and shopping-cart providers. `HttpServiceFactory4AImpl`
 * reads the controller root to rebuild its default service. The current instance is found through
 * `getMallProvider`, which returns the IM client manager as a `RobotimeMallProvider`.
 */
package com.renvovan.mall;

import android.app.Activity;
import android.content.Context;

import com.selsatec.android.HttpService4A;
import com.renvovan.mall.logic.shop.GoodsProvider;
import com.renvovan.mall.logic.shop.ShopCarProvider;
import com.renvovan.rainbowchat.m.YYIMManager;

import java.util.Map;

public abstract class MallGlobal {
    public static String httpControllerUrlRoot = null;
    public static String goodsPicHttpRootUrl = null;

    public GoodsProvider goodsProvider = null;
    public ShopCarProvider shopCarProvider = null;

    public MallGlobal(String HTTP_SERVER_CONTROLLER_URL_ROOT,
                      String GOODS_PIC_HTTP_ROOT_URL)
    {

        // Static, so each new instance overwrites the roots that all code reads, and the most
        // recently constructed instance decides them.
        httpControllerUrlRoot = HTTP_SERVER_CONTROLLER_URL_ROOT;
        goodsPicHttpRootUrl = GOODS_PIC_HTTP_ROOT_URL;

        goodsProvider = new GoodsProvider();
        shopCarProvider = new ShopCarProvider();
    }

    /**
     * The `Context` argument is not used; every caller gets the same manager.
     */
    public static synchronized RobotimeMallProvider getMallProvider(Context thisActivity) {
        return YYIMManager.getImClientManager();
    }

    public String getGoodsPicRootUrl()
    {
        return goodsPicHttpRootUrl;
    }

    public void finishActivity(Activity fromActivity)
    {
        fromActivity.finish();
    }

    /**
     * Returns the same default service as `getHttpServiceFromFactory`.
     */
    public HttpService4A getHttpService()
    {
        return HttpServiceFactory4AImpl.getInstance().getDefaultHttpService();
    }

    public abstract String getControllerUrl();

    public String getDefaultUrl()
    {
        // The base returns null; subclasses may override it. `MainFragment`'s bitmap loader is
        // built from this value.
        return null;
    }

    public abstract String getUserId();

    /** E-mail address of the logged-in user (the default for a new shipping address). */
    public abstract String getLocalUserEmail();

    /** Opens the login screen, for the shop's steps that need a logged-in user. */
    public abstract void showLogin(Activity fromActivity);

    /** Folder where the goods pictures are cached. */
    public abstract String getBitmapCacheDir();

    public GoodsProvider getGoodsProvider()
    {
        return goodsProvider;
    }

    public ShopCarProvider getShopCarProvider()
    {
        return shopCarProvider;
    }

    public abstract Map<String,String> getParams();

    public HttpService4A getHttpServiceFromFactory()
    {
        return  HttpServiceFactory4AImpl.getInstance().getDefaultHttpService();
    }


    /**
     * Logged in means only that `getUserId()` returns a non-null value.
     */
    public boolean isLoggedIn(){
        return (getUserId() != null);
    }

    /**
     * Empty hook that subclasses may override.
     */
    public void onEnter(Activity thisActivity) {

    }

    public interface RobotimeMallProvider {

        MallGlobal getMallGlobal();
    }
}
