package com.live.shuoqiudi.ui.activity

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.github.iielse.imageviewer.utils.Logger
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.thread.EventThread
import com.live.shuoqiudi.R
import com.live.shuoqiudi.entity.CatEntry
import com.live.shuoqiudi.event.EventGetToken
import com.live.shuoqiudi.event.EventLoginSuccess
import com.live.shuoqiudi.http.ApiLoader
import com.live.shuoqiudi.httpServer.OkHttpDns
import com.live.shuoqiudi.jpush.ExampleUtil
import com.live.shuoqiudi.ui.ActivityBase
import com.live.shuoqiudi.ui.fragment.FragmentMatchCatH5
import com.live.shuoqiudi.ui.fragment.FragmentWeb
import com.live.shuoqiudi.ui.fragment.MyCenterFragment
import com.live.shuoqiudi.ui.fragment.SQDMovieFragment
import com.live.shuoqiudi.ui.fragment.TvFragment
import com.live.shuoqiudi.utils.FanYiUtils
import com.live.shuoqiudi.utils.ServiceXQ
import com.live.shuoqiudi.utils.SharedPreferencesUtil
import com.live.shuoqiudi.utils.XQ
import com.live.shuoqiudi.websocket.MatchListWebSocketListener
import com.live.shuoqiudi.widget.MyBottomNavigationView
import com.live.shuoqiudi.widget.tablayout.MatchCenterBottomTabLayout
import com.live.shuoqiudi.xupdate.utils.UpdateUtils
import com.renvovan.rainbowchat.logic.alarm.AlarmsFragment
import com.renvovan.rainbowchat.logic.alarm.impl.AlarmsViewModel
import com.renvovan.rainbowchat.logic.main.loginimpl.LoginHelper
import com.renvovan.rainbowchat.logic.main.mainimpl.NavigationBageViewWrapper
import com.renvovan.rainbowchat.m.YYIMEventManager
import com.renvovan.rainbowchat.m.YYIMManager
import com.renvovan.rainbowchat.utils.sdk.SdkNavigator
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Observer
import kotlin.system.exitProcess
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import timber.log.Timber

@SuppressLint("all")
class MainActivity : ActivityBase(),
    MatchListWebSocketListener.disConnectListener {
    private val imEnabled = true


    private var countdownId = 0L
    private var countdownRunning = false
    private fun updateLanguagePreference() {
        if (FanYiUtils.isEnabled()) {
            // When translation is enabled, the title is set again 1200 ms later, after any change
            // of language has taken effect.
            findViewById<ImageView>(R.id.iv_left).postDelayed({
                if (currentMenuId == R.id.nav_item3) {
                    tvTitle.text = GamesActivity.bet(this)
                } else {
                    tvTitle.text = getString(R.string.app_name)
                }
            }, 1200)
        }
        val locale = getCurrentLocale(this@MainActivity)

        Timber.e("locale=" + locale?.language );

        // A null locale falls to the else branch, so it stores "1" like English. Every Chinese
        // locale stores "0".
        when (locale?.language) {
            "zh" -> {

                Timber.e("locale.getCountry()=" + locale?.country  )

                when {
                    locale?.country == "TW" -> SharedPreferencesUtil.putString(applicationContext,"lang","0")
                    locale?.country == "CN" -> SharedPreferencesUtil.putString(applicationContext,"lang","0")
                    else -> SharedPreferencesUtil.putString(applicationContext,"lang","0")
                }
            }
            "en" -> SharedPreferencesUtil.putString(applicationContext,"lang","1")
            else -> SharedPreferencesUtil.putString(applicationContext,"lang","1")
        }
    }
    private lateinit var rl_share: RelativeLayout
    private lateinit var llTopTitle: LinearLayout
    lateinit var bottomTabLayout: MatchCenterBottomTabLayout
    private lateinit var secondaryBottomTabLayout: MatchCenterBottomTabLayout
    private lateinit var rlRefresh: RelativeLayout
    private lateinit var rlFabu: RelativeLayout
    var matchCatFragment: FragmentMatchCatH5? = null
    private var alarmsFragment: AlarmsFragment? = null
    private var movieFragment: SQDMovieFragment? = null
    private var tvFragment: TvFragment? = null
    private var webFragment: FragmentWeb? = null
    private var myCenterFragment: MyCenterFragment? = null
    private var currentFragment: Fragment? = null

    private var alarmsViewModel: AlarmsViewModel? = null
    private lateinit var bottomNavigationView: MyBottomNavigationView

    private var badgeWrapper: NavigationBageViewWrapper? = null
    private var currentNavItemId = 0
    private var currentMenuId = 0

    private lateinit var tvToLogin: TextView
    private lateinit var hsvTopTab: HorizontalScrollView
    private lateinit var llTopTab: LinearLayout
    private lateinit var containerLayout: LinearLayout

    private lateinit var btnMore :ImageButton
    private lateinit var btnHomeTopMessage :ImageButton
    private lateinit var tvTitle :TextView

    /**
     * This call has a side effect: it stores today's date, so only the first call on a given
     * calendar day returns true. With no stored date yet it returns true.
     */
    private fun isFirstLaunchToday(): Boolean {
        val lastLaunchDate = SharedPreferencesUtil.getStringWithDefault(this, "first_launch_date", null)
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        val currentDate = sdf.format(Date())

        Logger.a("isFirstLaunchToday", "lastLaunchDate = $lastLaunchDate, currentDate = $currentDate")

        // Dates are compared as strings, so any change of day, including the device clock going
        // backwards, counts as a new first launch.
        return if (currentDate != lastLaunchDate) {
            SharedPreferencesUtil.putString(this, "first_launch_date", currentDate)
            true
        } else {
            false
        }
    }

    // Disables the message button for 30 s; only the latest countdown re-enables it.
    private fun startMessageCountdown() {
        if (countdownRunning) return
        countdownRunning = true
        // Each countdown takes a fresh id, so a delayed re-enable from an earlier countdown (for
        // example one cut short by the IM reset listener and then restarted) sees a different id
        // and does nothing.
        val currentId = ++countdownId
        btnHomeTopMessage.isEnabled = false
        handler.postDelayed({
            if (countdownId == currentId) {
                countdownRunning = false
                btnHomeTopMessage.isEnabled = true
            }
        }, 30000L)
        openMessageCenter()
    }

    private fun initImCallbacks() {
        if (imEnabled) {
            YYIMManager.setAppName(YYIMManager.getContext().getString(R.string.app_name))
            // Reset re-enables the button at once but keeps countdownId, so a still-pending
            // re-enable for the same countdown just repeats this state.
            YYIMManager.setOnResetListener {
                countdownRunning = false
                btnHomeTopMessage.isEnabled = true
            }
            YYIMManager.getTypeList().add("5")
            YYIMManager.setOnLogoutListener {
                // currentFragment is cleared so the switch hides nothing; movieFragment must exist
                // whenever alarmsFragment does.
                currentFragment = null
                if (alarmsFragment != null) {
                    switchFragment(currentFragment, movieFragment!!)
                }
            }
            YYIMEventManager.setOnStartListener { }
            SdkNavigator.setUrlHandler { url ->
                try {
                    // A malformed escape throws here and is swallowed, so no page is opened for
                    // that URL.
                    val u = URLDecoder.decode(url, "UTF-8")
                    XQ.fastTabPage(u)
                } catch (e: Exception) {
                }
            }
            SdkNavigator.setCloseHandler { }
        }
    }

    /**
     * A league matches by the id 1 / type 1 pair, or by a trimmed, case-insensitive name in either
     * name_zh or name.
     */
    private fun isWorldCup(league: CatEntry): Boolean {
        return (league.id == 1 && league.type == 1)
                || league.name_zh?.trim()?.equals("世界杯", ignoreCase = true) == true
                || league.name?.trim()?.equals("世界杯", ignoreCase = true) == true
                || league.name?.trim()?.equals("World Cup", ignoreCase = true) == true
    }

    // Kills every other process of the app, then exits this one.
    private fun exitApp() {
        val activityManager = getSystemService("activity") as ActivityManager
        for (info in activityManager.runningAppProcesses) {
            if (info.pid != android.os.Process.myPid()) {
                android.os.Process.killProcess(info.pid)
            }
        }
        // The process exits only after the loop, because killing our own pid first would stop the
        // loop before the other processes are killed.
        exitProcess(0)
    }

    private fun loginIm(userId: String, token: String, observer: Observer) {
        LoginHelper.login(this, userId, token) { observable, o ->
            observer.update(observable, o)
        }
    }

    private val handler = Handler()
    private var webSocket: WebSocket? = null
    private var request: Request? = null
    private var webSocketListener: MatchListWebSocketListener? = null
    private val connectTimeoutMillis = 0L
    private var httpClient: OkHttpClient? = null
    /**
     * Closes the current socket with code 3, then builds a new one through initWebSocket.
     */
    private val connectTimeoutTask = Runnable {
        disConnect(3)
        initWebSocket()
    }

    private fun showChatTab() {
        YYIMManager.getImClientManager().refresh()


        observeAlarms()
        alarmsViewModel?.loadAlarmsUnread()
        // The IM tabs must be built before child 0 or child 1 of llTopTab is clicked.
        setupImTabs()
        if (YYIMManager.isVisitorMode()) {
            // Visitors land on the first tab and see the login prompt; logged-in users land on the
            // second tab.
            llTopTab.getChildAt(0).performClick()
            tvToLogin.visibility = View.VISIBLE
            rl_share.visibility = View.GONE
        } else {
            llTopTab.getChildAt(1).performClick()
            tvToLogin.visibility = View.GONE
        }
        bottomTabLayout.visibility = View.GONE
        rlRefresh.visibility = View.GONE
        rl_share.visibility = View.GONE
        llTopTitle.visibility = View.VISIBLE

        val rlShare = rl_share.getChildAt(0)
        (rlShare as ImageView).setImageResource(R.mipmap.ico_add_withe)

        Timber.d("响应im登录时间-开始切聊天:切换聊天")

        setupImmersionBar()
        switchFragment(currentFragment, alarmsFragment!!)
    }
    private fun handleLoginResult(
        event: EventLoginSuccess?,
        isLoginFromChatAlarmsActivity: Boolean
    ) {

        // event is only dereferenced when nav_my is not selected; in that case a null event
        // throws.
        if (bottomNavigationView.selectedItemId != R.id.nav_my && !event!!.isLogin) return
        if (ServiceXQ.getInstance().isLoggedIn) {
            llTopTitle.visibility = View.VISIBLE
            bottomTabLayout.visibility = View.GONE
            rlRefresh.visibility = View.GONE
            rlFabu.visibility = View.GONE
            tvToLogin.visibility = View.GONE
            val isUserWantToChat = currentNavItemId == R.id.nav_item2 || imEnabled
            if (isUserWantToChat) {
                llTopTitle.visibility = View.VISIBLE
                if (imEnabled) {
                    setupImmersionBar()
                    observeAlarms()
                    // A login that started in the chat alarms screen keeps the current tab instead
                    // of jumping to nav_item2.
                    if (!isLoginFromChatAlarmsActivity) {
                        if (currentMenuId != R.id.nav_my) {
                            bottomNavigationView.selectedItemId = R.id.nav_item2
                        }
                    }
                } else {
                    rlFabu.visibility = View.GONE
                    rl_share.visibility = View.GONE
                    setupSquareTabs()
                    switchFragment(currentFragment, movieFragment!!)
                }
            } else {
                if (imEnabled) {
                    observeAlarms()
                }
                bottomNavigationView.selectedItemId = R.id.nav_my
                switchFragment(currentFragment, myCenterFragment!!)
                Handler(Looper.getMainLooper()).postDelayed({ }, 500L)
            }
        } else {
            // When not logged in, the app goes back to the first tab and then opens the login
            // screen.
            bottomNavigationView.selectedItemId = R.id.nav_item1
            switchFragment(currentFragment, matchCatFragment!!)

            ActivityLoginByPwd.startLoginNew()
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD)
    fun eventSwitchH5Url(event: String) {
        if ("switchH5UrlHide" == event) {
            llTopTitle.visibility = View.GONE
        } else if ("switchH5UrlShow" == event) {
            llTopTitle.visibility = View.VISIBLE
        } else if (event == "1") {
            // From nav_my this returns to nav_item1; otherwise it reselects the current menu item.
            if (currentMenuId == R.id.nav_my) {
                bottomNavigationView.selectedItemId = R.id.nav_item1
            } else {
                bottomNavigationView.selectedItemId = currentMenuId
            }
        } else if (event.startsWith("resetFilter")) {
            // The text after "resetFilter" must be an integer; for example "resetFilter2" gives
            // position 2, and a non-numeric suffix makes toInt throw.
            val position = event.replace("resetFilter", "")
            if (position.isNotEmpty()) {
                val pos = position.toInt()
                // The second argument is true only for the last fragment's index.
                onBottomTabChanged(pos, pos == fragments.size - 1)
            }
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD)
    fun eventLoginSuccess(event: EventLoginSuccess?) {
        // With IM on, unread counts and cached messages are cleared and the old IM session is
        // logged out. The login result is handled only in the logout callback, so the UI updates
        // after that logout.
        if (event != null && event.isLogin) {
            if (imEnabled){
                alarmsViewModel?.clearAllAlarmsAndBBSUnread()
                YYIMManager.getImClientManager().getMessageProvider().clear()
                YYIMManager.getAuthService()?.logout({ observable, o ->
                    handleLoginResult(event, event.isLoginFromChatAlarmsActivity)
                })
            }else{
                handleLoginResult(event, event.isLoginFromChatAlarmsActivity)
            }
        }
    }
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (imEnabled) {
            // The alarms fragment sees every touch before normal dispatch, even when it is not the
            // shown fragment.
            alarmsFragment?.handleTouchEvent(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    @Subscribe(thread = EventThread.MAIN_THREAD)
    fun eventToken(event: EventGetToken) {
        if (!ExampleUtil.isEmpty(event.token)) {
            Timber.e("eventToken token=<hidden>")

            // Only one socket is kept; a later token is ignored while webSocket is non-null.
            if (webSocket == null) {
                // No separator is added, so the server URL must end with "/" for the path to join
                // correctly.
                val url = String.format(
                        "%slive/home/list?token=%s", ApiLoader.getWsUrl(), event.token
                )
                // Only the part before the token is logged, so the token stays out of the logs.
                Timber.d("eventToken url=" + url.substringBefore("?token="))

                Timber.d("eventToken ApiLoader.getWsUrl()=" + ApiLoader.getWsUrl())

                val host = SharedPreferencesUtil.getString(XQ.getApplication(), "CurrentDomain")
                // The Host header comes from the stored "CurrentDomain" value, not from the URL.
                request = Request.Builder().url(url)
                    .addHeader("Host", host)
                    .addHeader("X-App-Version", UpdateUtils.getVersionName(XQ.getApplication())).build()

                httpClient = OkHttpClient.Builder()
                            .dns(OkHttpDns.getInstance())
                            .retryOnConnectionFailure(true)
                            .build()
                // webSocketListener must be set before the first token event arrives, or this
                // throws.
                webSocket = httpClient!!.newWebSocket(request!!, webSocketListener!!)

                // connectTimeoutMillis is 0, so the task is queued to run as soon as the main
                // looper reaches it.
                handler.postDelayed(connectTimeoutTask, connectTimeoutMillis)
            }
        }
    }

    private var fragments: List<Fragment> = mutableListOf()
}
