package com.live.shuoqiudi.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.aliyun.emas.apm.Apm
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.selsatec.android.widget.WebviewFloatMenuLayout
import com.hjq.permissions.XXPermissions
import com.hwangjr.rxbus.RxBus
import com.live.shuoqiudi.R
import com.live.shuoqiudi.dkplayer.PIPManager
import com.live.shuoqiudi.entity.ImLoginBean
import com.live.shuoqiudi.http.ApiLoader
import com.live.shuoqiudi.ui.ActivityBase
import com.live.shuoqiudi.ui.dialog.PrivateChatPopup
import com.live.shuoqiudi.ui.fragment.FragmentMatchCatH5
import com.live.shuoqiudi.ui.fragment.FragmentWeb
import com.live.shuoqiudi.ui.fragment.MyCenterFragment
import com.live.shuoqiudi.ui.fragment.SQDMovieFragment
import com.live.shuoqiudi.utils.FanYiUtils
import com.live.shuoqiudi.utils.NeteaseChatSdk
import com.live.shuoqiudi.utils.NotifyUtils
import com.live.shuoqiudi.utils.ServiceXQ
import com.live.shuoqiudi.utils.XQ
import com.live.shuoqiudi.websocket.MatchListWebSocketListener
import com.live.shuoqiudi.widget.MyBottomNavigationView
import com.live.shuoqiudi.widget.tablayout.MatchCenterBottomTabLayout
import com.taobao.sophix.SophixManager
import com.renvovan.rainbowchat.bean.Assistant
import com.renvovan.rainbowchat.bean.PrivateChatEvent
import com.renvovan.rainbowchat.bean.RosterElementEntity2
import com.renvovan.rainbowchat.kt.CoroutineManager
import com.renvovan.rainbowchat.kt.OfflineTaskManager
import com.renvovan.rainbowchat.logic.alarm.AlarmsFragment
import com.renvovan.rainbowchat.logic.alarm.impl.AlarmsViewModel
import com.renvovan.rainbowchat.logic.main.mainimpl.NavigationBageViewWrapper
import com.renvovan.rainbowchat.m.YYIMEventManager
import com.renvovan.rainbowchat.m.YYIMManager
import com.renvovan.rainbowchat.utils.PreferencesToolkits
import io.reactivex.rxjava3.functions.Consumer
import java.io.IOException
import java.util.Observer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

@SuppressLint("all")
class MainActivity : ActivityBase(), MatchListWebSocketListener.disConnectListener {

    /**
     * While true, private chat events are ignored; resetMessageButton sets it back to false.
     */
    var countdownRunning: Boolean = false

    var webSocket: WebSocket? = null
    var httpClient: OkHttpClient? = null
    var retryCount = 0
    var lastChatUserId: String? = null

    var alarmsViewModel: AlarmsViewModel? = null

    lateinit var rl_share: RelativeLayout
    var isDrawerOpen = false

    lateinit var bottomTabLayout: MatchCenterBottomTabLayout
    lateinit var secondBottomTabLayout: MatchCenterBottomTabLayout
    lateinit var rlRefresh: RelativeLayout

    var matchCatFragment: FragmentMatchCatH5? = null
    var alarmsFragment: AlarmsFragment? = null
    var movieFragment: SQDMovieFragment? = null
    var webFragment: FragmentWeb? = null
    var myCenterFragment: MyCenterFragment? = null
    var currentFragment: Fragment? = null

    lateinit var fragmentContainer: FrameLayout
    lateinit var bottomNavigationView: MyBottomNavigationView

    var badgeWrapper: NavigationBageViewWrapper? = null
    var currentNavItemId = 0

    var floatMenuLayout: WebviewFloatMenuLayout? = null
    lateinit var hsvTopTab: HorizontalScrollView
    lateinit var llTopTab: LinearLayout
    lateinit var btnMore: ImageButton
    lateinit var btnHomeTopMessage: ImageButton
    lateinit var tvHomeTopMessageBadge: TextView

    /**
     * Built with no looper argument, so it uses the looper of the thread constructing the
     * activity.
     */
    var handler: Handler = Handler()
    val imEnabled: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("进入到首页：")
        setContentView(R.layout.activity_main_kzb)
        EventBus.getDefault().register(this)
        RxBus.get().register(this)
        // On restore, every back-stack entry the system brought back is popped before the views
        // are built again, so later fragment transactions start from an empty stack.
        if (savedInstanceState != null) {
            val fragmentManager = supportFragmentManager
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        initViews()
        updateLanguagePreference()
        initImCallbacks()
        // Posted so setup runs after onCreate returns; when FanYiUtils is enabled it waits a
        // further 1200 ms.
        bottomNavigationView.postDelayed({
            setupAfterCreate(this@MainActivity, savedInstanceState)
        }, if (FanYiUtils.isEnabled()) 1200L else 0L)
        if (imEnabled) {
            if (isDrawerOpen) {
                bottomNavigationView.selectedItemId = R.id.nav_item2
                rlRefresh.visibility = View.GONE
                rl_share.visibility = View.GONE
                bottomTabLayout.visibility =
                    View.GONE
                initImAndLoad(true)
            } else {
                initImAndLoad(false)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Drops every pending callback on this handler so none runs against a destroyed activity.
        handler.removeCallbacksAndMessages(null)
        webSocket?.let {
            it.cancel()
            it.close(1000, null)
        }
        // Without overlay permission the floating video cannot stay on screen after this activity,
        // so it is paused, removed and released.
        if (!XXPermissions.isGranted(XQ.application, Manifest.permission.SYSTEM_ALERT_WINDOW)) {
            Timber.e("--------无悬浮窗权限")
            PIPManager.instance.floatVideoView?.let {
                Timber.d("有悬浮窗干掉")
                PIPManager.instance.pauseAll()
                PIPManager.instance.removeFloatView()
                PIPManager.instance.releaseAndResetFloatVideo()
            }
        } else {
            Timber.e("--------有悬浮窗权限")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onEvent(event: String) {
        if (TextUtils.isEmpty(event)) return
        if ("clickUnLoginToLogin" == event) {
            ActivityLoginByPwd.startLoginNew()
        } else if ("alarmRefreshMsgCount" == event) {
            bottomNavigationView.postDelayed({
                reloadAlarms(this@MainActivity)
            }, 200)
        } else if ("refreshAllMsg" == event) {
            bottomNavigationView.postDelayed({
                reloadAlarmsData(this@MainActivity)
            }, 200)
        } else if ("socket_suc_get_offline_msg" == event) {
            CoroutineManager.launchTask { queryRedPackNotice(this@MainActivity) }
            OfflineTaskManager.startMainTask(this)
        }
    }

    /**
     * While any fragment is current, Back is always consumed here: FragmentWeb gets goBack(),
     * other fragments ignore it, and the activity is never finished by this key.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            currentFragment?.let {
                if (it is FragmentWeb) {
                    it.goBack()
                }
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // The chat opened last is marked read once on return, then forgotten so later resumes do
        // not clear it again.
        checkLoginSession()
        lastChatUserId?.let {
            PreferencesToolkits.clearPrivateUnread(this, it)
            lastChatUserId = null
        }
        refreshMessageBadge()
        val customerServiceId = this.getString(R.string.app_i18n_0196)
        YYIMManager.setCustomerServiceId(customerServiceId)
        PIPManager.instance.floatVideoView?.let {
            if (it.parent == null) {
                it.pause()
                it.release()
                Timber.d("onResume父类为空释放资源")
            } else {
                Timber.d("onResume")
            }
        }
        if (!FanYiUtils.isEnabled()) {
            alarmsViewModel?.loadAlarmsUnread()
        }
        // floatMenuLayout must be assigned before the first onResume; the !! throws otherwise.
        floatMenuLayout!!.showFirstWebView()
        // The flag is cleared before posting, so the ball tab is selected once per return from an
        // applet.
        if (YYIMEventManager.isAppletRunning()) {
            YYIMEventManager.clearAppletRunning()
            bottomNavigationView.postDelayed({
                selectBallTab(this@MainActivity)
            }, 200)
        }
        SophixManager.getInstance().queryAndLoadNewPatch()

        if (isFirstLaunchToday()) {
            Handler(Looper.getMainLooper()).postDelayed({
                showBonusDialog2(this@MainActivity)
            }, 500)
        }
        ServiceXQ.instance.loginUser?.let {
            val userId = it.id.toString()
            Apm.setUserId(userId)
            Apm.setUserNick(it.nickname)
        }
        // Reset on every resume of this activity.
        XQ.chatAlarmAllowed = false
        if (!NeteaseChatSdk.isInitialized()) {
            NeteaseChatSdk.init(this)
        }
    }

    /**
     * Neither super nor anything else writes to outState, so the framework saves no view or
     * fragment state for this activity.
     */
    override fun onSaveInstanceState(outState: Bundle) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun privateChatComing(event: PrivateChatEvent) {
        // While the countdown runs, incoming private chat events are dropped entirely: no badge
        // refresh and no popup.
        if (countdownRunning) return
        if (!event.customerServiceUid.isNullOrEmpty() && XQ.isMainActivityTop())
            refreshMessageBadge()
        // Only live messages pop up; offline backlog messages never do, and neither pops up unless
        // this activity is on top.
        if (!event.isOfflineMsg && XQ.isMainActivityTop()) {
            val popup = PrivateChatPopup(this)
            val popupView = window.decorView

            popup.show(
                popupView,
                event.customerServiceUid,
                event.nickname,
                event.avatarUrl,
                event.message
            )
        }
    }

    /**
     * Shows the private unread count, capped for display: 42 shows "42", 150 shows "99+". With
     * imEnabled false the count is always 0 and the badge is hidden.
     */
    fun refreshMessageBadge() {
        val myUserId = YYIMManager.imClientManager.getLocalUserUid()
        val unreadCount =
            if (imEnabled) PreferencesToolkits.getPrivateUnreadCount(this, myUserId) else 0
        // Calls can arrive through events before the lateinit badge view is assigned; touching it
        // then would throw.
        if (!::tvHomeTopMessageBadge.isInitialized) return
        if (imEnabled && unreadCount > 0) {
            tvHomeTopMessageBadge.text = if (unreadCount > 99) "99+" else unreadCount.toString()
            tvHomeTopMessageBadge.visibility = View.VISIBLE
        } else {
            tvHomeTopMessageBadge.text = ""
            tvHomeTopMessageBadge.visibility = View.GONE
        }
    }

    /**
     * With a cached IM user its stored token is reused; otherwise a fresh IM login is requested,
     * with country code "86" when none is stored.
     */
    fun loginIm(loadObser: Observer) {
        val user = YYIMManager.authService.currentUser
        if (user == null) {
            val countryCode = SPUtils.getInstance().getString("sp_country_code", "86")
            ApiLoader.imLogin(
                ServiceXQ.instance.loginUser.username, ServiceXQ.instance.loginUser.nickname,
                countryCode
            )
                .subscribe(Consumer { resp: ImLoginBean ->
                    Timber.d("响应账号检测时间:" + System.currentTimeMillis())
                    // A response without a code is dropped, so loadObser is never notified in that
                    // case.
                    if (resp.code.isNullOrEmpty()) return@Consumer
                    val userInfoJson = resp.userInfo
                    val assistantJson = resp.adminInfo
                    if (!assistantJson.isNullOrEmpty()) {
                        val assistant: Assistant =
                            GsonUtils.fromJson<Assistant>(assistantJson, Assistant::class.java)
                        AlarmsFragment.setAssistant(assistant)
                    }
                    // Login only continues when user info is present: it is stored, set as the
                    // local user, then used for the token login.
                    if (!userInfoJson.isNullOrEmpty()) {
                        PreferencesToolkits.putUserString(
                            YYIMManager.appContext,
                            "cur_user_info_json",
                            userInfoJson
                        )
                        val roster: RosterElementEntity2 = GsonUtils.fromJson<RosterElementEntity2>(
                            userInfoJson,
                            RosterElementEntity2::class.java
                        )
                        Timber.d(userInfoJson)
                        YYIMManager.imClientManager.setLocalUserInfo(roster)
                        val userUid = roster.user_uid
                        val token = roster.token
                        loginWithToken(userUid, token, loadObser)
                        observePrivateChat()
                    }
                }, Consumer<Throwable> { error ->
                    Timber.e(error)
                })
        } else {
            observePrivateChat()
            loginWithToken(user.user_uid, user.token, loadObser)
        }
    }

    fun resetMessageButton() {
        countdownRunning = false
        if (::btnHomeTopMessage.isInitialized) {
            btnHomeTopMessage.isEnabled = true
        }
    }

    /**
     * Public IP lookup services are tried in list order; the first 2xx reply with a body ends the
     * loop. A non-2xx reply or IOException moves on to the next URL.
     */
    fun requestAppChannel() {
        lifecycleScope.launch(Dispatchers.IO) {
            val ipServices = mutableListOf(
                "https://ipinfo.io/ip",
                "https://myip.ipip.net/",
                "http://ip-api.com/json",
                "http://checkip.dyndns.org/",
                "http://ifconfig.me/ip",
                "http://httpbin.org/ip",
                "https://api.ipify.org"
            )
            var ip: String? = null
            val client = OkHttpClient()
            var found = false
            // Try each IP lookup service in turn until one answers
            for (url in ipServices) {
                Timber.d("[查询IP] url = $url")
                val request = Request.Builder()
                    .url(url)
                    .build()
                try {
                    client.newCall(request).execute().use { response ->
                        if (response.isSuccessful && response.body != null) {
                            val resultJson: String = response.body!!.string().trim()
                            // The services answer in different formats (plain text, JSON, HTML),
                            // so the address is pulled out of the raw body.
                            ip = extractIp(resultJson)
                            Timber.d("[查询IP] 成功 ip = $ip")
                            found = true
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                if (found) break
            }
            // Runs even when every lookup failed, in which case ip is null.
            ApiLoader.getAppChannel(ip).subscribe({ channel ->
                Timber.d("app channel: $channel")
            }, { error ->
                Timber.e(error)
            })
        }
    }

    /**
     * isDrawerOpen is read once, when the fragment is created.
     */
    fun createAlarmsFragment() {
        alarmsFragment = AlarmsFragment().apply {
            setToChat(isDrawerOpen)
        }
    }

    fun showNotifyPermissionDialog() {
        val hasNotifyPermission = NotifyUtils.isNotificationEnabled(this)
        if (!hasNotifyPermission) {
            // Shown only when notifications are off; not cancelable, so the user must choose one
            // of the two buttons.
            AlertDialog.Builder(this).setCancelable(false)
                .setMessage(getString(R.string.app_i18n_0206))
                .setPositiveButton(getString(R.string.app_i18n_0171)) { dialog, which ->
                    onNotifyConfirmClick(this, dialog, which)
                }
                .setNegativeButton(getString(R.string.app_i18n_0173)) { dialog, which ->
                    onNotifyCancelClick(dialog, which)
                }
                .show()
        }
    }
}
