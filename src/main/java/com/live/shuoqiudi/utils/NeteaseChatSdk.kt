/*
 * Initializes the NetEase IM client once its app key arrives from the server. fetchAppKey requests
 * a SysInitBean and passes it to init. init decrypts the bean's data into the appKey, builds SDK
 * options and reads any saved account and token, then hands them to NIMClient.initDelay. Only in
 * the main process does it then register the custom attachment parser, observe main-process init
 * completion and set initialized. A failed request is only logged.
 */
package com.live.shuoqiudi.utils

import android.content.Context
import android.text.TextUtils

import com.live.shuoqiudi.entity.SysInitBean
import com.live.shuoqiudi.http.ApiLoader
import com.live.shuoqiudi.widget.cmsg.CustomAttachParser
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.SDKOptions
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.lifecycle.SdkLifecycleObserver
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.util.NIMUtil

import timber.log.Timber

object NeteaseChatSdk {
    /**
     * Becomes true only after main-process setup in init and is never reset; it stays false in
     * other processes or when the bean or its data is null.
     */
    var initialized: Boolean = false

    @JvmStatic
    fun init(context: Context, bean: SysInitBean?) {
        // A null bean or null data makes init a no-op.
        if (bean != null) {
            bean.data?.let {
                // 解密服务端下发的云信 appKey
                val appKey = AES256GcmUtil.decrypt(it, KEYSTR)
                val loginInfo = getLoginInfo()
                // If decryption yields null, the !! throws here and no main-process setup runs.
                NIMClient.initDelay(context, loginInfo, buildSdkOptions(appKey!!))
                if (NIMUtil.isMainProcess(context)) {
                    NIMClient.getService(MsgService::class.java)
                        .registerCustomAttachmentParser(CustomAttachParser())
                    //监听云信主进程初始化完成
                    NIMClient.getService(SdkLifecycleObserver::class.java)
                        .observeMainProcessInitCompleteResult(::onMainProcessInitComplete, true);
                    initialized = true
                }
            }
        }
    }

    /**
     * A null or false result does nothing; only true is logged.
     */
    private fun onMainProcessInitComplete(isComplete: Boolean?) {
        if (isComplete != null) {
            if (isComplete) {
                Timber.d("WANGYI主进程初始化完毕，可以开始访问数据库")
            }
        }
    }

    private const val KEYSTR = "YOUR_AES256_GCM_KEY"
    fun onAppKeyError(e: Throwable) {
        Timber.e(e, "获取网易appKey失败")
    }

    //构建云信 SDK 配置
    private fun buildSdkOptions(appKey: String): SDKOptions {
        val options = SDKOptions()

        //支持预先下载附件配置
        options.preloadAttach = true

        options.appKey = appKey

        options.useXLog = true

        return options
    }

    /**
     * Both stored values must be non-empty, so a saved account without a token yields null and
     * init passes no login info to initDelay.
     */
    private fun getLoginInfo(): LoginInfo? {
        val account = SharedPreferencesUtil.getStringWithDefault(XQ.getApplication(), "NIM_ACCOUNT", "")
        val token = SharedPreferencesUtil.getStringWithDefault(XQ.getApplication(), "NIM_TOKEN", "")
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            return LoginInfo(account, token)
        }
        return null // 如果账号或 Token 为空，则返回空值
    }

    /**
     * The success value goes straight to init and any error to onAppKeyError; the returned
     * subscription is not kept.
     */
    fun fetchAppKey(context: Context) {
        ApiLoader.getNeteaseAppKey().subscribe({
            init(context, it)
        }) { onAppKeyError(it) }
    }
}
