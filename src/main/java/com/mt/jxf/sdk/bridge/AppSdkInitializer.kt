/*
 * Runs the app's startup sequence once, under double-checked locking. The order is base utilities
 * and key-value storage, theme and vibration, the sport SDK, optional libraries, the RxJava error
 * handler and finally the SDK's re-login callback. Optional steps sit in runCatching, so a failure
 * there is dropped and startup continues. The initialized flag is written only after the last
 * step. If an exception escapes an unwrapped step, the flag stays false and a later call reruns
 * the whole sequence.
 */
package com.mt.jxf.sdk.bridge

import android.app.Application
import com.alibaba.pdns.DNSResolver
import com.norvonor.runtime.QYApp
import com.norvonor.runtime.components.network.data.repo.AppConfigManager
import com.norvonor.runtime.components.vibration.VibrationManager
import com.norvonor.sport.ui.ThemeManager
import com.norvonor.sport.ui.base.ReLoginDialogManager
import com.drake.brv.utils.BRV
import com.facebook.drawee.backends.pipeline.Fresco
import com.blankj.utilcode.util.Utils
import com.welvarix.commonlibrary.utils.kv.KeyValueType
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.ProductIdentifier
import com.mt.jxf.BR
import com.mt.jxf.core.net.ApiUtils
import com.mt.jxf.core.net.utils.AESUtil
import com.mt.jxf.manager.LoginManager
import com.mt.jxf.stastic.ErrorReporter
import com.mt.jxf.utils.AppUtil
import com.mt.jxf.utils.GLogger
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins
import java.security.Security
import org.conscrypt.Conscrypt
import timber.log.Timber

/**
 * Idempotent, safe-to-call-multiple-times initializer.
 */
object AppSdkInitializer {
    /**
     * Volatile so the unlocked first check sees another thread's write; the second check inside
     * the lock stops two threads that both passed the first check from running twice.
     */
    @Volatile private var initialized = false

    @JvmStatic
    fun init(application: Application) {
        if (initialized) {
            Timber.tag("AppSdkInitializer").d("init already initialized, skip")
            return
        }
        synchronized(AppSdkInitializer::class.java) {
            if (initialized) {
                Timber.tag("AppSdkInitializer").d("init already initialized (inside lock), skip")
                return
            }

            Timber.tag("AppSdkInitializer").i("init start")

            Utils.init(application)
            AppUtil.init(application)
            // Has to run before LoginManager is first used, since its state is seeded through
            // TokenManager from KeyValueUtils.getCurrent().
            KeyValueUtils.init(application, KeyValueType.ALL, "jxf_mmkv")

            ThemeManager.applySavedThemeMode()
            VibrationManager.init(application)

            // Set QYApp's companion context via reflection.
            runCatching {
                // The null receiver works only for a static field; any reflection failure is
                // absorbed by runCatching and startup goes on.
                val contextField = QYApp::class.java.getDeclaredField("context")
                contextField.isAccessible = true
                contextField.set(null, application)
            }

            App.setupSportSDK(
                application,
                ProductIdentifier.JXF,
                ApiUtils.remoteMainApiUrl,
                AppUtil.isDebugBuild(),
                null,
                null,
                false
            )

            // Install Conscrypt as the highest-priority security provider.
            runCatching {
                // Position 1 puts Conscrypt first in JCA provider lookup, so algorithm requests
                // resolve to it before platform providers; if this fails, the existing order
                // stays.
                Security.insertProviderAt(Conscrypt.newProvider(), 1)
            }

            runCatching { GLogger.init() }
            runCatching { Fresco.initialize(application) }
            runCatching { BRV.modelId = BR.m }
            runCatching { BRV.modelId = com.norvonor.sport.BR.m }
            runCatching { ReLoginDialogManager.instance.init(application) }

            runCatching {
                // The inner catch logs Exceptions, and runCatching absorbs any other Throwable, so
                // DNS setup cannot stop startup.
                try {
                    DNSResolver.Init(
                        application, "YOUR_ALIDNS_ACCOUNT_ID", "YOUR_ALIDNS_ACCESS_KEY_ID",
                        AESUtil.getInstance()
                            .decryptDefault("HVmMdcTwqp4W4+Z5bb58RmZnwtrV82FH9k3fzR19TGKuG4NDX+pCWIAI7cXIROw9")
                    )
                    val domains = ApiUtils.getDefaultAliDomains()
                    DNSResolver.getInstance().preLoadDomains("1", domains.toTypedArray())
                    DNSResolver.setEnableLogger(AppUtil.isDebugBuild())
                    DNSResolver.getInstance().setMaxCacheSize(100)
                    DNSResolver.setSchemaType("https")
                    DNSResolver.setEnableSpeedTest(false)
                    DNSResolver.setMaxNegativeCache(30)
                    DNSResolver.setSpeedPort(80)
                    DNSResolver.setEnableLocalDns(true)
                    DNSResolver.setImmutableCacheEnable(false)
                    DNSResolver.setEnableCache(true)
                } catch (e: Exception) {
                    Timber.tag("AppSdkInitializer").e("initAliDNS-error: %s", e.message)
                }
            }

            // Receives errors RxJava cannot deliver to a subscriber; the stack trace prints only
            // in debug builds, but every such error is reported.
            RxJavaPlugins.setErrorHandler(Consumer { e: Throwable ->
                if (AppUtil.isDebugBuild()) e.printStackTrace()
                ErrorReporter("unKnownError").reportError(e)
            })

            // When the SDK requests a re-login while the user is logged in, log out locally.
            App.get().reLoginCallback = { _, _ ->
                val showLogout = App.get().isLoggedIn
                AppConfigManager.getEnvironment()
                if (showLogout) {
                    // Login state is read when the callback fires, so a re-login request arriving
                    // after logout does not reset the session again.
                    LoginManager.resetSession()
                }
            }

            Timber.tag("AppSdkInitializer").i("init OK")
            initialized = true
        }
    }
}
