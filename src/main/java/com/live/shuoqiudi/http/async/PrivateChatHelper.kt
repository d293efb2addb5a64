package com.live.shuoqiudi.http.async

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.github.iielse.imageviewer.utils.Logger
import com.live.shuoqiudi.CoreApplicationLike
import com.live.shuoqiudi.utils.XQ
import com.live.shuoqiudi.utils.RainbowChatSafe
import com.live.shuoqiudi.utils.SharedPreferencesUtil
import com.renvovan.rainbowchat.bean.RosterElementEntity2
import com.renvovan.rainbowchat.cache.FriendsListProvider
import com.renvovan.rainbowchat.logic.main.loginimpl.LoginHelper
import com.renvovan.rainbowchat.m.YYIMManager
import com.renvovan.rainbowchat.network.http.DomainResolver
import com.renvovan.rainbowchat.network.http.async.RefreshRosterAsync
import com.renvovan.rainbowchat.utils.PreferencesToolkits
import com.renvovan.rainbowchat.utils.Logger as ImLogger
import com.blankj.utilcode.util.GsonUtils
import java.util.ArrayList
import java.util.Observer
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Before talking to the IM server, both request flows resolve the IM domain once per process. If
 * resolution fails, nothing is retried and the observer is never called.
 */
object PrivateChatHelper {
    const val VISITOR_LOGIN_TIME_KEY = "visitor_login_time"
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms.
     */
    const val VISITOR_LOGIN_EXPIRY_MILLIS = 24 * 60 * 60 * 1000L // 24小时，单位：毫秒
    /**
     * This is the fallback saved login time. A visitor who has never logged in reads as time 0, so
     * isVisitorLoginExpired returns true.
     */
    const val DEFAULT_FLAG = 0

    /**
     * 清除私聊配置（游客uid与客服uid）
     */
    fun clearPrivateChatConfig(context: Context) {
        // The in-memory uids are cleared first, then the persisted copies. If there is no client
        // manager, only the preferences are cleared.
        YYIMManager.getImClientManager()?.setVisitorUid(null)
        YYIMManager.getImClientManager()?.setCurrentCustomerServiceUid(null)
        PreferencesToolkits.clearPrivateUnreadMap(context)
    }

    fun initPrivateChatConfig(visitorId: String, customerServiceUid: String?) {
        RainbowChatSafe.getIMClientManager("init_private_chat_config")?.apply {
            setVisitorUid(visitorId)
            // A null customerServiceUid leaves the current value untouched. A blank one clears it.
            if (customerServiceUid != null) {
                setCurrentCustomerServiceUid(customerServiceUid.ifBlank { null })
            }
        }
    }

    fun visitorAutoLogin(activity: Activity, afterLoginObserver: Observer) {
        if (CoreApplicationLike.isGetImDomainCompleted()) {
            PrivateChatAutoLoginRequest(activity,
                object : PrivateChatAutoLoginRequest.OnAfterRequest {
                    override fun onFailed() {
                        Logger.log(
                            "PrivateChatAutoLoginRequest",
                            "Auto login onFailed"
                        )
                    }

                    override fun onSuccess(returnValue: String) {
                        try {
                            // Visitor mode is switched on before any field is parsed. It stays on
                            // even if parsing below throws.
                            YYIMManager.setVisitorMode(true)
                            Logger.log(
                                "PrivateChatAutoLoginRequest",
                                "Auto login returnValue received"
                            )
                            val authedInfo = JSONObject(returnValue).getJSONObject("authed_info")
                            val userId = authedInfo.getString("user_uid")
                            val token = authedInfo.getString("token")
                            // customerUid is optional. getString throws when the key is missing,
                            // and the null result keeps the existing customer-service uid.
                            val customerServiceUid = try {
                                authedInfo.getString("customerUid")
                            } catch (e: JSONException) {
                                null
                            }
                            Logger.log(
                                "PrivateChatAutoLoginRequest",
                                "userId = $userId, token = <hidden>, customerServiceUid = $customerServiceUid"
                            )
                            initPrivateChatConfig(
                                visitorId = userId,
                                customerServiceUid = customerServiceUid
                            )
                            val curUserInfoJson = authedInfo.toString()
                            if (curUserInfoJson.isNotEmpty()) {
                                PreferencesToolkits.putUserString(
                                    YYIMManager.getAppContext(),
                                    "cur_user_info_json",
                                    curUserInfoJson
                                )
                                val userInfo = GsonUtils.fromJson(
                                    curUserInfoJson,
                                    RosterElementEntity2::class.java
                                )
                                // The order matters. The client is initialized and the server
                                // configured, then the local user is set, and only then is the
                                // login data sent.
                                YYIMManager.initWithChannel(
                                    CoreApplicationLike.getApplicationLike(),
                                    CoreApplicationLike.getChannel()
                                )
                                YYIMManager.getImClientManager().configureServer()
                                YYIMManager.getImClientManager().localUserInfo = userInfo
                                // The 24-hour window starts here, before the IM login result is
                                // known. A failed IM login still counts as a fresh visitor login.
                                saveVisitorLoginTime()
                                Timber.d("游客自动登录后，开始im登录时间:${System.currentTimeMillis()}")
                                LoginHelper.sendLoginData(
                                    activity,
                                    userId,
                                    token,
                                    afterLoginObserver
                                )
                            }

                        } catch (e: Exception) {
                            // A missing authed_info, user_uid or token ends up here.
                            // afterLoginObserver is not notified.
                            e.printStackTrace()
                            Logger.log("visitorAutoLogin()", "returnValue 取字段异常")
                        }
                    }
                }).execute()
        } else {
            // The activity must be a LifecycleOwner. Otherwise the !! throws a
            // NullPointerException. On success this method runs again, now taking the branch
            // above.
            DomainResolver.startDomainResolution(
                context = activity,
                lifecycleScope = (activity as? LifecycleOwner)?.lifecycleScope!!,
                onSuccess = {
                    CoreApplicationLike.setIsGetImDomainCompleted(true)
                    //执行游客自动登录业务
                    visitorAutoLogin(activity, afterLoginObserver)
                },
                onFailure = {
                }
            )
        }
    }

    /**
     * 判断游客登录是否过期（超过24小时）
     */
    fun isVisitorLoginExpired(): Boolean {
        val savedTime = SharedPreferencesUtil.getLongWithDefault(
            XQ.getApplication().applicationContext,
            VISITOR_LOGIN_TIME_KEY, DEFAULT_FLAG.toLong()
        )
        val currentTime = System.currentTimeMillis()
        // Strictly greater than. If the saved time is 1,000, then at 86,401,000 the gap equals the
        // limit and the login is not yet expired. At 86,401,001 it is expired.
        val isExpired = currentTime - savedTime > VISITOR_LOGIN_EXPIRY_MILLIS
        Logger.log("isVisitorLoginExpired",isExpired.toString())
        return isExpired
    }

    /**
     * 保存游客登录时间
     */
    fun saveVisitorLoginTime() {
        val currentTime = System.currentTimeMillis()
        SharedPreferencesUtil.putLong(
            XQ.getApplication().applicationContext, VISITOR_LOGIN_TIME_KEY,
            currentTime
        )
    }

    fun requestPrivateChatUid(activity: Activity, observer: Observer) {
        if (CoreApplicationLike.isGetImDomainCompleted()) {
            val uid = RainbowChatSafe.getIMClientManager("get_private_chat_uid")?.localUserInfo?.user_uid
            // Without a local IM uid there is nothing to ask about, so the observer is never
            // called.
            if (uid.isNullOrBlank()) {
                Timber.w("Skip private chat uid request because local IM user is empty")
                return
            }
            GetPrivateChatUidRequest(
                activity,
                uid,
                object : GetPrivateChatUidRequest.OnAfterRequest {
                    override fun onFailed() {
                        ImLogger.debug("GetPrivateChatUidRequest", "getPrivateChatUid onFailed")
                    }

                    override fun onSuccess(returnValue: String) {
                        Logger.log("GetPrivateChatUidRequest", "getPrivateChatUid returnValue = $returnValue")
                        try {
                            val jsonObject =JSONObject(returnValue)
                            val customerServiceUid =jsonObject.getString("customerUid")
                            val content =jsonObject.getString("content")
                            // The customer-service uid is stored before the observer sees the
                            // content. A response missing either field changes nothing and
                            // notifies nobody.
                            RainbowChatSafe.getIMClientManager("get_private_chat_uid_success")
                                ?.setCurrentCustomerServiceUid(customerServiceUid)
                            observer.update(null, content)
                        } catch (e: java.lang.Exception) {
                        }
                    }
                }).execute()
        } else {
            DomainResolver.startDomainResolution(
                context = activity,
                lifecycleScope = (activity as? LifecycleOwner)?.lifecycleScope!!,
                onSuccess = {
                    CoreApplicationLike.setIsGetImDomainCompleted(true)
                    requestPrivateChatUid(activity, observer)
                },
                onFailure = {
                }
            )
        }
    }

    /**
     * Reads the stored private unread counts and hands their total to the observer.
     */
    fun loadPrivateUnread(context: Context, observer: Observer) {
        observer.update(null, PreferencesToolkits.getTotalPrivateUnread(context))
    }

    /**
     * 好友界面的刷新
     */
    fun updateFriendList(context: Context, observer: Observer) {
        // Init runs before the refresh so the async task has providers to work with.
        if (!RainbowChatSafe.initIMClient("update_friend_list")) {
            Timber.w("Skip friend list refresh because RainbowChat providers are unavailable")
            return
        }
        val refreshRosterAsync: RefreshRosterAsync = object : RefreshRosterAsync(context) {
            override fun handleRoster(newDatas: ArrayList<RosterElementEntity2>) {
                // The provider is looked up again when the roster arrives, because the IM client
                // may have gone away during the request.
                val provider: FriendsListProvider? =
                    RainbowChatSafe.getIMClientManager("update_friend_list_post")
                        ?.friendsListProvider
                if (provider == null) {
                    Timber.w("Skip friend list apply because friendsListProvider is null")
                    return
                }
                provider.updateRosterList(newDatas)
                Logger.log("updateFriendList", "refreshRosterAsync 获取好友列表结束")
                // The observer fires only after the roster is applied, with no argument.
                observer.update(null, null)
            }
        }
        refreshRosterAsync.execute()
    }
}
