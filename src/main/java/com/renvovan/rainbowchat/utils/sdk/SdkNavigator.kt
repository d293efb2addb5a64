/*
 * Holds app-wide navigation callbacks and starts background fetches whose results are cached in
 * preferences. initData fires three independent requests with no ordering between them. The bubble
 * list and user info requests are retried on failure through their own RetryHelper, each built
 * with 10 and 500L, while the resource URL request is tried once. Non-empty results are saved, and
 * empty ones are skipped but still reset the retry state.
 */
package com.renvovan.rainbowchat.utils.sdk

import android.content.Context
import com.renvovan.rainbowchat.network.http.async.GetBubbleListRequest
import com.renvovan.rainbowchat.network.http.async.GetResourceBaseUrlRequest
import com.renvovan.rainbowchat.network.http.async.GetUserKzbInfoRequest
import com.renvovan.rainbowchat.utils.Logger
import com.renvovan.rainbowchat.utils.PreferencesToolkits
import com.renvovan.rainbowchat.utils.RetryHelper
import com.renvovan.rainbowchat.utils.ToolKits

object SdkNavigator {

    /**
     * Readable from anywhere but only assigned through setOpener or updateOpener; updateOpener
     * also accepts null to clear it.
     */
    var chatOpener: ((uid: String) -> Unit)? = null
        private set

    @JvmStatic
    var enterLoginPage: (() -> Unit)? = null

    /**
     * Two separate helpers, so the two requests never share retry state.
     */
    private val kzbRetryHelper = RetryHelper(10, 500L)
    private val bubbleRetryHelper = RetryHelper(10, 500L)

    @JvmStatic
    fun setOpener(opener: (uid: String) -> Unit) {
        this.chatOpener = opener
    }

    fun updateOpener(opener: ((uid: String) -> Unit)?) {
        this.chatOpener = opener
    }

    @JvmStatic
    fun setLoginPage(loginPage: () -> Unit) {
        this.enterLoginPage = loginPage
    }

    fun getBubbleList(context: Context) {
        GetBubbleListRequest(context, object : GetBubbleListRequest.OnAfterRequest {
            override fun onSuccess(result: String?) {
                Logger.verbose("GetBubbleListRequest", "SdkNavigator getBubbleList = ${result}")
                if (!result.isNullOrEmpty()) {
                    PreferencesToolkits.saveBubbleList(context, result)
                }
                // Reset even for an empty result, since the request itself succeeded.
                bubbleRetryHelper.resetRetry()
            }

            override fun onFailed() {
                Logger.verbose("GetBubbleListRequest", "SdkNavigator getBubbleList onFailed")
                // Re-issues the whole request with the same context through the helper; the second
                // lambda only logs.
                bubbleRetryHelper.scheduleRetry(
                    { getBubbleList(context) },
                    { Logger.verbose("GetBubbleListRequest", "Exceeded max retries for getBubbleList") }
                )
            }
        }).execute()
    }

    fun getResourceUrl(context: Context) {
        GetResourceBaseUrlRequest(context, object : GetResourceBaseUrlRequest.OnAfterRequest {
            override fun onSuccess(result: String?) {
                Logger.verbose("GetResourceBaseUrlRequest", "SdkNavigator resUrl = ${result}")
                if (!result.isNullOrEmpty()) {
                    PreferencesToolkits.setResourceBaseUrl(context, result)
                }
            }

            override fun onFailed() {
                // A failed fetch is only logged and not retried, so any previously stored URL
                // stays in place.
                Logger.verbose("GetResourceBaseUrlRequest", "SdkNavigator get resUrl onFailed")
            }
        }).execute()
    }

    fun getUserKzbInfo(context: Context) {
        val roster = ToolKits.getCurrentRoster()
        // Without a current roster there is no uid to send, so neither the request nor any retry
        // is made.
        if (roster == null) {
            Logger.verbose("GetUserKzbLevelRequest", "curUser is null")
            return
        }

        GetUserKzbInfoRequest(context, object : GetUserKzbInfoRequest.OnAfterRequest {
            override fun onSuccess(result: String?) {
                Logger.verbose("GetUserKzbLevelRequest", "SdkNavigator getUserKzbInfo = ${result}")
                if (!result.isNullOrEmpty()) {
                    PreferencesToolkits.saveKzbInfo(context, result)
                }
                kzbRetryHelper.resetRetry()
            }

            override fun onFailed() {
                Logger.verbose("GetUserKzbLevelRequest", "SdkNavigator getUserKzbInfo onFailed")
                kzbRetryHelper.scheduleRetry(
                    { getUserKzbInfo(context) },
                    { Logger.verbose("GetUserKzbLevelRequest", "Exceeded max retries for getUserKzbInfo") }
                )
            }
        }).execute(roster.user_uid)
    }

    @JvmStatic
    fun initData(context: Context) {
        getResourceUrl(context)
        getBubbleList(context)
        getUserKzbInfo(context)
    }
}
