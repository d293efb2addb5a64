package com.live.shuoqiudi;

import android.text.TextUtils;

import androidx.multidex.MultiDexApplication;

import com.meituan.android.walle.ChannelInfo;
import com.meituan.android.walle.WalleChannelReader;
import com.mt.jxf.sdk.JxfSdk;
import com.live.shuoqiudi.utils.AppManagerXQ;
import com.live.shuoqiudi.utils.DeviceUuidFactory;
import com.live.shuoqiudi.utils.FanYiUtils;
import com.live.shuoqiudi.utils.ServiceXQ;
import com.live.shuoqiudi.utils.XQ;
import com.renvovan.rainbowchat.m.YYIMManager;

import dagger.hilt.android.HiltAndroidApp;

/**
 * The host's application: keeps itself for getApplicationLike(), then starts what the host and
 * its modules read from the first screen on (XQ, translations, the device id, the user service,
 * the chat module and the betting SDK, which sets up the sport SDK and its runtime).
 */
@HiltAndroidApp(MultiDexApplication.class)
public class CoreApplicationLike extends Hilt_CoreApplicationLike {

    private static CoreApplicationLike applicationLike;

    public static DeviceUuidFactory deviceUuidFactory;

    /** The sport chosen on the results' upper tabs; -1 when none is. */
    public static int resultSelectType = 0;

    /** True once the IM domain has been resolved, so the chat's servers are known. */
    private static volatile boolean isGetImDomainCompleted = false;

    public static CoreApplicationLike getApplicationLike() {
        return applicationLike;
    }

    /** The channel the package was built for (Walle's channel block); "official" without one. */
    public static String getChannel() {
        ChannelInfo info = WalleChannelReader.getChannelInfo(applicationLike);
        if (info == null || TextUtils.isEmpty(info.getChannel())) {
            return "official";
        }
        return info.getChannel();
    }

    public static boolean isGetImDomainCompleted() {
        return isGetImDomainCompleted;
    }

    public static void setIsGetImDomainCompleted(boolean completed) {
        isGetImDomainCompleted = completed;
    }

    @Override
    public void onCreate() {
        applicationLike = this;
        super.onCreate();
        registerActivityLifecycleCallbacks(AppManagerXQ.getInstance());
        XQ.init(this);
        FanYiUtils.setApplication(this);
        deviceUuidFactory = new DeviceUuidFactory(this);
        ServiceXQ.getInstance().init(this);
        YYIMManager.initWithChannel(this, getChannel());
        JxfSdk.init(this, null);
    }
}
