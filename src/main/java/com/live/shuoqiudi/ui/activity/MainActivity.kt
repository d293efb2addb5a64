/*
 * Runs the app's main screen. A bottom navigation bar picks a section: matches, chat, movies, the
 * database web page, the personal center or TV. Each choice rebuilds a scrollable top tab row
 * whose titles in tabTitles stay index-aligned with the fragments list, so tab i shows
 * fragments[i] in one container. switchFragment hides and shows fragments instead of replacing
 * them, and currentFragment records what is on screen. A WebSocket, opened when a token event
 * arrives, is kept alive by a repeating handler task, and its match-id lists are reposted on
 * RxBus. IM login, visitor mode, unread badges and the customer-service chat run through chained
 * callbacks.
 */
package com.live.shuoqiudi.ui.activity

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.aliyun.emas.apm.Apm
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.iielse.imageviewer.utils.Logger
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.thread.EventThread
import com.live.shuoqiudi.CoreApplicationLike
import com.live.shuoqiudi.R
import com.live.shuoqiudi.dkplayer.PIPManager
import com.live.shuoqiudi.entity.CatEntry
import com.live.shuoqiudi.entity.FanYiResListBean
import com.live.shuoqiudi.entity.ImLoginBean
import com.live.shuoqiudi.entity.LangSelectModel
import com.live.shuoqiudi.entity.MatchEntry
import com.live.shuoqiudi.entity.TabEntity
import com.live.shuoqiudi.entity.UserBean
import com.live.shuoqiudi.entity.UserInfoEntry
import com.live.shuoqiudi.event.EventCatMatchListRefresh
import com.live.shuoqiudi.event.EventFilter
import com.live.shuoqiudi.event.EventFreshHomeMatchList
import com.live.shuoqiudi.event.EventGetToken
import com.live.shuoqiudi.event.EventHideHomeBottomNav
import com.live.shuoqiudi.event.EventLoginSuccess
import com.live.shuoqiudi.event.EventUpdateUserInfo
import com.live.shuoqiudi.http.ApiLoader
import com.live.shuoqiudi.http.async.PrivateChatHelper
import com.live.shuoqiudi.httpServer.OkHttpDns
import com.live.shuoqiudi.jpush.ExampleUtil
import com.live.shuoqiudi.ui.ActivityBase
import com.live.shuoqiudi.ui.adapter.BallNotifyAdapter
import com.live.shuoqiudi.ui.dialog.BonusDialog
import com.live.shuoqiudi.ui.dialog.PrivateChatPopup
import com.live.shuoqiudi.ui.fragment.FragmentMatchCatH5
import com.live.shuoqiudi.ui.fragment.FragmentWeb
import com.live.shuoqiudi.ui.fragment.MyCenterFragment
import com.live.shuoqiudi.ui.fragment.SQDMovieFragment
import com.live.shuoqiudi.ui.fragment.TvFragment
import com.live.shuoqiudi.utils.FanYiUtils
import com.live.shuoqiudi.utils.NeteaseChatSdk
import com.live.shuoqiudi.utils.NotifyUtils
import com.live.shuoqiudi.utils.ServiceXQ
import com.live.shuoqiudi.utils.SharedPreferencesUtil
import com.live.shuoqiudi.utils.SystemUtils
import com.live.shuoqiudi.utils.XQ
import com.live.shuoqiudi.websocket.MatchListWebSocketListener
import com.live.shuoqiudi.widget.MyBottomNavigationView
import com.live.shuoqiudi.widget.ZFlowLayout
import com.live.shuoqiudi.widget.dialog.BottomLangSelectDialog
import com.live.shuoqiudi.widget.tablayout.MatchCenterBottomTabLayout
import com.live.shuoqiudi.widget.tablayout.listener.CustomTabEntity
import com.live.shuoqiudi.widget.tablayout.listener.OnTabSelectListener
import com.live.shuoqiudi.xupdate.XUpdate
import com.live.shuoqiudi.xupdate.utils.UpdateUtils
import com.noober.floatmenu.FloatMenu
import com.noober.floatmenu.MenuItem
import com.renvovan.rainbowchat.IMClientManager
import com.renvovan.rainbowchat.bean.Assistant
import com.renvovan.rainbowchat.bean.PrivateChatEvent
import com.renvovan.rainbowchat.bean.Message2
import com.renvovan.rainbowchat.bean.RosterElementEntity2
import com.renvovan.rainbowchat.kt.CoroutineManager
import com.renvovan.rainbowchat.kt.OfflineTaskManager
import com.renvovan.rainbowchat.logic.alarm.AlarmsFragment
import com.renvovan.rainbowchat.logic.alarm.impl.AlarmsViewModel
import com.renvovan.rainbowchat.logic.contact.FriendListFragment
import com.renvovan.rainbowchat.logic.main.loginimpl.LoginHelper
import com.renvovan.rainbowchat.logic.main.mainimpl.NavigationBageViewWrapper
import com.renvovan.rainbowchat.logic.qrcode.QRCodeScanActivity
import com.renvovan.rainbowchat.logic.search.SearchMainActivity
import com.renvovan.rainbowchat.logic.sns_friend.FindFriendFormActivity
import com.renvovan.rainbowchat.logic.sns_group.GroupsFragment
import com.renvovan.rainbowchat.m.YYIMEventManager
import com.renvovan.rainbowchat.m.YYIMManager
import com.renvovan.rainbowchat.network.http.DomainResolver
import com.renvovan.rainbowchat.network.http.async.QueryGroupRedPakNoticeInfo
import com.renvovan.rainbowchat.utils.AppletUtils
import com.renvovan.rainbowchat.utils.IntentFactory
import com.renvovan.rainbowchat.utils.PreferencesToolkits
import com.renvovan.rainbowchat.utils.ToolKits
import com.renvovan.rainbowchat.utils.sdk.SdkNavigator
import com.selsatec.android.ArrayListObservable
import com.selsatec.android.widget.WebviewFloatMenuLayout
import com.taobao.sophix.SophixManager
import com.umeng.commonsdk.UMConfigure
import io.reactivex.rxjava3.functions.Consumer
import java.io.IOException
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.Observable
import java.util.Observer
import kotlin.system.exitProcess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * The disConnectListener interface lets MatchListWebSocketListener call onMessageReceived and
 * onDisconnected here. initView hands this activity to that listener.
 */
@SuppressLint("all")
class MainActivity : ActivityBase(), MatchListWebSocketListener.disConnectListener {

    /**
     * League categories fetched once by setMatchTopTab. setupTabs appends one top tab and one
     * fragment per entry after the four fixed match tabs. Entries with the same id and type are
     * filtered out before they are added here.
     */
    val catEntries = mutableListOf<CatEntry>()

    /**
     * Created in initView. eventToken and replaceWebSocket dereference it with !!, so the socket
     * can only be opened after initView has run.
     */
    var webSocketListener: MatchListWebSocketListener? = null
    lateinit var toolbar: View
    lateinit var tvTitle: TextView
    lateinit var btnMore: ImageButton
    lateinit var btnHomeTopShare: ImageButton
    lateinit var btnHomeTopMessage: ImageButton
    lateinit var btnHomeTopMenu: ImageButton
    lateinit var llTopTitle: LinearLayout
    lateinit var llTopMenu: LinearLayout
    /**
     * Runs parallel to tabTitles. onTopTabClicked uses the tapped tab's index directly on this
     * list, so every method that rebuilds the top row clears and refills both together.
     */
    var fragments: MutableList<Fragment> = ArrayList()
    /**
     * Set the first time setMatchTopTab runs, so the category request is made once per activity
     * instance. Later visits to the match tab reuse catEntries.
     */
    var isLaunched = false
    lateinit var bottomTabLayout: MatchCenterBottomTabLayout
    lateinit var bottomAboveTabLayout: MatchCenterBottomTabLayout
    lateinit var hsvTopTab: HorizontalScrollView
    lateinit var llTopTab: LinearLayout
    lateinit var rightLangIcon: ImageView
    /**
     * Index of the selected top tab. refreshTopTabs and setupTabs reset it to 0 when a rebuilt row
     * has fewer tabs than this value.
     */
    var currentTabIndex = 0
    lateinit var rl_share: RelativeLayout
    lateinit var rlRefresh: RelativeLayout
    lateinit var rvBallNotify: RecyclerView

    /**
     * Only the translation branch of initViews reads it, and that branch first replaces it with
     * the saved "curLanguage" value or the device language.
     */
    var currentLanguage = "VI"

    lateinit var rlFabu: RelativeLayout
    var isMatchTabShown = false
    var isTvShown = false
    /**
     * The fragment switchFragment last showed. It is compared with the target, so a repeated
     * switch to the same fragment commits nothing. It is also the fragment hidden on the next
     * switch.
     */
    var currentFragment: Fragment? = null
    var lastSelectedTab = 0   // 记住上次选中的 tab
    /**
     * isCheckingSession blocks overlapping checks while a request is in flight.
     * isSessionInvalidated is set once a session is found invalid and is not cleared anywhere in
     * this class, so checkLoginSession stops checking for the rest of this instance's life.
     */
    var isCheckingSession = false
    var isSessionInvalidated = false
    var isFloatMenuShown = false
    var matchCatFragment: FragmentMatchCatH5? = null
    var alarmsFragment: AlarmsFragment? = null
    var movieFragment: SQDMovieFragment? = null
    var tvFragment: TvFragment? = null
    var webFragment: FragmentWeb? = null
    var myCenterFragment: MyCenterFragment? = null
    var friendListFragment: FriendListFragment? = null
    var groupsFragment: GroupsFragment? = null
    lateinit var fragmentContainer: FrameLayout
    lateinit var bottomNavigationView: MyBottomNavigationView
    var badgeWrapper: NavigationBageViewWrapper? = null

    /**
     * The bottom item last handled by onNavigationItemSelected. eventSwitchH5Url, updateUserInfo
     * and handleLoginResult read it to decide which section to restore.
     */
    var currentNavItemId = 0
    var alarmsViewModel: AlarmsViewModel? = null
    lateinit var tvToLogin: TextView
    var floatMenuLayout: WebviewFloatMenuLayout? = null
    /**
     * Set by onTopTabClicked: true when tab 0 is tapped while a FragmentMatchCatH5 hosts the
     * container. onBottomTabChanged then maps bottom position 0 to the hot filter instead of the
     * all filter.
     */
    var defaultToHot = true
    /**
     * Bound to the looper of the thread that creates the activity, which is the main thread. It
     * carries the socket keep-alive, the 15 s reconnect and the 30 s message-button countdown.
     * onDestroy removes every callback on it.
     */
    var handler = Handler()
    /**
     * Serves as both the idle threshold checked by connectTimeoutTask and the delay between its
     * runs.
     */
    val connectTimeoutMillis = 3000L

    lateinit var tabTitles: Array<String>
    var webSocket: WebSocket? = null

    var retryCount = 0
    lateinit var ballNotifyAdapter: BallNotifyAdapter
    var popupWindow: PopupWindow? = null
    var httpClient: OkHttpClient? = null
    var request: Request? = null
    /**
     * Starts at 0, so the first keep-alive check finds a gap far above the threshold and sends at
     * once.
     */
    var lastSocketSendTime = 0L
    var lastChatUserId: String? = null
    var floatMenu: FloatMenu? = null

    /**
     * countdownId numbers each message-button countdown so that only the newest delayed task can
     * re-enable the button. countdownRunning stops a second tap from starting another countdown,
     * and makes privateChatComing ignore incoming chats meanwhile.
     */
    var countdownId: Long = 0
    var countdownRunning = false

    /**
     * Keep-alive loop started by eventToken. Each run sends "1-<match type>" when at least
     * connectTimeoutMillis have passed since the last send, then schedules itself again. Example:
     * a send at t=10 000 ms and the next run at t=13 002 ms gives a 3 002 ms gap, so it sends
     * again and stores 13 002. The loop ends only when onDestroy clears the handler.
     */
    val connectTimeoutTask = object : Runnable {
        override fun run() {
            // 检查是否超过 connectTimeoutMillis 没有发送
            if (System.currentTimeMillis() - lastSocketSendTime >= connectTimeoutMillis) {
                // The match type comes from the "FATHER_MATCH_TYPE" preference, which initView
                // resets to 0. Until something else writes that preference, the message is "1-0".
                val matchType = SharedPreferencesUtil.getIntWithDefault(
                    XQ.getApplication().applicationContext, "FATHER_MATCH_TYPE", 0
                )
                // The ?. skips the send while onDisconnected has cleared webSocket and
                // replaceWebSocket has not yet built a new one. lastSocketSendTime is still
                // updated in that case.
                webSocket?.send("1-$matchType")
                lastSocketSendTime = System.currentTimeMillis()
            }
            // 循环调用
            handler.postDelayed(this, connectTimeoutMillis)
        }
    }

    /**
     * Item ids handed to FloatMenu by buildMoreMenu and matched in onMenuItemClick. imEnabled is a
     * constant true, so every `if (imEnabled)` check in this class takes its first branch.
     */
    val menuAddFriendId = 1
    val menuIdSearch = 2
    val menuIdQrScan = 3
    val imEnabled = true



    /**
     * Uses the view model the alarms fragment exposes when that fragment exists, otherwise one
     * scoped to this activity. It then wires a two-step chain: any change to the alarm list
     * triggers an unread-count load, and each loaded count is drawn by updateTabBadge on the chat
     * item.
     */
    @SuppressLint("CheckResult")
    private fun observeAlarms() {

        alarmsViewModel = alarmsFragment?.getAlarmsViewModel() ?: ViewModelProvider(this).get(AlarmsViewModel::class.java)


        // Both observers are bound to this activity's lifecycle, so they stop receiving values
        // once it is destroyed.
        alarmsViewModel!!.alarmsLiveData.observe(this) { t ->
            // 加载未读数量
            alarmsViewModel!!.loadAlarmsUnread()
        }



        alarmsViewModel!!.alarmsUnreadLoadedLiveData.observe(this) { totalUnreadNum ->
            updateTabBadge(totalUnreadNum!!)
        }
    }


    /**
     * Not reassigned anywhere in this class, so it stays false. As a result btnMore starts hidden,
     * initView always calls setMatchTopTab, onCreate takes initImAndLoad(false), and
     * createAlarmsFragment passes false to setNetOffline.
     */
    private var isDrawerOpen = false

    /**
     * Binds every view and sets up the bottom menu items, the goal notification list and the top
     * buttons. The item listener is attached later in initListener, which onCreate posts. So the
     * selection made here only marks nav_item1 as checked, without running
     * onNavigationItemSelected.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {

        // A first set of four titles. setupTabs replaces it once the match tab is built.
        tabTitles = arrayOf(
            FanYiUtils.translate("index_hot", resources.getString(R.string.trend)),
            FanYiUtils.translate("index_football", resources.getString(R.string.football)),
            FanYiUtils.translate("index_basketball", resources.getString(R.string.basketball)),
            FanYiUtils.translate("index_matchResult", resources.getString(R.string.race_result))
        )
        val ivLeft = findViewById<ImageView>(R.id.iv_left)!!


        floatMenuLayout = findViewById<WebviewFloatMenuLayout>(R.id.webview_float_menu)
        tvToLogin = findViewById<TextView>(R.id.tv_to_login)!!

        // 视图容器，替换 Fragment
        fragmentContainer = findViewById<FrameLayout>(R.id.nav_host_fragment)!!
        bottomNavigationView = findViewById<MyBottomNavigationView>(R.id.bottom_nav)!!
        toolbar = findViewById<View>(R.id.toolbar)!!
        hsvTopTab = findViewById<HorizontalScrollView>(R.id.hsv_top_tab)!!
        llTopTab = findViewById<LinearLayout>(R.id.ll_top_tab)!!
        btnMore = findViewById<ImageButton>(R.id.btn_more)!!.apply {

            visibility = if (isDrawerOpen) View.VISIBLE else View.GONE
            setOnClickListener { onMoreClick(this@MainActivity, it) }
        }
        llHomeTopActions = findViewById<LinearLayout>(R.id.ll_home_top_actions)!!
        btnHomeTopMenu = findViewById<ImageButton>(R.id.btn_home_top_menu)!!
        btnHomeTopMessage = findViewById<ImageButton>(R.id.btn_home_top_message)!!
        // Despite its name, this is the unread-count text over the message button, the view
        // refreshMessageBadge writes. It must be bound before the refreshMessageBadge call that
        // follows.
        tvTitle = findViewById<TextView>(R.id.tv_home_top_message_badge)!!
        btnHomeTopShare = findViewById<ImageButton>(R.id.btn_home_top_share)!!


        refreshMessageBadge()

        llTopTitle = findViewById<LinearLayout>(R.id.ll_top_title)!!

        bottomTabLayout = findViewById<MatchCenterBottomTabLayout>(R.id.bottom_tab_layout)!!
        bottomAboveTabLayout = findViewById<MatchCenterBottomTabLayout>(R.id.bottom_above_tab_layout)!!

        rlRefresh = findViewById<RelativeLayout>(R.id.fab_refresh)!!
        rlFabu = findViewById<RelativeLayout>(R.id.fab_fabu)!!

        rightLangIcon = findViewById<ImageView>(R.id.iv_right_lang_select)!!
        rl_share = findViewById<RelativeLayout>(R.id.rl_share)!!

        rvBallNotify = findViewById<RecyclerView>(R.id.rv_notify)!!


        // Without translations the menu items keep resource titles and get new icons. getItem(5)
        // is used, so the bottom menu needs at least six items here.
        val isEnabled = FanYiUtils.isEnabled()
        if (!isEnabled) {
            rightLangIcon.visibility = View.GONE

            // With IM, item 1 becomes the chat section and its fragments are created up front.
            // Without IM, items 1 and 2 are hidden. Item 2 is hidden in both branches.
            if (imEnabled) {

                bottomNavigationView.menu.getItem(0).title =
                    getString(R.string.app_i18n_0154)

                bottomNavigationView.menu.getItem(1).title =
                    getString(R.string.chat)
                bottomNavigationView.menu.getItem(1).icon =
                    resources.getDrawable(R.drawable.ico_bottom_chat_selector)

                bottomNavigationView.menu.getItem(3).title =
                    getString(R.string.app_i18n_0194)
                bottomNavigationView.menu.getItem(3).icon =
                    resources.getDrawable(R.drawable.ico_bottom_tv_selector)

                bottomNavigationView.menu.getItem(4).icon =
                    resources.getDrawable(R.drawable.ico_bottom_data_selector)
                bottomNavigationView.menu.getItem(4).title =
                    getString(R.string.database)

                bottomNavigationView.menu.getItem(5).title =
                    getString(R.string.app_i18n_0195)



                friendListFragment = FriendListFragment()
                // 通知
                createAlarmsFragment()
                // 群组

                groupsFragment = GroupsFragment()
                bottomNavigationView.menu.getItem(2).isVisible = false
            } else {
                bottomNavigationView.menu.getItem(0).title =
                    getString(R.string.app_i18n_0154)
                bottomNavigationView.menu.getItem(3).title =
                    getString(R.string.app_i18n_0194)
                bottomNavigationView.menu.getItem(3).icon =
                    resources.getDrawable(R.drawable.ico_bottom_tv_selector)


                bottomNavigationView.menu.getItem(4).title =
                    getString(R.string.database)
                bottomNavigationView.menu.getItem(5).title =
                    getString(R.string.app_i18n_0195)


                bottomNavigationView.menu.getItem(1).isVisible = false
                bottomNavigationView.menu.getItem(2).isVisible = false
            }

            // isShowTvChannel (the splash's TV switch) is read once here; later changes do not update this item until initViews
            // runs again.
            bottomNavigationView.menu.getItem(3).isVisible = isShowTvChannel
        } else {

            // 如果程序中没有设置语言 默认用当前系统设置的语言
            currentLanguage = SharedPreferencesUtil.getStringWithDefault(
                applicationContext,
                "curLanguage",
                FanYiUtils.getCurrentLanguage()
            )
            // With translations enabled the saved language wins, and FanYiUtils.getCurrentLanguage
            // supplies the default. The upper-case code picks the flag icon; codes other than EN,
            // VI and MS leave it unchanged.
            setRightLangIcon(currentLanguage.uppercase(Locale.getDefault()))

            bottomNavigationView.menu.getItem(1).isVisible = false
            bottomNavigationView.menu.getItem(2).isVisible = false

            // 更新标题多语言
            bottomNavigationView.postDelayed({
                // These translated titles are written 1 200 ms after initViews. onCreate waits the
                // same delay before setupAfterCreate, and updateLanguagePreference waits the same
                // delay for its title update.
                bottomNavigationView.menu.getItem(0).title =
                    FanYiUtils.translate(
                        "index_match",
                        getString(R.string.app_i18n_0154)
                    )
                bottomNavigationView.menu.getItem(3).title =
                    FanYiUtils.translate(
                        "database_database",
                        getString(R.string.database)
                    )
                bottomNavigationView.menu.getItem(4).title =
                    FanYiUtils.translate("index_my", getString(R.string.app_i18n_0195))

            }, 1200)
        }


        rvBallNotify.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        ballNotifyAdapter = BallNotifyAdapter()
        ballNotifyAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInLeft)
        rvBallNotify.adapter = ballNotifyAdapter


        // A tap opens ActivitySimilarVideo for the tapped match's type and id.
        ballNotifyAdapter.setOnItemClickListener { adapter, view, position ->

            val matchEntry = ballNotifyAdapter.getItem(position)
            ActivitySimilarVideo.launch(
                matchEntry.type,
                matchEntry.id,
                null,
                ""
            )
        }


        // A null tint list makes the bottom bar draw the selector drawables in their own colours
        // instead of tinting them.
        bottomNavigationView.itemIconTintList = null
        // Marks the match item selected before any listener exists. The actual fragment switch for
        // it happens in initView.
        bottomNavigationView.selectedItemId = R.id.nav_item1


        btnHomeTopMenu.setOnClickListener {
            onTopMenuClick(this@MainActivity, it)

        }
        btnHomeTopMessage.setOnClickListener {
            onTopMessageClick(this@MainActivity, it)
        }

        btnHomeTopShare.setOnClickListener {
            onShareClick(this@MainActivity, it)
        }


        // Built eagerly because onMoreClick shows floatMenu only if it is non-null, while
        // showMoreMenu builds it on demand.
        buildMoreMenu()
    }

    /**
     * 切换Fragment，保持状态
     */
    private fun switchFragment(currentFragment: Fragment?, targetFragment: Fragment) {

        // The parameter shadows the field, and the field is what gets compared with the target.
        // Hiding instead of replacing keeps each fragment's view and state alive.
        // commitAllowingStateLoss lets a switch run after state is saved without throwing. Each
        // transaction also goes on the back stack, which onCreate pops entirely when the activity
        // is recreated. Example: match to chat hides the H5 fragment and adds the alarms fragment
        // the first time; going back hides alarms and shows the H5 fragment again. With no current
        // fragment, nothing is hidden.
        if (currentFragment == null) {
            this@MainActivity.currentFragment = targetFragment
            val transaction = supportFragmentManager.beginTransaction()
            transaction.addToBackStack(null)
            if (!targetFragment.isAdded) {
                transaction.add(R.id.nav_host_fragment, targetFragment)
                    .commitAllowingStateLoss()
            } else {
                transaction.show(targetFragment).commitAllowingStateLoss()
            }
        } else {
            if (this@MainActivity.currentFragment != targetFragment) {
                this@MainActivity.currentFragment = targetFragment
                val transaction = supportFragmentManager.beginTransaction()
                transaction.addToBackStack(null)
                if (!targetFragment.isAdded) {
                    transaction.hide(currentFragment).add(R.id.nav_host_fragment, targetFragment)
                        .commitAllowingStateLoss()
                } else {
                    transaction.hide(currentFragment).show(targetFragment)
                        .commitAllowingStateLoss()
                }
            }
        }
    }


    // 计时任务结束时，只处理当前记录的任务
    private fun onCountdownFinished(taskId: Long) {
        if (countdownId == taskId) {
            resetMessageButton()
        }
    }

    /**
     * Zeroes the chat-item badge and the stored per-user private unread counts, then redraws the
     * message-button badge from the now-empty store.
     */
    private fun clearMessageBadge() {
        badgeWrapper?.setBadgeCount(0)
        PreferencesToolkits.clearPrivateUnreadMap(this)
        refreshMessageBadge()
    }

    /**
     * Builds a three-title set without the basketball tab, unlike initViews and setupTabs, which
     * start from four.
     */
    private fun initTabTitles() {
        tabTitles =
            arrayOf(FanYiUtils.translate("index_hot",resources.getString(R.string.trend)),
                FanYiUtils.translate("index_football", resources.getString(R.string.football)),
                FanYiUtils.translate("index_matchResult", resources.getString(R.string.race_result)))
    }

    /**
     * Runs after the IM auth logout that eventLoginSuccess starts. The alarms fragment and IM
     * session are recreated for the new user, then the badges are cleared and visitor mode ends.
     * Finally loginIm(Observer) logs into IM, and its completion reaches onLoginSuccessRefresh.
     */
    private fun onLoginSuccessEvent(event: EventLoginSuccess, o: Observable?, arg: Any?) {
        createAlarmsFragment()
        YYIMManager.getImClientManager().initializeSession()
        observeAlarms()
        alarmsViewModel?.initLiveData()

        updateTabBadge(0)
        PreferencesToolkits.clearPrivateUnreadMap(this@MainActivity)
        refreshMessageBadge()
        YYIMManager.setVisitorMode(false)
        // The lambda becomes the Observer that loginIm passes on to onImLoginSuccess, which calls
        // it with null arguments.
        loginIm { observable, data ->
           onLoginSuccessRefresh(event,observable,data)
        }
    }

    /**
     * If the chat tab is open, it is rebuilt so the visitor tab gives way to the logged-in
     * three-tab layout. The normal post-login navigation runs after that.
     */
    private fun onLoginSuccessRefresh(event: EventLoginSuccess, observable: Observable?, data: Any?) {
        if (currentNavItemId == R.id.nav_item2) {
            showChatTab()
        }
        handleLoginResult(event, event.isLoginFromChatAlarmsActivity)
    }

    /**
     * Re-attaches the alarm observers and requests both the list and the unread count. The count
     * reaches the badge through observeAlarms.
     */
    private fun reloadAlarms() {
        observeAlarms()
        alarmsViewModel?.loadAlarmsDataOnce()
        alarmsViewModel?.loadAlarmsUnread()
    }

    private fun queryGroupRedPakNotice() {
        QueryGroupRedPakNoticeInfo(this).execute()
    }

    private fun selectBallTab() {
        bottomNavigationView.selectedItemId = R.id.nav_item2
    }

    private fun showBonusDialog() {
        BonusDialog.showBonusDialog(this)
    }

    /**
     * Callback of LoginHelper.sendLoginData. It refreshes alarms and badges, clears the stored
     * private chat config and leaves visitor mode. It then notifies the caller's observer, if any,
     * with null arguments.
     */
    private fun onImLoginSuccess(o: Observer?, arg: Observable?, data: Any?) {
        reloadAlarms()
        PrivateChatHelper.clearPrivateChatConfig(this)
        refreshMessageBadge()
        YYIMManager.setVisitorMode(false)
        o?.update(null, null)
    }

    private fun onGuestSocketConnected(arg: Observable?, data: Any?) {
        reloadAlarms()
        Timber.d("游客登录 im socket 成功")
    }

    /**
     * Opens the chat view only when the caller asked for it and the chat item is still the
     * selected one. Otherwise initImAndLoad connects in the background.
     */
    private fun refreshCurrentTab(toChat: Boolean) {
        val selectedId = bottomNavigationView.selectedItemId
        val shouldLoginForChat = toChat && selectedId == R.id.nav_item2
        initImAndLoad(shouldLoginForChat)
    }

    /**
     * Called when domain resolution succeeds. Setting the flag first makes the following
     * initImAndLoad take the connect branch instead of resolving again. The view work is moved to
     * the UI thread with runOnUiThread, and the domain value itself is not used here.
     */
    private fun onImDomainReady(toChat: Boolean, domain: String) {
        CoreApplicationLike.setIsGetImDomainCompleted(true)
        EventBus.getDefault().post("refresh_my_center")
        runOnUiThread { refreshCurrentTab(toChat) }
    }

    /**
     * initView builds the fragments before initListener starts reacting to bottom-item selections.
     */
    private fun setupAfterCreate(activity: MainActivity, savedInstanceState: Bundle?) {
        activity.initView(savedInstanceState)
        activity.initListener()
    }

    /**
     * Acts only while this activity is on top and the alarms fragment is shown. With isDrawerOpen
     * false, it logs out of IM auth, removes the stored user info and returns to the match tab.
     */
    private fun handleLogout() {
        if (!XQ.isMainActivityTop()) return
        if (currentFragment == alarmsFragment) {
            if (isDrawerOpen) {
                ServiceXQ.getInstance().logout()
                PreferencesToolkits.removeUserPreference(
                    this,
                    "cur_user_info_json"
                )
                ActivityLoginNew.startForResultFromTopActivity(222)
            } else {
                YYIMManager.getAuthService()?.logout(null)
                PreferencesToolkits.removeUserPreference(
                    this,
                    "cur_user_info_json"
                )
                bottomNavigationView.selectedItemId = R.id.nav_item1
            }
        }
    }

    private fun openLoginForResult() {
        ActivityLoginNew.startForResultFromTopActivity(1104)
    }

    /**
     * Observer for the IM re-login started by request 9 in onActivityResult. It rebuilds the chat
     * view once that login answers.
     */
    private fun refreshOnUpdate(o: Observable?, arg: Any?) {
        showChatTab()
    }

    /**
     * Continues openWelfareChat after a visitor auto-login. Any exception re-enables the message
     * button so the user can retry.
     */
    private fun navigateToWelfareChat(o: Observable?, arg: Any?) {
        try {
            SdkNavigator.initData(this)
            openWelfareChatByUid()
        } catch (e: Exception) {
            Timber.e(e, "\u6253\u5f00\u798f\u5229\u4e13\u5458\u79c1\u4fe1\u5f02\u5e38")
            resetMessageButton()
        }
    }

    /**
     * Middle step of the welfare-chat chain. After requestPrivateChatUid answers, the friend list
     * is refreshed, and startWelfareChat runs when that finishes.
     */
    private fun refreshWelfareFriends(o: Observable?, arg: Any?) {
        try {
            PrivateChatHelper.updateFriendList(this) { observable, data -> startWelfareChat(observable, data) }
        } catch (e: Exception) {
            Timber.e(e, "\u5237\u65b0\u798f\u5229\u4e13\u5458\u597d\u53cb\u5217\u8868\u5f02\u5e38")
            resetMessageButton()
        }
    }

    /**
     * Scheduled five seconds after a goal notification appears. The list is hidden once the
     * adapter is empty.
     */
    private fun removeFirstNotify() {
        ballNotifyAdapter.removeAt(0)
        if (ballNotifyAdapter.data.size == 0) {
            rvBallNotify.visibility = View.GONE
        }
    }

    /**
     * Last step of the welfare-chat chain. With no customer-service uid, it shows a toast and
     * stops. Otherwise it clears that uid's unread count and remembers the uid in lastChatUserId,
     * so onResume clears it again after the chat closes. It then opens the chat screen. Every path
     * re-enables the message button.
     */
    private fun startWelfareChat(o: Observable?, arg: Any?) {
        try {
            val uid = YYIMManager.getImClientManager().getCurrentCustomerServiceUid()
            if (uid.isNullOrEmpty()) {
                ToastUtils.showShort(R.string.app_i18n_1180)
                resetMessageButton()
                return
            }
            PreferencesToolkits.clearPrivateUnread(this, uid)
            refreshMessageBadge()
            lastChatUserId = uid
            startActivity(IntentFactory.buildFriendChattingIntentWithVoice(this, uid, true, System.currentTimeMillis()))
            resetMessageButton()
        } catch (e: Exception) {
            Timber.e(e, "\u6253\u5f00\u798f\u5229\u4e13\u5458\u79c1\u4fe1\u5f02\u5e38")
            resetMessageButton()
        }
    }

    /**
     * Loads private unread counts and redraws the badge when done. Failures are swallowed.
     */
    private fun syncPrivateUnread() {
        try {
            PrivateChatHelper.loadPrivateUnread(this) { _, _ -> refreshMessageBadge() }
        } catch (e: Exception) {
            // 同步失败时忽略
        }
    }

    /**
     * Runs 15 s after onDisconnected drops the socket. It reuses the client and request built by
     * eventToken, so those must already exist.
     */
    private fun replaceWebSocket() {
        webSocket = httpClient!!.newWebSocket(request!!, webSocketListener!!)
        Timber.e("mSocket\u4e3a\u7a7a \u65b0\u5efamSocket\u5bf9\u8c61")
    }

    /**
     * Attached only after initView (see onCreate), so bottom-item selections start switching
     * fragments from here on.
     */
    private fun initListener() {
        tvToLogin.setOnClickListener { onLoginClick(it) }

        rightLangIcon.setOnClickListener { showLangDialog(this,it) }



        bottomNavigationView.setOnItemSelectedListener { item -> onNavigationItemSelected(this, item) }



    }


    /**
     * Restyles the whole top row, records whether the tab changed, and shows fragments[i]; the row
     * and fragments must hold the same number of entries. Moving to a different H5 tab resets that
     * fragment's filters first. H5 fragments hide both bottom tab bars. Other fragments get fresh
     * bottom tab data, and only the upper bar is hidden.
     */
    private fun onTopTabClicked(i: Int,tvTab:TextView,container:View) {
        val changed = currentTabIndex != i
        currentTabIndex = i
        scrollTopTabTo(this, i)
        // 视觉选中效果
        for (j in 0 until llTopTab.childCount) {
            val child = llTopTab.getChildAt(j)
            val tv = child.findViewById<TextView>(R.id.tv_item_tab)!!
            // For the selected index, the colour and background go on tvTab, the clicked text
            // view, while the padding goes on the child's own text view. For tabs built by
            // getTabView these are the same view.
            if (i == j) {
                tvTab.setTextColor(Color.parseColor("#ffffff"))
                tvTab.setBackgroundResource(R.drawable.bg_home_top_tab_selected)
                val padding16 = SystemUtils.dp2px(this, 16f)
                tv.setPadding(padding16,0,padding16,0)
            } else {
                tv.setTextColor(Color.parseColor("#666666"))
                val padding6 = SystemUtils.dp2px(this, 6f)
                tv.setPadding(padding6,0,padding6,0)
                tv.setBackgroundResource(0)
            }
        }

        val hostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        if (hostFragment is FragmentMatchCatH5) {
            defaultToHot = i == 0
        }
        if (i == 0) {
            //調整距離
            val layoutParams = llTopTab.layoutParams as FrameLayout.LayoutParams
            layoutParams.leftMargin = 0
            llTopTab.layoutParams = layoutParams
        }else {
            //調整距離
            val layoutParams = llTopTab.layoutParams as FrameLayout.LayoutParams
            layoutParams.leftMargin = 0
            llTopTab.layoutParams = layoutParams
        }

        // In each chat case the share/add button ends up hidden, whatever the login or admin
        // state.
        if (fragments[i] == friendListFragment){
            if (ServiceXQ.getInstance().isLoggedIn){
                rl_share.visibility = View.GONE
            }
        }else if (fragments[i] == groupsFragment){
            try {
                if (ServiceXQ.getInstance().isLoggedIn && ToolKits.isCurrentUserAdmin()) {
                    rl_share.visibility = View.GONE
                }
                else rl_share.visibility = View.GONE
            }catch (e: Exception) {
                rl_share.visibility = View.GONE
            }

        }else if (fragments[i] == alarmsFragment){
            rl_share.visibility = View.GONE
        }


        val fragment = fragments[i]
        if (changed && fragment is FragmentMatchCatH5) {
            fragment.resetFilters(true)
        }
        switchFragment(currentFragment, fragment)
        if (fragment is FragmentMatchCatH5) {
            bottomTabLayout.visibility = View.GONE
            bottomAboveTabLayout.visibility = View.GONE
        } else {
            setupBottomTabs(false)
            bottomAboveTabLayout.visibility = View.GONE
        }
    }
    private lateinit var llHomeTopActions: LinearLayout

    /**
     * Attaches the badge view once, to the second item view inside the first child of the bottom
     * bar, which must be a BottomNavigationMenuView. Later calls only change the count. Zero or
     * negative counts become 0.
     */
    private fun updateTabBadge(totalUnreadNum: Int) {

        if (badgeWrapper == null && bottomNavigationView.menu.size() > 1) {

            val menuView = bottomNavigationView.getChildAt(0) as BottomNavigationMenuView
            val itemView = menuView.getChildAt(1) as BottomNavigationItemView

            badgeWrapper = NavigationBageViewWrapper(
                this, itemView
            ).apply {
                itemView.addView(this.badgeView)
            }
        }

        if (totalUnreadNum > 0) {
            badgeWrapper?.setBadgeCount(totalUnreadNum)
        } else {
            badgeWrapper?.setBadgeCount(0)
        }
    }

    private fun showMoreMenu() {
        if (floatMenu == null) {
            buildMoreMenu()
        }
        floatMenu!!.show(btnMore)
    }

    /**
     * Builds the three-entry menu for btnMore. The click handler receives the list and the tapped
     * position, and onMenuItemClick dispatches on the item id, so reordering entries does not
     * change what each one does.
     */
    fun buildMoreMenu() {
        val floatMenuItems = arrayListOf<MenuItem>()
        floatMenuItems.add(
            MenuItem()
                .setItem(getString(R.string.sdk_main_alarms_more_menuitem_add_friend))
                .setItemResId(R.drawable.main_alarms_floatmenu_adduser)
                .setItemId(menuAddFriendId)
        )
        floatMenuItems.add(
            MenuItem()
                .setItem(getString(R.string.sdk_text_search))
                .setItemResId(R.drawable.common_title_btn_search)
                .setItemId(menuIdSearch)
        )
        floatMenuItems.add(
            MenuItem()
                .setItem(getString(R.string.sdk_main_alarms_more_menuitem_scan))
                .setItemResId(R.drawable.main_alarms_floatmenu_scan)
                .setItemId(menuIdQrScan)
        )

        floatMenu = FloatMenu(this, null, 140)
        floatMenu!!.items(floatMenuItems)
        floatMenu!!.setOnItemClickListener { v, position ->
            onMenuItemClick(
                floatMenuItems, this@MainActivity, v, position
            )
        }

    }

    // 初始化状态栏动画
    fun animateStatusBarColor() {
        // ofArgb interpolates the two colours channel by channel over 300 ms, so the status bar
        // fades instead of jumping.
        val targetColor = ContextCompat.getColor(this, R.color.b23)
        val currentColor = window.statusBarColor
        val animator = ObjectAnimator.ofArgb(window, "statusBarColor", currentColor, targetColor)
        animator.duration = 300
        animator.addUpdateListener {
            onStatusBarColorUpdate(
                this@MainActivity, it
            )
        }
        animator.start()
        bottomNavigationView.setItemBackgroundResource(R.color.b23)
    }

    /**
     * Visitors get a single alarms tab. Logged-in users get friends, alarms and groups, with
     * alarms at index 1. showChatTab relies on this and clicks child 0 or child 1 accordingly.
     */
    fun setupImTabs() {
        setTopActionsVisible(false)
        currentTabIndex = 0
        if (YYIMManager.isVisitorMode()) {
            tabTitles = arrayOf(getString(R.string.app_i18n_0203))
            if (alarmsFragment == null) createAlarmsFragment()
            // tabTitles and fragments are rebuilt together so index i of both refers to the same
            // tab; the fragments themselves are created once and reused.
            fragments.clear()
            fragments.add(alarmsFragment!!)
        } else {
            tabTitles = arrayOf(
                getString(R.string.app_i18n_0204),
                getString(R.string.app_i18n_0203),
                getString(R.string.app_i18n_0205)
            )
            if (friendListFragment == null) friendListFragment = FriendListFragment()
            if (alarmsFragment == null) createAlarmsFragment()
            if (groupsFragment == null) groupsFragment = GroupsFragment()
            fragments.clear()
            fragments.add(friendListFragment!!)
            fragments.add(alarmsFragment!!)
            fragments.add(groupsFragment!!)
        }
        refreshTopTabs()
    }

    /**
     * Creates six new SQDMovieFragment instances on every call. Each one receives its own title
     * through the "curItemText" argument.
     */
    fun setupSquareTabs() {
        setTopActionsVisible(false)
        currentTabIndex = 0
        tabTitles = arrayOf(
            getString(R.string.app_i18n_0197), getString(R.string.app_i18n_0198), getString(R.string.app_i18n_0199), getString(R.string.app_i18n_0200), getString(R.string.app_i18n_0201), getString(R.string.app_i18n_0202)
        )
        fragments.clear()
        for (title in tabTitles) {
            val fragment = SQDMovieFragment()
            val args = Bundle().apply {
                putString("curItemText", title)
            }
            fragment.arguments = args
            fragments.add(fragment)
        }
        refreshTopTabs()
    }

    /**
     * Sets a dark status bar with light icons. The TV item calls this after setupImmersionBar, so
     * this colour is the one that stays.
     */
    fun applyImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.b23).statusBarDarkFont(false).fitsSystemWindows(true).init()
        bottomNavigationView.setItemBackgroundResource(R.color.b23)
    }

    /**
     * Needs webFragment to be set already. The single title is drawn as a plain TextView with no
     * click listener. refreshTopTabs is not called, so currentTabIndex is left as it was.
     */
    fun setupDatabaseTab() {
        setTopActionsVisible(false)
        tabTitles = arrayOf(FanYiUtils.translate("index_basedata", resources.getString(R.string.database)))
        fragments.clear()
        fragments.add(webFragment!!)
        llTopTab.removeAllViews()
        for (title in tabTitles) {
            val tab = TextView(this)
            tab.text = title
            tab.setTextColor(Color.GRAY)
            tab.textSize = 16f
            llTopTab.addView(tab)
        }
    }

    /**
     * Checked for initialization because llHomeTopActions is bound in initViews. Hiding the
     * actions also closes the filter popup they open.
     */
    fun setTopActionsVisible(visible: Boolean) {
        if (::llHomeTopActions.isInitialized) {
            llHomeTopActions.visibility = if (visible) View.VISIBLE else View.GONE
        }
        if (!visible && popupWindow != null) {
            popupWindow?.dismiss()
        }
    }

    /**
     * Codes other than EN, VI and MS leave the current icon unchanged.
     */
    fun setRightLangIcon(uppercase: String) {
        when (uppercase) {
            "EN" -> rightLangIcon.setImageResource(R.mipmap.ico_en_star)
            "VI" -> rightLangIcon.setImageResource(R.mipmap.ico_vi_star)
            "MS" -> rightLangIcon.setImageResource(R.mipmap.ico_ms_star)
            else -> {}
        }
    }

    /**
     * Shows the match actions and immediately builds tabs from whatever catEntries already holds.
     * On the first call only, it also requests the categories and rebuilds the tabs when they
     * arrive.
     */
    fun setMatchTopTab() {
        setTopActionsVisible(true)
        findViewById<ImageView>(R.id.iv_left)!!.setOnClickListener(object : android.view.View.OnClickListener {
            override fun onClick(v: View) {
                if (bottomNavigationView.selectedItemId != R.id.nav_item1) {
                    bottomNavigationView.selectedItemId = R.id.nav_item1
                }
            }
        })
        setupTabs()
        if (!isLaunched) {
            isLaunched = true
            // On failure the error is logged, and the tabs stay as they were built from the
            // current catEntries.
            ApiLoader.getCatList(0, 1, 1).subscribe(Consumer { leagues: List<CatEntry?> ->
                catEntries.clear()
                // Skip null entries and duplicates with the same id and type
                val uniqueCatKeys = HashSet<String>()
                for (entry in leagues) {
                    // Example: entries (id 5, type 1), (5, 1) and (5, 2) give keys "5:1", "5:1"
                    // and "5:2". The second add returns false, so two entries are kept.
                    if (entry != null && uniqueCatKeys.add(entry.id.toString() + ":" + entry.type)) {
                        catEntries.add(entry)
                    }
                }
                // Read before setupTabs because setupTabs replaces every H5 fragment in the list.
                // If an H5 fragment was showing, the new fragment at the same index is shown in
                // its place.
                val hasH5Fragment = currentFragment is FragmentMatchCatH5
                setupTabs()
                if (hasH5Fragment && currentTabIndex < fragments.size) {
                    switchFragment(currentFragment, fragments[currentTabIndex])
                }
            }, Consumer<Throwable> { Timber.e(it) })
        }
    }

    fun setupMyCenterTab() {
        setTopActionsVisible(false)
        tabTitles = arrayOf(FanYiUtils.translate("index_my", getString(R.string.app_i18n_0195)))
        fragments.clear()
        fragments.add(myCenterFragment!!)
        llTopTab.removeAllViews()
        for (title in tabTitles) {
            val tab = TextView(this)
            tab.text = title
            tab.setTextColor(Color.GRAY)
            tab.textSize = 16f
            llTopTab.addView(tab)
        }
    }
    var currentPosition = 0
    lateinit var firstActionButton: ImageButton
    lateinit var secondActionButton: ImageButton

    /**
     * Builds two bottom tabs; with hotFirst, the hot tab goes first. The icon arrays may hold
     * three ids, but only as many as there are titles are used, and every unselected icon is 0.
     * Each select or reselect calls onBottomTabChanged with hotFirst as isResult. Example:
     * hotFirst true and tab 0 posts "Filter_hot" and sets resultSelectType to -1.
     */
    fun setupBottomTabs(hotFirst: Boolean) {
        var mTabTitles = arrayOf(
            FanYiUtils.translate("index_all",resources.getString(R.string.home_tab_name1)),
            FanYiUtils.translate("index_oneLevel",resources.getString(R.string.home_tab_name2))
        )
        var mIconSelectIds = intArrayOf(
            R.raw.home_tab_img_1,
            R.raw.home_tab_img_2,
            R.raw.home_tab_img_4
        )
        if (hotFirst) {
            mTabTitles = arrayOf(
                FanYiUtils.translate("index_hot",resources.getString(R.string.trend)),
                FanYiUtils.translate("index_all",resources.getString(R.string.home_tab_name1))
            )
            mIconSelectIds = intArrayOf(
                R.raw.home_tab_img_2,
                R.raw.home_tab_img_1,
                R.raw.home_tab_img_4
            )
        }
        if (FanYiUtils.isEnglish()) {
            mTabTitles = arrayOf(
                FanYiUtils.translate("index_all",resources.getString(R.string.home_tab_name1)),
                FanYiUtils.translate("index_oneLevel",resources.getString(R.string.home_tab_name2))
            )
            mIconSelectIds = intArrayOf(
                R.raw.home_tab_img_1,
                R.raw.home_tab_img_2
            )
            if (hotFirst) {
                mTabTitles = arrayOf(
                    FanYiUtils.translate("index_hot",resources.getString(R.string.trend)),
                    FanYiUtils.translate("index_all",resources.getString(R.string.home_tab_name1))
                )
                mIconSelectIds = intArrayOf(
                    R.raw.home_tab_img_2,
                    R.raw.home_tab_img_1
                )
            }
        }
        //定义一个数组存放CustomTabEntity
        val mTabEntities = ArrayList<CustomTabEntity>()
        val mIconUnselectIds = intArrayOf(0, 0, 0)
        bottomTabLayout = findViewById<View>(R.id.bottom_tab_layout)!! as MatchCenterBottomTabLayout
        for (i in mTabTitles.indices) {
            mTabEntities.add(
                TabEntity(
                    mTabTitles[i],
                    mIconUnselectIds[i],
                    mIconSelectIds[i],
                    true
                )
            )
        }
        bottomTabLayout.setTabData(mTabEntities)
        // Resets the stored score switch index to 0 each time the tabs are rebuilt.
        SharedPreferencesUtil.putInt(XQ.getApplication().applicationContext, "SWITCH_SCORE_INDEX", 0)
        bottomTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                Timber.d("onTabSelect&position--->$position")
                onBottomTabChanged(position,hotFirst)
            }

            override fun onTabReselect(position: Int) {
                Timber.d("onTabReselect&position--->$position")
                onBottomTabChanged(position,hotFirst)
            }
        })
    }


    /**
     * Called from initView only when a saved channel exists. A missing channel triggers
     * requestAppChannel instead.
     */
    fun initUmeng(appchannel: String) {
        UMConfigure.init(
            this@MainActivity.application,
            "YOUR_UMENG_APP_KEY",
            appchannel,
            UMConfigure.DEVICE_TYPE_PHONE,
            "YOUR_UMENG_PUSH_SECRET"
        )
    }

    fun hideTitle() {
        setTopActionsVisible(false)
        llTopTitle.visibility = View.GONE
    }

    fun setupImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
        bottomNavigationView.setItemBackgroundResource(R.color.white)
    }


    /**
     * Clamps the selection, then rebuilds every tab view through getTabView so each gets its click
     * handler and style. It scrolls to the selected tab right away, rather than after layout as
     * scrollTopTab does.
     */
    fun refreshTopTabs() {
        if (currentTabIndex >= tabTitles.size) {
            currentTabIndex = 0
        }
        llTopTab.removeAllViews()
        for (i in tabTitles.indices) {
            val tabView = getTabView(i)
            llTopTab.addView(tabView)
        }
        scrollTopTabTo(this, currentTabIndex)
    }

    /**
     * 校验当前登录会话是否仍然有效，失效时清除本地登录状态。
     */
    fun checkLoginSession() {
        // Returns early when a check is already running, when a session was already found invalid,
        // or when no user is logged in.
        if (isCheckingSession || isSessionInvalidated) {
            return
        }

        val loginUser = ServiceXQ.getInstance().loginUser ?: return
        if (!ServiceXQ.getInstance().isLoggedIn) {
            return
        }

        val currentUserId = loginUser.id
        val currentToken = loginUser.token
        // Set before the request starts, so a second onResume during the request returns early.
        isCheckingSession = true
        ApiLoader.checkIsVip(currentUserId)
            .subscribe(
                { result ->
                    isCheckingSession = false
                    // A valid session simply ends the check.
                    if (!result.invalidSession) {
                        return@subscribe
                    }

                    val latestUser = ServiceXQ.getInstance().loginUser ?: return@subscribe
                    // The id and token captured before the request must still match. If the user
                    // logged out or another login replaced them meanwhile, the newer state is left
                    // alone.
                    if (latestUser.id != currentUserId || latestUser.token != currentToken) {
                        return@subscribe
                    }

                    // Clears the login in memory and in preferences, switches IM to visitor mode,
                    // zeroes both badges and posts EventLoginSuccess(false). eventLoginSuccess in
                    // this class acts only on events whose isLogin is true.
                    isSessionInvalidated = true
                    Timber.w("Clear local login state because the account session is invalid.")
                    ServiceXQ.getInstance().logout()
                    PreferencesToolkits.removeUserPreference(
                        this@MainActivity,
                        "cur_user_info_json"
                    )
                    PreferencesToolkits.removeLoginInfo(this@MainActivity)
                    YYIMManager.setVisitorMode(true)
                    updateTabBadge(0)
                    refreshMessageBadge()
                    RxBus.get().post(EventLoginSuccess(false))
                },
                { throwable ->
                    isCheckingSession = false
                    Timber.w(throwable, "Failed to check login session on app entry.")
                }
            )
    }

    /**
     * Types 0 and 1 set a fixed package and activity name for the share target. Any other type,
     * such as the 2 used by every caller in this class, leaves both empty. The loading dialog is
     * dismissed before the share text is requested, and ShareResponseConsumer receives the
     * response.
     */
    fun shareSystem(type: Int) {
        XQ.dismissLoadingOnUiThread()
        var packageName = ""
        var name = ""
        when (type) {
            0 -> {
                packageName = "com.tencent.mobileqq"
                name = "com.tencent.mobileqq.activity.JumpActivity"
            }
            1 -> {
                packageName = "com.tencent.mm"
                name = "com.tencent.mm.ui.tools.ShareImgUI"
            }
            else -> {}
        }
        ApiLoader.getAppShareText()
            .subscribe(ShareResponseConsumer(packageName, this@MainActivity, name), Consumer<Throwable> {
                XQ.dismissLoadingDialog()
                Timber.e(it, "分享异常")
                ToastUtils.showLong(getString(R.string.app_i18n_0146))
            })
    }

    /**
     * Builds the check URL from the installed version code and hands it to XUpdate. Any exception
     * is only printed.
     */
    fun checkAppUpdate() {
        try {
            val info = UpdateUtils.getVersionCode(XQ.getApplication())
            val urlStr = ApiLoader.getVersionCheckUrl(1,""+info)
            Timber.e("检查版本更新 url=$urlStr")
            XUpdate.newBuild(this)
                .updateUrl(urlStr)
                .update()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Tapping the menu button toggles this popup: a tap while it is showing only dismisses it. The
     * popup lists every top tab as a chip (see createTopTabView) in a flow layout. It sits over a
     * dimmed area that closes the popup when touched.
     */
    fun showFilterPopup() {
        if (tabTitles.isEmpty()) return
        val oldPopup = popupWindow
        if (oldPopup?.isShowing == true) {
            oldPopup.dismiss()
            return
        }

        val scrollView = ScrollView(this).apply {
            setBackgroundColor(Color.WHITE)
            isFillViewport = false
            overScrollMode = View.OVER_SCROLL_NEVER
            isVerticalScrollBarEnabled = false
            clipToPadding = false
        }
        val content = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(
                SystemUtils.dp2px(this@MainActivity, 12f),
                SystemUtils.dp2px(this@MainActivity, 12f),
                SystemUtils.dp2px(this@MainActivity, 12f),
                SystemUtils.dp2px(this@MainActivity, 6f)
            )
            clipToPadding = false
        }
        val flowLayout = ZFlowLayout(this)
        tabTitles.forEachIndexed { index, title ->
            flowLayout.addView(createTopTabView(index, title))
        }
        content.addView(
            flowLayout,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        scrollView.addView(
            content,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )

        // 每行4个筛选项，按行数计算内容高度
        val rowCount = ((tabTitles.size + 3) / 4).coerceAtLeast(1)
        // Example: 10 tabs give (10 + 3) / 4 = 3 rows, so 24 + 3 × 43 = 153 dp. 30 tabs give 8
        // rows, or 368 dp, which is capped at 320 dp; beyond that the ScrollView scrolls.
        val contentHeight = (SystemUtils.dp2px(this, 24f) + rowCount * SystemUtils.dp2px(this, 43f))
            .coerceAtMost(SystemUtils.dp2px(this, 320f))
        val contentContainer = FrameLayout(this).apply {
            setBackgroundColor(Color.parseColor("#AB000000"))
            isClickable = true
            setOnClickListener {
                onPopupDismissClick(this@MainActivity, it)
            }
            addView(
                scrollView,
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    contentHeight,
                    Gravity.TOP
                )
            )
        }

        val decor = window.decorView
        val decorLocation = IntArray(2)
        val toolbarLocation = IntArray(2)
        decor.getLocationOnScreen(decorLocation)
        toolbar.getLocationOnScreen(toolbarLocation)
        // The popup starts right below the toolbar, measured from the top of the decor view.
        // Example: decor at y 0 and a toolbar at y 80 with height 150 give 230 px. On a 2 400 px
        // decor the popup is then 2 170 px high, and never shorter than contentHeight.
        val cutoutBottomY = (toolbarLocation[1] - decorLocation[1] + toolbar.height).coerceAtLeast(0)
        val popupHeight = (decor.height - cutoutBottomY).coerceAtLeast(contentHeight)

        popupWindow = PopupWindow(
            contentContainer,
            ViewGroup.LayoutParams.MATCH_PARENT,
            popupHeight,
            true
        ).apply {
            isOutsideTouchable = true
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            elevation = SystemUtils.dp2px(this@MainActivity, 4f).toFloat()
            showAtLocation(decor, Gravity.TOP or Gravity.START, 0, cutoutBottomY)
        }
    }


    /**
     * Clears the upper bar's selection state and posts the football or basketball filter. Other
     * positions post nothing.
     */
    fun dispatchFilterTab(tab: Int) {
        bottomAboveTabLayout.resetTabState()
        when (tab) {
            0 -> {
                RxBus.get().post(
                    EventFilter(
                        "Filter_football"
                    )
                )
            }
            1 -> {
                RxBus.get().post(
                    EventFilter(
                        "Filter_basketball"
                    )
                )
            }
            else -> {}
        }
    }

    /**
     * 切换底部Tab
     */
    fun onBottomTabChanged(position: Int, isResult: Boolean) {
        // isResult is the hotFirst flag from setupBottomTabs. When it is true, positions 0 and 1
        // post the hot and all filters and clear the result selection. When it is false, position
        // 0 depends on defaultToHot and position 1 posts the level-one filter. Example: isResult
        // false, defaultToHot false and position 0 post "Filter_all".
        bottomTabLayout.setCurrentTab(position)
        when (position) {
            0 -> {
                if (isResult) {
                    CoreApplicationLike.resultSelectType = -1
                    RxBus.get().post(EventFilter("Filter_hot"))
                    bottomAboveTabLayout.setIndicatorColor(0)
                    bottomAboveTabLayout.resetTabState()
                } else {
                    if (defaultToHot) {
                        RxBus.get().post(EventFilter("Filter_hot"))
                    } else {
                        RxBus.get().post(EventFilter("Filter_all"))
                    }
                }
            }
            1 -> {
                if (isResult) {
                    CoreApplicationLike.resultSelectType = -1
                    RxBus.get().post(EventFilter("Filter_all"))
                    bottomAboveTabLayout.setIndicatorColor(0)
                    bottomAboveTabLayout.resetTabState()
                } else {
                    RxBus.get().post(EventFilter("Filter_level_one"))
                }
            }
            // setupBottomTabs creates only two tabs, so this case is reached through a
            // "resetFilter2" event rather than a tap.
            2 -> {
                Timber.d("ActivitySearch")
                val intent = Intent(this@MainActivity, ActivitySearch::class.java)
                intent.putExtra("pos", 1)
                startActivity(intent)
            }
            else -> {}
        }
    }

    /**
     * A chip for the filter popup, styled as selected when its index equals currentTabIndex. A tap
     * closes the popup and clicks the matching top-row tab, so the selection goes through
     * onTopTabClicked just like a direct tap.
     */
    fun createTopTabView(index: Int, title: String): TextView {
        return TextView(this).apply {
            text = title
            gravity = Gravity.CENTER
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
            textSize = 12f
            setTextColor(if (index == currentTabIndex) Color.WHITE else Color.parseColor("#333333"))
            setBackgroundResource(
                if (index == currentTabIndex) {
                    R.drawable.bg_home_filter_chip_selected
                } else {
                    R.drawable.bg_home_filter_chip_normal
                }
            )
            setPadding(SystemUtils.dp2px(this@MainActivity, 11f), 0, SystemUtils.dp2px(this@MainActivity, 11f), 0)
            minWidth = SystemUtils.dp2px(this@MainActivity, 64f)
            maxWidth = SystemUtils.dp2px(this@MainActivity, 154f)
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                SystemUtils.dp2px(this@MainActivity, 29f)
            ).apply {
                rightMargin = SystemUtils.dp2px(this@MainActivity, 6f)
                bottomMargin = SystemUtils.dp2px(this@MainActivity, 12f)
            }
            setOnClickListener {
                onTopTabClick(this@MainActivity, index, it)
            }
        }
    }

    /**
     * 获取翻译
     */
    fun switchLang(c: String) {
        Timber.d("[获取翻译] 成功 langtype=" + c)
        XQ.showLoadingDialog()
        // When data arrives, the translations and the language are saved, and restartApp
        // relaunches the app and exits this process. With no data, or on error, only the loading
        // dialog is closed.
        ApiLoader.getFanYiLang(c)
            .subscribe({ resp: FanYiResListBean ->
                Timber.d("[获取翻译] 成功 resp=" + resp)
                val data = resp.data
                if (data != null) {
                    FanYiUtils.saveTranslations(data)
                    SharedPreferencesUtil.putString(applicationContext, "curLanguage", c)
                    setRightLangIcon(c.uppercase(Locale.getDefault()))
                    restartApp()
                } else {
                    XQ.dismissLoadingDialog()
                }
            }, { throwable ->
                XQ.dismissLoadingDialog()
                Timber.e(throwable)
            })
    }

    fun isTvTabSelected(): Boolean {
        return bottomNavigationView.selectedItemId == R.id.nav_tv
    }
    /**
     * Saves "lang" as "0" for any Chinese locale, whatever the country, and "1" for every other
     * language. Example: zh-TW gives "0" and fr-FR gives "1". When translations are enabled, it
     * also sets tvTitle after 1 200 ms and then redraws the badge.
     */
    private fun updateLanguagePreference() {
        if (FanYiUtils.isEnabled()) {
            findViewById<ImageView>(R.id.iv_left)!!.postDelayed({
                if (currentNavItemId == R.id.nav_item3) {
                    tvTitle.text = GamesActivity.bet(this)
                } else {
                    tvTitle.text = getString(R.string.app_name)
                }
                refreshMessageBadge()
            }, 1200)
        }
        val locale = getCurrentLocale(this@MainActivity)

        Timber.e("locale=" + locale?.language );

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

    /**
     * Has a side effect: the first call on a new date stores that date, so later calls the same
     * day return false. onResume and the match item both call it, and whichever runs first gets
     * true. A date stored on an earlier day, or no stored date, gives true. The date uses the
     * device's default locale and time zone.
     */
    private fun isFirstLaunchToday(): Boolean {
        val lastLaunchDate = SharedPreferencesUtil.getStringWithDefault(this, "first_launch_date", null)
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        val currentDate = sdf.format(Date())

        Logger.log("isFirstLaunchToday", "lastLaunchDate = $lastLaunchDate, currentDate = $currentDate")

        return if (currentDate != lastLaunchDate) {
            SharedPreferencesUtil.putString(this, "first_launch_date", currentDate)
            true
        } else {
            false
        }
    }

    // Disables the message button for 30 s; only the latest countdown re-enables it.
    private fun startMessageCountdown() {
        // Blocks a second tap while a countdown runs. The countdown can also end early when
        // resetMessageButton or the IM pre-toast hook clears countdownRunning.
        if (countdownRunning) return
        countdownRunning = true
        // The pre-incremented id tags this countdown. If a newer countdown has started when the 30
        // 000 ms task fires, the ids no longer match and the task does nothing.
        val currentId = ++countdownId
        btnHomeTopMessage.isEnabled = false
        handler.postDelayed({
            if (countdownId == currentId) {
                countdownRunning = false
                btnHomeTopMessage.isEnabled = true
            }
        }, 30000L)
        openWelfareChat()
    }

    /**
     * Registers the IM hooks once at creation. A pre-toast hook re-enables the message button, and
     * a fallback shows the movie fragment. Applet links open a WebViewActivity after URL decoding,
     * and decode failures are ignored. The talk and login-page hooks do nothing.
     */
    private fun initImCallbacks() {
        if (imEnabled) {
            YYIMManager.saveAppName(YYIMManager.getAppContext().getString(R.string.app_name))
            YYIMManager.setPreToastRunnable {
                countdownRunning = false
                btnHomeTopMessage.isEnabled = true
            }
            YYIMManager.getPendingIds().add("5")
            YYIMManager.setFallbackRunnable {
                // Clearing currentFragment makes switchFragment add or show the movie fragment
                // without hiding the one on screen. movieFragment must already exist, which
                // initView ensures.
                currentFragment = null
                if (alarmsFragment != null) {
                    switchFragment(currentFragment, movieFragment!!)
                }
            }
            YYIMEventManager.setTalkAction { }
            SdkNavigator.setOpener { url ->
                try {
                    val u = URLDecoder.decode(url, "UTF-8")
                    openWebUrl(this@MainActivity, u)
                } catch (e: Exception) {
                }
            }
            SdkNavigator.setLoginPage { }
        }
    }

    /**
     * True for the category with id 1 and type 1, or when the trimmed name_zh or name equals one
     * of the fixed titles, ignoring case. setupTabs then gives that category a FragmentWeb instead
     * of an H5 league page.
     */
    private fun isWorldCup(league: CatEntry): Boolean {
        return (league.id == 1 && league.type == 1)
                || league.name_zh?.trim()?.equals("世界杯", ignoreCase = true) == true
                || league.name?.trim()?.equals("世界杯", ignoreCase = true) == true
                || league.name?.trim()?.equals("World Cup", ignoreCase = true) == true
    }

    // Kills every other process of the app, then exits this one.
    private fun exitApp() {
        // restartApp starts the launch intent before it calls this.
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (info in activityManager.runningAppProcesses) {
            if (info.pid != android.os.Process.myPid()) {
                android.os.Process.killProcess(info.pid)
            }
        }
        exitProcess(0)
    }

    /**
     * Sends the IM login. The answer reaches onImLoginSuccess, which forwards it to the given
     * observer.
     */
    private fun loginIm(userId: String, token: String, observer: Observer?) {
        LoginHelper.sendLoginData(this, userId, token) { observable, o ->
            onImLoginSuccess(observer, observable, o)
        }
    }

    /**
     * Opens the chat section. The session and unread count come first. setupImTabs then rebuilds
     * the top row so the click below can pick either the visitor's only tab or the logged-in
     * user's middle tab, both of which are the alarms fragment. The final switchFragment commits
     * nothing when that click has already shown alarms.
     */
    private fun showChatTab() {
        YYIMManager.getImClientManager().initializeSession()


        observeAlarms()
        alarmsViewModel?.loadAlarmsUnread()
        setupImTabs()
        if (YYIMManager.isVisitorMode()) {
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

        // The local val shadows the field only to reach its first child, the image that becomes an
        // add icon in chat.
        val rl_share = rl_share.getChildAt(0)
        (rl_share as ImageView).setImageResource(R.mipmap.ico_add_withe)

        Timber.d("响应im登录时间-开始切聊天:切换聊天")

        setupImmersionBar()
        switchFragment(currentFragment, alarmsFragment!!)
    }
    /**
     * Ignored unless the personal-center item is selected or the event reports a login. When
     * logged in with IM (imEnabled makes isUserWantToChat true), the chat item is selected, unless
     * the login came from the chat alarms screen or the personal center is current. When logged
     * out, it returns to the match tab and opens the password login.
     */
    private fun handleLoginResult(
        event: EventLoginSuccess?,
        isLoginFromChatAlarmsActivity: Boolean
    ) {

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
                    if (!isLoginFromChatAlarmsActivity) {
                        if (currentNavItemId != R.id.nav_my) {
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
            bottomNavigationView.selectedItemId = R.id.nav_item1
            switchFragment(currentFragment, matchCatFragment!!)

            ActivityLoginByPwd.startLoginNew()
        }
    }

    /**
     * Handles RxBus string commands. Two commands hide or show the title bar. "1" reselects the
     * current section, or the match tab when on the personal center. "resetFilterN" replays bottom
     * tab N; for example, "resetFilter1" with four fragments calls onBottomTabChanged(1, false).
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    fun eventSwitchH5Url(event: String) {
        if ("switchH5UrlHide" == event) {
            llTopTitle.visibility = View.GONE
        } else if ("switchH5UrlShow" == event) {
            llTopTitle.visibility = View.VISIBLE
        } else if (event == "1") {
            if (currentNavItemId == R.id.nav_my) {
                bottomNavigationView.selectedItemId = R.id.nav_item1
            } else {
                bottomNavigationView.selectedItemId = currentNavItemId
            }
        } else if (event.startsWith("resetFilter")) {
            val position = event.replace("resetFilter", "")
            if (position.isNotEmpty()) {
                val pos = position.toInt()
                // The last index counts as the result tab, so isResult is true only when N =
                // fragments.size - 1.
                onBottomTabChanged(pos, pos == fragments.size - 1)
            }
        }
    }

    /**
     * For a login with IM enabled, alarms, unread counts and cached messages are cleared, and the
     * current IM auth is logged out first. onLoginSuccessEvent runs from that logout's callback,
     * so the new user logs in on a cleared session.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    fun eventLoginSuccess(event: EventLoginSuccess?) {
        if (event != null && event.isLogin) {
            if (imEnabled){
                alarmsViewModel?.clearAllAlarmsAndBBSUnread()
                YYIMManager.getImClientManager().getMessagesProvider()?.clear()
                YYIMManager.getAuthService()?.logout({ observable, o ->
                    onLoginSuccessEvent(event, observable, o)
                })
            }else{
                handleLoginResult(event, event.isLoginFromChatAlarmsActivity)
            }
        }
    }
    /**
     * Every touch goes to the alarms fragment first, then through normal dispatch, whose result is
     * returned.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (imEnabled) {
            alarmsFragment?.handleTouchEvent(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Opens the home-list socket at most once per activity instance. It needs a non-empty token
     * and no current socket. The token goes into the query string, which the debug log strips.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    fun eventToken(event: EventGetToken) {
        if (!ExampleUtil.isEmpty(event.token)) {
            Timber.e("eventToken token=<hidden>")

            if (webSocket == null) {
                val url = String.format(
                        "%slive/home/list?token=%s", ApiLoader.getWsUrl(), event.token
                )
                Timber.d("eventToken url=" + url.substringBefore("?token="))

                Timber.d("eventToken ApiLoader.getWsUrl()=" + ApiLoader.getWsUrl())

                // The request carries a Host header from the saved "CurrentDomain" preference,
                // plus the app version. The client resolves names through OkHttpDns and retries on
                // connection failure.
                val host = SharedPreferencesUtil.getString2(XQ.getApplication(), "CurrentDomain")
                request = Request.Builder().url(url)
                    .addHeader("Host", host)
                    .addHeader("X-App-Version", UpdateUtils.getVersionName(XQ.getApplication())).build()

                httpClient = OkHttpClient.Builder()
                            .dns(OkHttpDns.getInstance())
                            .retryOnConnectionFailure(true)
                            .build()
                webSocket = httpClient!!.newWebSocket(request!!, webSocketListener!!)

                // The keep-alive loop starts 3 s after the socket is created.
                handler.postDelayed(connectTimeoutTask, connectTimeoutMillis)
            }
        }
    }


    /**
     * Rebuilds the match tabs from scratch. H5 fragments still in the manager but not on screen
     * are removed. Then four fixed fragments (kinds 0, 1, 2 and 4) are created, and one fragment
     * per category is appended. Titles and fragments are added together, and a category without a
     * usable title is skipped for both, so the indexes stay aligned. Example: one category with
     * name_zh "A" and one with empty name_zh and null name give five tabs.
     */
    fun setupTabs() {
        var localTabTitles = mutableListOf(
            FanYiUtils.translate("index_hot",getResources().getString(R.string.trend)),
            FanYiUtils.translate( "index_football",getResources().getString(R.string.football)),
            FanYiUtils.translate( "index_basketball",getResources().getString(R.string.basketball)),
            FanYiUtils.translate( "index_matchResult",getResources().getString(R.string.race_result))
        )
        if(FanYiUtils.isEnabled()) {
            val ivLeft = findViewById<ImageView>(R.id.iv_left)!!
            tabTitles = arrayOf(
                FanYiUtils.translate( "index_hot",getResources().getString(R.string.trend)),
                FanYiUtils.translate( "index_football",getResources().getString(R.string.football)),

                FanYiUtils.translate( "index_matchResult",getResources().getString(R.string.race_result))
            )
        }
        // The fragment on screen is kept so the view does not go blank. setMatchTopTab swaps it
        // for the new instance at the same index.
        val staleH5 = supportFragmentManager.fragments.filter { it is FragmentMatchCatH5 && it != currentFragment }
        if (staleH5.isNotEmpty()) {
            val removeTransaction = supportFragmentManager.beginTransaction()
            staleH5.forEach { removeTransaction.remove(it) }
            removeTransaction.commitAllowingStateLoss()
        }
        fragments.clear()
        // 默认四个 tab
        matchCatFragment = FragmentMatchCatH5.newInstance(0)
        fragments.add(matchCatFragment!!) // 热门
        fragments.add(FragmentMatchCatH5.newInstance(1)) // 足球
        fragments.add(FragmentMatchCatH5.newInstance(2)) // 篮球
        fragments.add(FragmentMatchCatH5.newInstance(4)) // 赛果

        for (entry in catEntries) {
            // name_zh wins when it is non-empty; otherwise name is used.
            val title = entry.name_zh?.takeIf { it.isNotEmpty() } ?: entry.name
            if (title.isNullOrEmpty()) continue
            localTabTitles.add(title.toString())

            val fragment = if (isWorldCup(entry)) {
                FragmentWeb.newInstance("worldcup")
            } else {
                FragmentMatchCatH5.newLeagueInstance(entry)
            }
            fragments.add(fragment!!)
        }
        tabTitles = localTabTitles.toTypedArray()
        if (currentTabIndex >= tabTitles.size) currentTabIndex = 0
        refreshTopTabs()
    }

     /**
      * Inflates one top tab with a 21 dp height. The selected tab gets white text, the selected
      * background and 16 dp side padding; the others get grey text and 6 dp padding. The click
      * handler captures position, so the views are rebuilt whenever the list changes.
      */
     fun getTabView(position: Int): View? {
        val inflater = LayoutInflater.from(this)
        val tabView = inflater.inflate(R.layout.activity_home_h5_tab_item, null)
        val tvTitle = tabView.findViewById<View>(R.id.tv_item_tab) as TextView
        tvTitle.text = tabTitles[position]
        tvTitle.textSize = 14f

        val layoutParams = tvTitle.layoutParams
        layoutParams.height = SystemUtils.dp2px(this,21f)
        if (position == currentTabIndex) {
            tvTitle.setTextColor(Color.parseColor("#ffffff"))
            tvTitle.setBackgroundResource(R.drawable.bg_home_top_tab_selected)
            val paddingHorizontal = SystemUtils.dp2px(this,16f)
            tvTitle.setPadding(paddingHorizontal, 0, paddingHorizontal, 0)
            val params = llTopTab.layoutParams as FrameLayout.LayoutParams
            params.leftMargin = 0
            llTopTab.layoutParams = params
        } else {
            tvTitle.setTextColor(Color.parseColor("#666666"))
            val paddingHorizontal = SystemUtils.dp2px(this,6f)
            tvTitle.setPadding(paddingHorizontal, 0, paddingHorizontal, 0)
        }
        tabView.setOnClickListener {
            onTopTabClicked(position, tvTitle, it)
        }
        return tabView
    }
    @Subscribe(thread = EventThread.MAIN_THREAD)//推送跟球通知
    fun footBallNotifyEvent(info: MatchEntry?) {
        Timber.d("footBallNotifyEvent")
        // Each notification replaces the previous one, so the list shows a single item, which
        // removeFirstNotify hides after 5 s. Null events are ignored.
        if (info != null) {
            ballNotifyAdapter.data.clear()
            ballNotifyAdapter.addData(info)
            if (ballNotifyAdapter.data.size>0) {
                rvBallNotify.visibility = View.VISIBLE
                rvBallNotify.postDelayed({ removeFirstNotify() }, 5000)
            }else{
                rvBallNotify.visibility = View.GONE
            }
        }
    }

    // 初始化IM连接并加载未读消息
    fun initImAndLoad(isToChat: Boolean) {
        // 是否以"游客模式"登陆IM：
        // - 如果没有登录，以游客身份
        YYIMManager.setVisitorMode(!ServiceXQ.getInstance().isLoggedIn())

        // 如果需要立即跳转到会话界面，就不进行IM的连接
        if(isToChat){
            showChatTab()
        }
        // 不需要立即跳转到会话界面
        else{
            // 初始化IM服务器连接
            YYIMManager.getInstance().initMobileIMSDK()

            observeAlarms()
            alarmsViewModel?.loadAlarmsUnread()
            // alarmsFragment为null说明还没实例化，在此实例化
            if(alarmsFragment == null) {
                createAlarmsFragment()
            }
        }

        // 如果已经获得IM域名就开始连接
        if(CoreApplicationLike.isGetImDomainCompleted()) {
            // With the IM domain known, logged-in users post refresh_app_list and log into IM.
            // Visitors auto-login instead, and alarms are reloaded when their socket connects.
            if(ServiceXQ.getInstance().isLoggedIn()) {
                // 发事件出去，表示可从APP后台获取App列表数据了
                EventBus.getDefault().post("refresh_app_list")
                loginIm(null)
            } else {
                PrivateChatHelper.visitorAutoLogin(this) { observable, o ->                       //当前没有登录，以游客身份自动登录一次
                    onGuestSocketConnected(observable, o)
                }
            }
        }
        // 否则需要先获取IM域名
        else {
            // Without the domain, it resolves the domain first. On success, onImDomainReady sets
            // the flag and calls initImAndLoad again, which this time reaches the login branch. On
            // failure nothing happens.
            DomainResolver.startDomainResolution(this, lifecycleScope, {
                onImDomainReady(isToChat, it)
            }, {
                doNothing()
            })
        }
    }





    @Subscribe(thread = EventThread.MAIN_THREAD)
    fun hideHomeBottomNav(event: EventHideHomeBottomNav) {
        // The nav bar can be hidden only while a FragmentWeb is current. rlRefresh and rl_share
        // are hidden either way, and other fragments always get the nav bar back.
        if(currentFragment is FragmentWeb){
            if (event.isHide) {
                bottomNavigationView.visibility = View.GONE
                rlRefresh.visibility=View.GONE
                rl_share.visibility=View.GONE
            } else {
                bottomNavigationView.visibility = View.VISIBLE
                rlRefresh.visibility=View.GONE
                rl_share.visibility=View.GONE
            }
        }else{
            bottomNavigationView.visibility = View.VISIBLE
        }
    }
    /**
     * Entry point of the welfare-chat chain started by the message button. A visitor auto-login
     * comes first when no offline messages are loaded yet, or when a logged-out visitor's login
     * has expired; navigateToWelfareChat then continues. Otherwise the uid is requested straight
     * away.
     */
    fun openWelfareChat() {
        try {
            ToastUtils.showShort(R.string.app_i18n_0299)
            if(YYIMManager.getOfflineMsgs() == null
                || (!ServiceXQ.getInstance().isLoggedIn() && PrivateChatHelper.isVisitorLoginExpired())){
                PrivateChatHelper.visitorAutoLogin(this){ observable, o ->
                    navigateToWelfareChat(observable, o)
                }
            } else {
                openWelfareChatByUid()
            }
        } catch (e: Exception) {

            Timber.e(e, "打开福利专员私信异常")
            resetMessageButton()
        }
    }

    // 获取福利专员UID后在回调中处理
    fun openWelfareChatByUid() {
        try {
            // The callback continues in refreshWelfareFriends. Exceptions thrown while starting
            // the request re-enable the message button.
            PrivateChatHelper.requestPrivateChatUid(this) { observable, o ->
                refreshWelfareFriends(observable, o)
            }
        } catch (e: Exception ) {
            Timber.e(e, "获取福利专员UID异常")
            resetMessageButton()
        }
    }

    /**
     * Each socket message carries data.liveList and data.finishList as string arrays. Each
     * non-empty list is reposted as its own EventFreshHomeMatchList, live first. Example: liveList
     * ["101","102"] with an empty finishList posts one event with two ids. Only JSONException is
     * caught.
     */
    override fun onMessageReceived(respons: String?) {
        try {
            // 解析 JSON 字符串
            val jsonObject = JSONObject(respons)
            // 获取 "data" 节点
            val dataObject = jsonObject["data"] as JSONObject
            // 提取 "finishList" 和 "liveList"
            val finishList = dataObject.getJSONArray("finishList")
            val liveList = dataObject.getJSONArray("liveList")
            val liveListData: MutableList<String> = ArrayList()
            val finishListData: MutableList<String> = ArrayList()
            val leng = liveList.length()
            if (leng > 0) {
                for (i in 0 until liveList.length()) {
                    val st = liveList.getString(i)
                    liveListData.add(st)
                }
            }
            if (finishList.length() > 0) {
                for (i in 0 until finishList.length()) {
                    val st = finishList.getString(i)
                    finishListData.add(st)
                }
            }

            if (liveListData.size > 0) {
                RxBus.get()
                    .post(EventFreshHomeMatchList(liveListData))
            }
            if (finishListData.size > 0) {
                RxBus.get()
                    .post(EventFreshHomeMatchList(finishListData))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the first run of four dot-separated groups of one to three digits found anywhere in
     * the text, so both plain-text and JSON answers work. If nothing matches, it returns "".
     */
    fun extractIpAddress(response: String): String {
        // 使用正则表达式来匹配 IP 地址
        val regex = "(\\d{1,3}\\.){3}\\d{1,3}".toRegex()
        val matchResult = regex.find(response)


        return if (matchResult != null) {
            // 如果找到了匹配的 IP 地址，返回它
            matchResult.value
        } else {
            // 如果没有找到，返回空字符串
            ""
        }
    }

    /**
     * Called by the listener on disconnect. It first tries a keep-alive send. When WebSocket.send
     * returns false, the socket is dropped, and replaceWebSocket builds a new one 15 s later.
     */
    override fun onDisconnected() {
        Timber.e( "reconnect 需要重连"  )
        if (handler != null) {
            if (webSocket!=null){
                var footMatchType = SharedPreferencesUtil.getIntWithDefault(
                        XQ.getApplication().applicationContext, "FATHER_MATCH_TYPE", 0)
                if (webSocket!!.send("1-" + footMatchType)) {
                    Timber.e( "mSocket不为空 发送请求"  )
                } else {
                    webSocket = null
                }
            }
            if (webSocket == null) {
                handler.postDelayed({ replaceWebSocket() }, 15000)
            }
        }
    }

    /**
     * First entry of the configuration's locale list, which is the user's top language.
     */
    fun getCurrentLocale(context: Context): Locale? {
        return context.resources.configuration.locales[0]
    }

    /**
     * Request 22 reads its extra without acting on it. 882 with clickTag 1 returns to the match
     * tab. 77, the login started by the post button, shows the title and the post button. 9 logs
     * into IM again with the returned user JSON. 222 restarts this activity on success and
     * finishes on any other result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 22 && resultCode == RESULT_OK) {
            data?.getIntExtra("clickTag", 0)
        } else if (requestCode == 882 && resultCode == RESULT_OK) {
            if (data != null && data.getIntExtra("clickTag", 0) == 1) {
                bottomNavigationView.selectedItemId = R.id.nav_item1
            }
        } else if (requestCode == 77 && resultCode == RESULT_OK) {
            bottomTabLayout.visibility = View.GONE
            rlRefresh.visibility = View.GONE
            rlFabu.visibility = View.GONE
            llTopTitle.visibility = View.VISIBLE
            // Runs after the GONE above, so the post button ends up visible.
            rlFabu.visibility = View.VISIBLE
        } else if (requestCode == 9 && resultCode == RESULT_OK) {
            if (data != null) {
                val userInfo = data.getStringExtra("userInfo")
                if (!TextUtils.isEmpty(userInfo)) {
                    // 用返回的用户信息重新登录IM
                    val entity = GsonUtils.fromJson(userInfo, RosterElementEntity2::class.java)
                    YYIMManager.getInstance().initMobileIMSDK()
                    YYIMManager.getInstance().setLocalUserInfo(entity)
                    val observer = Observer { observable, o ->
                        refreshOnUpdate(observable, o)
                    }
                    LoginHelper.sendLoginData(this, entity.user_uid, entity.token, observer)
                }
            }
        } else if (requestCode != 10000 && requestCode == 222) {
            if (resultCode == RESULT_OK) {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            } else {
                finish()
            }
        }
    }
    /**
     * Registers on both buses, pops a restored back stack and binds views. setupAfterCreate is
     * then delayed by 1 200 ms when translations are on, matching the title update in initViews;
     * with 0 ms it still runs after onCreate returns. IM init runs here, before initView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("进入到首页：")
        setContentView(R.layout.activity_main_kzb)
        EventBus.getDefault().register(this)
        RxBus.get().register(this)
        if (savedInstanceState != null) {
            val fragmentManager = supportFragmentManager
            // Pops everything that switchFragment's transactions left on the back stack, including
            // the oldest entry.
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        initViews()
        updateLanguagePreference()
        initImCallbacks()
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

    /**
     * Removing every handler callback stops the keep-alive loop, any pending reconnect and the
     * button countdown. Without overlay permission, a floating video is paused, removed and
     * released.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        RxBus.get().unregister(this)
        handler.removeCallbacksAndMessages(null)
        webSocket?.let {
            it.cancel()
            it.close(1000, null)
        }
        if (!XXPermissions.isGranted(XQ.getApplication(), Manifest.permission.SYSTEM_ALERT_WINDOW)) {
            Timber.e("--------无悬浮窗权限")
            PIPManager.getInstance().floatVideoView?.let {
                Timber.d("有悬浮窗干掉")
                PIPManager.getInstance().pauseAll()
                PIPManager.getInstance().removeFloatView()
                PIPManager.getInstance().releaseAndResetFloatVideo()
            }
        } else {
            Timber.e("--------有悬浮窗权限")
        }
    }

    /**
     * Handles EventBus string commands. One opens the login screen, and two alarm-reload requests
     * wait 200 ms before reloading. The offline-message signal queries the group red-packet notice
     * on a coroutine and starts the offline task manager.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public fun onEvent(event: String) {
        if (TextUtils.isEmpty(event)) return
        if ("clickUnLoginToLogin" == event) {
            ActivityLoginByPwd.startLoginNew()
        } else if ("alarmRefreshMsgCount" == event) {
            bottomNavigationView.postDelayed({
                reloadAlarms()
            }, 200)
        } else if ("refreshAllMsg" == event) {
            bottomNavigationView.postDelayed({
                reloadAlarms()
            }, 200)
        } else if ("socket_suc_get_offline_msg" == event) {
            CoroutineManager.launchTask { queryGroupRedPakNotice() }
            OfflineTaskManager.startMainTask(this)
        }
    }

    /**
     * Back is consumed whenever some fragment is current. A FragmentWeb steps back in its own
     * history, and other fragments ignore it, so back never finishes the activity while a fragment
     * is shown.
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

    /**
     * On each return to the foreground, it re-checks the session, clears the unread count of the
     * chat just closed, redraws the badge and reapplies the customer-service uid from resources.
     * It also releases a floating video that lost its parent and reloads unread counts when
     * translations are off. It returns to the chat item after an applet (see startWithFlags), asks
     * for a new patch, shows the daily bonus dialog and tags APM with the user.
     */
    override fun onResume() {
        super.onResume()
        checkLoginSession()
        lastChatUserId?.let {
            PreferencesToolkits.clearPrivateUnread(this, it)
            lastChatUserId = null
        }
        refreshMessageBadge()
        val customerServiceId = this.getString(R.string.app_i18n_0196)
        YYIMManager.getImClientManager()?.setCurrentCustomerServiceUid(customerServiceId)
        PIPManager.getInstance().floatVideoView?.let {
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
        // floatMenuLayout must be present in the layout, because initViews binds it from there.
        floatMenuLayout!!.showFirstWebView()
        if (YYIMEventManager.isAppletRunning()) {
            YYIMEventManager.clearAppletRunning()
            bottomNavigationView.postDelayed({
                selectBallTab()
            }, 200)
        }
        SophixManager.getInstance().queryAndLoadNewPatch()

        if (isFirstLaunchToday()) {
            Handler(Looper.getMainLooper()).postDelayed({
                showBonusDialog(this@MainActivity)
            }, 500)
        }
        ServiceXQ.instance.loginUser?.let {
            val userId = it.id.toString()
            Apm.setUserId(userId)
            Apm.setUserNick(it.nickname)
        }
        XQ.chatAlarmAllowed = false
        if (!NeteaseChatSdk.initialized) {
            NeteaseChatSdk.fetchAppKey(this)
        }
    }

    /**
     * Left empty without calling super, so this activity adds nothing to outState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
    }

    /**
     * Skipped entirely while the message-button countdown runs. A non-empty sender refreshes the
     * badge, and a live (not offline) message shows a popup over the decor view. Both happen only
     * while this activity is on top.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public fun privateChatComing(event: PrivateChatEvent) {
        if (countdownRunning) return
        if (!event.customerServiceUid.isNullOrEmpty() && XQ.isMainActivityTop())
            refreshMessageBadge()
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
     * Counts private unread messages for the local IM user and shows the number, capped as "99+".
     * Examples: 7 shows "7", 150 shows "99+", and 0 hides the view. It returns before touching the
     * view if initViews has not bound it yet.
     */
    fun refreshMessageBadge() {
        val myUserId = YYIMManager.imClientManager.getLocalUserInfo()?.user_uid
        val unreadCount =
            if (imEnabled) PreferencesToolkits.getPrivateUnreadCount(this, myUserId) else 0
        if (!::tvTitle.isInitialized) return
        if (imEnabled && unreadCount > 0) {
            tvTitle.text = if (unreadCount > 99) "99+" else unreadCount.toString()
            tvTitle.visibility = View.VISIBLE
        } else {
            tvTitle.text = ""
            tvTitle.visibility = View.GONE
        }
    }

    /**
     * Without a cached IM user, imLogin first exchanges the app account for IM credentials. An
     * answer with an empty code stops here. Otherwise the admin info sets the chat assistant, and
     * the user info is stored, made the local IM user and used to log in. With a cached user, it
     * logs in directly. Both paths start watching the customer-service chat.
     */
    fun loginIm(loadObser: Observer?) {
        val user = YYIMManager.authService.currentUser
        if (user == null) {
            val countryCode = SPUtils.getInstance().getString("sp_country_code", "86")
            ApiLoader.imLogin(
                ServiceXQ.instance.loginUser.username, ServiceXQ.instance.loginUser.nickname,
                countryCode
            )
                .subscribe(Consumer { resp: ImLoginBean ->
                    Timber.d("响应账号检测时间:" + System.currentTimeMillis())
                    if (resp.code.isNullOrEmpty()) return@Consumer
                    val userInfoJson = resp.userInfo
                    val assistantJson = resp.adminInfo
                    if (!assistantJson.isNullOrEmpty()) {
                        val assistant: Assistant =
                            GsonUtils.fromJson<Assistant>(assistantJson, Assistant::class.java)
                        AlarmsFragment.setAssistant(assistant)
                    }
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
                        loginIm(userUid, token, loadObser)
                        observePrivateChat()
                    }
                }, Consumer<Throwable> { error ->
                    Timber.e(error)
                })
        } else {
            observePrivateChat()
            loginIm(user.user_uid, user.token, loadObser)
        }
    }

    /** The customer-service conversation that observePrivateChat watches. */
    private var privateChatMessages: ArrayListObservable<Message2>? = null
    /**
     * Kept as one instance so observePrivateChat can unregister it from the previous conversation
     * before registering it on the new one.
     */
    private val privateChatObserver = Observer { _, data -> onPrivateChatUpdate(data) }

    /**
     * Watches the conversation with the customer-service account once the IM login starts: each
     * message it sends counts as one private unread and is posted as a PrivateChatEvent, which
     * privateChatComing shows as the badge and the popup.
     */
    private fun observePrivateChat() {
        val im = YYIMManager.getImClientManager() ?: return
        val uid = im.getCurrentCustomerServiceUid()
        if (uid.isNullOrEmpty()) return
        // Unregistering first means only the latest conversation feeds the badge, even when login
        // runs again.
        privateChatMessages?.unregisterObserver(privateChatObserver)
        // the providers are null between an IM session reset (log-out) and the next session
        privateChatMessages = (im.getMessagesProvider() ?: return).loadMessages(this, uid)
        privateChatMessages?.registerObserver(privateChatObserver)
    }

    /**
     * Acts only on additions of incoming Message2 entries that have a sender id. That sender's
     * unread count goes up by one, and a PrivateChatEvent is posted with empty strings for any
     * missing name, avatar or text.
     */
    private fun onPrivateChatUpdate(data: Any?) {
        val update = data as? ArrayListObservable.UpdateDataToObserver<*> ?: return
        val message = update.extraData as? Message2 ?: return
        if (update.updateType != ArrayListObservable.UpdateTypeToObserver.add || message.isOutgoing) return
        val uid = message.senderId ?: return
        PreferencesToolkits.incrementPrivateUnread(this, uid)
        EventBus.getDefault().post(
            PrivateChatEvent(uid, message.senderDisplayName ?: "", message.headUrl ?: "", message.text ?: "")
        )
    }

    /**
     * countdownId is left unchanged, so an earlier 30 s task can still fire later; it only
     * re-enables the button again.
     */
    fun resetMessageButton() {
        countdownRunning = false
        if (::btnHomeTopMessage.isInitialized) {
            btnHomeTopMessage.isEnabled = true
        }
    }

    /**
     * Runs on the IO dispatcher. Services are asked one by one, and the first successful response
     * ends the loop, even if no address could be extracted from it, which leaves "" in ip. If
     * every service fails, ip stays null. The channel answer is only logged here.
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
                            ip = extractIpAddress(resultJson)
                            Timber.d("[查询IP] 成功 ip = $ip")
                            found = true
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                if (found) break
            }
            ApiLoader.getAppChannel(ip).subscribe({ channel ->
                Timber.d("app channel: $channel")
            }, { error ->
                Timber.e(error)
            })
        }
    }

    /**
     * Creates a new instance on each call and replaces the stored reference. The current
     * isDrawerOpen value becomes its offline flag.
     */
    fun createAlarmsFragment() {
        alarmsFragment = AlarmsFragment().apply {
            setNetOffline(isDrawerOpen)
        }
    }

    /**
     * Shown only when notifications are disabled. The dialog cannot be dismissed by back or
     * outside taps. Confirm opens the notification settings, and cancel just closes it.
     */
    fun showNotifyPermissionDialog() {
        val hasNotifyPermission = NotifyUtils.isNotificationEnabled(this)
        if (!hasNotifyPermission) {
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
    lateinit var ibMenu: ImageButton
    lateinit var tvSubTitle: TextView

    /**
     * 登录状态下刷新用户信息，未登录时切回之前选中的底部栏目
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    fun updateUserInfo(event: EventUpdateUserInfo?) {
        Timber.e("H5回来需要更新用户信息")
        if (ServiceXQ.getInstance().isLoggedIn()) {
            // When the personal center is shown, its chrome is hidden and the item is reselected,
            // which runs onNavigationItemSelected for it again.
            if (bottomNavigationView.selectedItemId == R.id.nav_my && myCenterFragment != null) {
                llTopTitle.visibility = View.GONE
                bottomTabLayout.visibility = View.GONE
                rlRefresh.visibility = View.GONE
                rlFabu.visibility = View.GONE
                bottomNavigationView.selectedItemId = R.id.nav_my
            }
            Timber.d("用户信息UserInfoEntry=" + ServiceXQ.getInstance().loginUser)
            // Code "0" updates the stored user, the nickname in the h5 login JSON and the IM local
            // user. Code "1" or a "token invalid" message logs out. Any other answer is only
            // logged; for example, code "2" with the message "busy" changes nothing.
            ApiLoader.getUserInfo(ServiceXQ.getInstance().loginUser.id, ServiceXQ.getInstance().loginUser.token)
                .subscribe(Consumer<UserInfoEntry> { resp ->
                    if ("0" == resp.code) {
                        Timber.d("获取用户信息成功，更新用户信息！resp=$resp")
                        if (!ExampleUtil.isEmpty(resp.levelName)) {
                            SharedPreferencesUtil.putString(XQ.getApplication(), "NIM_NIKINAME", resp.levelName)
                        }
                        // The current token and head are copied onto the answer before
                        // updateLoginUser stores it, so these two fields keep their local values.
                        resp.setToken(ServiceXQ.getInstance().loginUser.token)
                        resp.setHead(ServiceXQ.getInstance().loginUser.head)
                        val userJson = SPUtils.getInstance().getString("h5_login_user")
                        if (userJson != "") {
                            val bean = JSON.parseObject(userJson, UserBean::class.java)
                            bean.userinfo.nickname = resp.nickname
                            SPUtils.getInstance().put("h5_login_user", XQ.toJson(bean), true)
                            if (imEnabled) {
                                val manager: IMClientManager? = YYIMManager.getImClientManager()
                                if (manager != null) {
                                    val entity: RosterElementEntity2? = manager.getLocalUserInfo()
                                    if (entity != null) {
                                        entity.nickname = resp.nickname
                                        entity.headUrl = resp.head
                                        manager.setLocalUserInfo(entity)
                                    }
                                }
                            }
                        }
                        Timber.d("获取用户信息成功，更新用户信息 user=$resp")
                        ServiceXQ.getInstance().updateLoginUser(resp)
                    } else if ("1" != resp.code && resp.msg != "token invalid") {
                        Timber.d(resp.msg)
                    } else {
                        updateTabBadge(0)
                        ServiceXQ.getInstance().logout()
                    }
                })
        } else {
            // When logged out, the last section is selected again and its fragment shown. The
            // personal center has no case here.
            val navItemId = currentNavItemId
            if (navItemId == R.id.nav_item4 && webFragment != null) {
                bottomNavigationView.selectedItemId = R.id.nav_item4
                switchFragment(currentFragment, webFragment!!)
            } else if (navItemId == R.id.nav_item2 && movieFragment != null) {
                if (imEnabled) {
                    bottomNavigationView.selectedItemId = R.id.nav_item2
                    switchFragment(currentFragment, alarmsFragment!!)
                } else {
                    bottomNavigationView.selectedItemId = R.id.nav_item2
                    switchFragment(currentFragment, movieFragment!!)
                }
            } else if (navItemId == R.id.nav_item1 && matchCatFragment != null) {
                bottomNavigationView.selectedItemId = R.id.nav_item1
                switchFragment(currentFragment, matchCatFragment!!)
            }
        }
    }

    /**
     * Football and basketball tabs for the upper bar. They start at the stored result selection,
     * which onBottomTabChanged sets to -1. Select and reselect both post the filter.
     */
    fun initBottomAboveTabs() {
        val titles = arrayOf(
            FanYiUtils.translate("index_football", resources.getString(R.string.football)),
            FanYiUtils.translate("index_basketball", resources.getString(R.string.basketball))
        )
        val selectIcons = intArrayOf(
            R.mipmap.ic_default_football,
            R.mipmap.ic_default_basketball
        )
        val defaultIcons = intArrayOf(
            R.mipmap.ic_default_football,
            R.mipmap.ic_default_basketball
        )
        val tabs = ArrayList<CustomTabEntity>()
        for (i in titles.indices) {
            tabs.add(TabEntity(titles[i], selectIcons[i], defaultIcons[i], false))
        }
        bottomAboveTabLayout.currentTab = CoreApplicationLike.resultSelectType
        bottomAboveTabLayout.setTabData(tabs)
        bottomAboveTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                dispatchFilterTab(position)
            }
            override fun onTabReselect(position: Int) {
                dispatchFilterTab(position)
            }
        })
    }

    /**
     * Creates the movie, web and personal-center fragments unless all of them survived with a
     * saved state, and always creates a new hot H5 fragment. It then shows the match tab and sets
     * up permissions, the channel, the bottom tabs, the socket listener, the update check and the
     * floating buttons' handlers.
     */
    fun initView(savedInstanceState: Bundle?) {
        if (savedInstanceState == null || matchCatFragment == null || movieFragment == null || webFragment == null || myCenterFragment == null) {
            movieFragment = SQDMovieFragment()
            webFragment = FragmentWeb.newInstance("database?search=0")
            myCenterFragment = MyCenterFragment()
        }
        // 初始化比赛分类Fragment
        matchCatFragment = FragmentMatchCatH5.newInstance(0)

        if (!isDrawerOpen) {
            // 初始化顶部标签
            setMatchTopTab()
            // fragments[0] is the hot H5 fragment that setupTabs, called from setMatchTopTab, has
            // just created.
            switchFragment(currentFragment, fragments[0])
        }

        // 请求必要权限
        requestPermissions()

        val appchannel = SPUtils.getInstance().getString("app_channel", "")
        if (appchannel.isEmpty()){
            requestAppChannel()
        }else{
            initUmeng(appchannel)
        }

        setupBottomTabs(false)
        bottomTabLayout.visibility = View.GONE
        bottomAboveTabLayout.visibility = View.GONE

        // 初始化WebSocket
        webSocketListener = MatchListWebSocketListener(this)

        // Resets the match type sent by the keep-alive loop and by onDisconnected.
        SharedPreferencesUtil.putInt(XQ.getApplication().applicationContext, "FATHER_MATCH_TYPE", 0)

        // 检查应用更新
        checkAppUpdate()

        rlRefresh.setOnClickListener {
            onTopRefreshClick(this, it)
        }

        rlFabu.setOnClickListener {
            onPostDynClick(this, it)
        }

        rl_share.setOnClickListener {
            onAddClick(this, it)
        }

    }

    /**
     * 请求必要的权限
     */
    fun requestPermissions() {
        // 检查是否需要再次申请权限
        val lastSplashTime = SPUtils.getInstance().getLong("splash_time")
        // Only a positive stored time that falls on today's date skips the request.
        val isToday = lastSplashTime > 0 && TimeUtils.isToday(lastSplashTime)
        // 如果在同一天已经申请过，不需要再次申请
        if (isToday) {
            Timber.d("今天已申请过权限")
            return
        }

        if (!isFinishing) {
            // 避免在updateChecked为true时调用XXPermissions
            if (!XQ.updateChecked) {
                // The flag is set right after the request is launched, not in its callbacks, so
                // later calls skip it even while the system dialog is still open. A grant of any
                // of the permissions leads to the notification prompt.
                XXPermissions.with(this)
                    // 申请电话权限
                    .permission(Permission.READ_PHONE_STATE)
                    // 申请存储权限
                    .permission(Permission.WRITE_EXTERNAL_STORAGE)
                    .request(object : OnPermissionCallback {

                        override fun onGranted(
                            permissions: MutableList<String>,
                            all: Boolean
                        ) {
                            if (all) {
                                Timber.d("获取所有权限成功")
                            } else {
                                Timber.d("获取部分权限成功，但部分权限未正常授予")
                            }
                            showNotifyPermissionDialog()

                        }

                        override fun onDenied(
                            permissions: MutableList<String>,
                            never: Boolean
                        ) {
                            if (never) {
                                Timber.d("被永久拒绝授权，请手动授予悬浮窗权限")
                            } else {
                                Timber.d("获取失败")
                            }
                        }
                    })
                // 标记已申请过权限，避免重复申请
                XQ.updateChecked = true
            }
        }

    }

    /**
     * Needs a launcher intent for the package (!!). The clear-task flags start a new task, the
     * "REBOOT" extra marks the relaunch, and exitApp then kills the app's other processes and
     * exits this one.
     */
    fun restartApp() {

        XQ.dismissLoadingDialog()

        val packageManager = applicationContext.packageManager
        val intent = packageManager.getLaunchIntentForPackage(application.packageName)
        intent!!.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.putExtra("REBOOT", "reboot")
        applicationContext.startActivity(intent)
        exitApp()
    }

    /**
     * 滚动顶部标签到指定位置
     * @param position 标签索引
     */
    fun scrollTopTab(position: Int) {
        if (::hsvTopTab.isInitialized && position >= 0) {
            if (position < llTopTab.childCount) {
                // Posted so the scroll is computed after pending layout, when tab positions are
                // known. Out-of-range positions are ignored.
                hsvTopTab.post {
                    scrollTopTabTo(this, position)
                }
            }
        }
    }

    companion object {
        /**
         * Same key that isFirstLaunchToday uses as a literal.
         */
        const val firstLaunchDateKey = "first_launch_date"

        /**
         * Matches the 222 request handled in onActivityResult.
         */
        const val requestCode = 222

        /**
         * Written by start before the activity launches and read by initViews, so it only affects
         * a MainActivity that builds its views afterwards.
         */
        @JvmStatic
        var isShowTvChannel = false

        /**
         * FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing MainActivity in the
         * task.
         */
        @JvmStatic
        fun start(
            context: Activity,
            isShowTvChannel: Boolean
        ) {
            val intent = Intent(context, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            this.isShowTvChannel = isShowTvChannel
            context.startActivity(intent)
        }

        @JvmStatic
        fun scrollTopTabTo(activity: MainActivity, position: Int) {
            // Example: a tab at left 300 px and 100 px wide has its centre at 350, so in a 400 px
            // wide scroll view the target is 150. A tab centred at 60 gives -140, which is raised
            // to 0. A missing child returns without scrolling.
            val tabView = activity.llTopTab.getChildAt(position) ?: return

            // tab 的中心点相对于 llTopTab 左边的偏移
            val tabCenter = tabView.left + tabView.width / 2

            // 目标 scrollX，使该 tab 居中
            val targetScrollX = tabCenter - activity.hsvTopTab.width / 2

            // 不能让目标 < 0
            val adjustedTargetX = targetScrollX.coerceAtLeast(0)

            activity.hsvTopTab.smoothScrollTo(adjustedTargetX, 0)
        }

        /**
         * The item id, not the position, decides which screen opens.
         */
        @JvmStatic
        fun onMenuItemClick(
            menuItems: List<MenuItem?>,
            activity: MainActivity,
            view: View,
            position: Int
        ) {
            val menuItem = menuItems[position]
            if (menuItem != null) {
                when (menuItem.getItemId()) {
                    activity.menuAddFriendId -> { // 添加好友
                        activity.startActivity(IntentFactory.buildFindFriendFormIntent(activity))
                    }

                    activity.menuIdSearch -> { // 查询
                        val intent = Intent(activity, SearchMainActivity::class.java)
                        intent.putExtra("showAllResult", true)
                        activity.startActivity(intent)
                    }

                    activity.menuIdQrScan -> { // 扫一扫
                        QRCodeScanActivity.startScanWithPermission(activity)
                    }
                }
            }
        }

        @JvmStatic
        fun onLoginClick(view: View) {
            ActivityLoginNew.startFromTopActivity()
        }

        @JvmStatic
        fun onStatusBarColorUpdate(activity: MainActivity, animation: ValueAnimator) {
            val color = animation.animatedValue as Int
            activity.window.statusBarColor = color
        }

        /**
         * The order English, Vietnamese, Malay matters. onLangSelected maps positions 0 and 2 to
         * "en" and "ms", and any other position, including 1, to "vi".
         */
        @JvmStatic
        fun showLangDialog(
            activity: MainActivity,
            view: View
        ) {
            val langList = mutableListOf<LangSelectModel>()
            langList.add(LangSelectModel(R.mipmap.ico_en_star, "English"))
            langList.add(
                LangSelectModel(
                    R.mipmap.ico_vi_star, "ViệtName"
                )
            )
            langList.add(LangSelectModel(R.mipmap.ico_ms_star, "Malaysia"))
            val dialog = BottomLangSelectDialog(activity, langList)
            dialog.setOnSelectListener { position, model ->
                onLangSelected(activity, position, model)
            }
            dialog.show()
        }

        @JvmStatic
        fun onLangSelected(activity: MainActivity, position: Int, model: LangSelectModel?) {
            val lang = when (position) {
                0 -> "en"     // English
                2 -> "ms"     // Malay
                else -> "vi"  // Vietnamese
            }
            activity.switchLang(lang)
        }

        /**
         * Runs for every bottom selection. The shared chrome is reset to its default first; then
         * the item's branch shows what it needs and switches fragments. Returning true lets the
         * bar mark the item selected, even when the personal center opens the login screen
         * instead.
         */
        @JvmStatic
        fun onNavigationItemSelected(activity: MainActivity, item: android.view.MenuItem): Boolean {
            activity.llTopTitle.visibility = View.VISIBLE
            // 数据库页首次创建时需要加载
            var isNewWebFragment = false
            activity.rl_share.visibility = View.GONE
            activity.bottomTabLayout.visibility = View.GONE
            activity.bottomAboveTabLayout.visibility = View.GONE
            activity.rlRefresh.visibility = View.GONE
            activity.rlFabu.visibility = View.GONE
            activity.tvToLogin.visibility = View.GONE
            activity.bottomNavigationView.visibility = View.VISIBLE
            activity.btnMore.visibility = View.GONE
            val ivLeft: View = activity.findViewById<View>(R.id.iv_left)!!
            ivLeft.visibility = View.VISIBLE
            (activity.rl_share.getChildAt(0) as ImageView).setImageResource(R.mipmap.icon_white_share)
            // lastSelectedTab follows every item except the personal center, which counts only
            // while logged in.
            if (item.itemId != R.id.nav_my) {
                activity.lastSelectedTab = item.itemId
            } else if (ServiceXQ.getInstance().isLoggedIn()) {
                if (item.itemId == R.id.nav_item2) {
                    val service = YYIMManager.getAuthService()
                    if (service != null && service.getCurrentUser() != null) {
                        activity.lastSelectedTab = item.itemId
                    }
                } else {
                    activity.lastSelectedTab = item.itemId
                }
            }
            when (item.itemId) {
                R.id.nav_item1 -> {
                    activity.currentNavItemId = R.id.nav_item1
                    activity.setupImmersionBar()
                    if (activity.matchCatFragment == null) {
                        activity.matchCatFragment = FragmentMatchCatH5.newInstance(0)
                    }
                    if (activity.matchCatFragment?.getTopKind() == 4) {
                        activity.bottomAboveTabLayout.visibility = View.VISIBLE
                    } else {
                        activity.bottomAboveTabLayout.visibility = View.GONE
                    }
                    activity.bottomTabLayout.visibility = View.GONE
                    activity.bottomAboveTabLayout.visibility = View.GONE
                    activity.rlRefresh.visibility = View.GONE
                    activity.llTopTitle.visibility = View.VISIBLE
                    activity.setMatchTopTab()
                    // setMatchTopTab has just rebuilt fragments, so index 0 is the fresh hot H5
                    // fragment.
                    activity.switchFragment(activity.currentFragment, activity.fragments[0])
                    if (activity.isFirstLaunchToday()) {
                        Handler(Looper.getMainLooper()).postDelayed({ showBonusDialog(activity) }, 500L)
                    }
                }

                R.id.nav_item2 -> {
                    activity.currentNavItemId = R.id.nav_item2
                    activity.rl_share.visibility = View.GONE
                    if (activity.imEnabled) {
                        val ivLeftChat: View = activity.findViewById<View>(R.id.iv_left)!!
                        ivLeftChat.visibility = View.GONE
                        activity.btnMore.visibility = if (YYIMManager.isVisitorMode()) View.GONE else View.VISIBLE
                        // isChecked is already true when the chat item is tapped again while
                        // selected. In that case only the login prompt is updated.
                        if (item.isChecked) {
                            if (YYIMManager.isVisitorMode()) {
                                activity.tvToLogin.visibility = View.VISIBLE
                            } else {
                                activity.tvToLogin.visibility = View.GONE
                            }
                            return true
                        }
                        if (activity.alarmsFragment == null) {
                            activity.createAlarmsFragment()
                        }
                        activity.showChatTab()
                        val service = YYIMManager.getAuthService()
                        // An IM login starts only when the domain is known and no IM user exists.
                        // Visitors go through auto-login and onSocketConnected.
                        if (CoreApplicationLike.isGetImDomainCompleted() && (service == null || service.getCurrentUser() == null)) {
                            if (ServiceXQ.getInstance().isLoggedIn()) {
                                activity.loginIm(null)
                            } else {
                                PrivateChatHelper.visitorAutoLogin(activity, Observer { observable, o ->
                                    onSocketConnected(activity, observable, o)
                                })
                            }
                        }
                    } else {
                        activity.setupImmersionBar()
                        if (activity.movieFragment == null) {
                            activity.movieFragment = SQDMovieFragment()
                        }
                        activity.rlFabu.visibility = View.GONE
                        activity.rl_share.visibility = View.GONE
                        activity.setupSquareTabs()
                        activity.switchFragment(activity.currentFragment, activity.movieFragment!!)
                    }
                }

                R.id.nav_item3 -> {
                    activity.currentNavItemId = R.id.nav_item3
                    activity.setupImmersionBar()
                    if (activity.movieFragment == null) {
                        activity.movieFragment = SQDMovieFragment()
                    }
                    activity.rlFabu.visibility = View.GONE
                    activity.rl_share.visibility = View.GONE
                    activity.setupSquareTabs()
                    activity.switchFragment(activity.currentFragment, activity.movieFragment!!)
                }

                R.id.nav_item4 -> {
                    activity.currentNavItemId = R.id.nav_item4
                    activity.setupImmersionBar()
                    // isNewWebFragment is decided before creation, so loadOnFirstShow is requested
                    // only for the instance made here.
                    if (activity.webFragment == null) {
                        isNewWebFragment = true
                    }
                    activity.rlRefresh.visibility = View.GONE
                    if (activity.webFragment == null) {
                        activity.webFragment = FragmentWeb.newInstance("database/search=0")
                    }
                    activity.setupDatabaseTab()
                    if (isNewWebFragment) {
                        activity.webFragment!!.loadOnFirstShow()
                    }
                    activity.switchFragment(activity.currentFragment, activity.webFragment!!)
                }

                R.id.nav_my -> {
                    activity.currentNavItemId = R.id.nav_my
                    activity.setupImmersionBar()
                    if (activity.myCenterFragment == null) {
                        activity.myCenterFragment = MyCenterFragment()
                    }
                    activity.setupMyCenterTab()
                    activity.rlRefresh.visibility = View.GONE
                    activity.rl_share.visibility = View.GONE
                    // When logged out, the login screen opens and the shown fragment is left as it
                    // was.
                    if (ServiceXQ.getInstance().isLoggedIn()) {
                        activity.llTopTitle.visibility = View.VISIBLE
                        activity.switchFragment(activity.currentFragment, activity.myCenterFragment!!)
                    } else {
                        ActivityLoginNew.startFromTopActivity()
                    }
                }

                R.id.nav_tv -> {
                    activity.currentNavItemId = R.id.nav_tv
                    activity.setupImmersionBar()
                    if (activity.tvFragment == null) {
                        activity.tvFragment = TvFragment()
                    }
                    activity.rlFabu.visibility = View.GONE
                    activity.rl_share.visibility = View.GONE
                    // applyImmersionBar runs after setupImmersionBar, so the TV section ends with
                    // the dark bar.
                    activity.applyImmersionBar()
                    activity.hideTitle()
                    activity.switchFragment(activity.currentFragment, activity.tvFragment!!)
                }

                else -> {
                }
            }
            return true
        }
    

        // 控制底部第四个菜单项是否显示
        @JvmStatic
        var isLoggedIn = false

        fun showBonusDialog(activity: MainActivity) {
            BonusDialog.showBonusDialog(
                activity
            )
        }

        /**
         * Visitor-login callback from the chat item. It re-attaches the alarm observers and loads
         * the alarm list and the unread count.
         */
        fun onSocketConnected(
            activity: MainActivity,
            observable: Observable?,
            data: Any?
        ) {
            activity.observeAlarms()
            activity.alarmsViewModel?.loadAlarmsDataOnce()
            activity.alarmsViewModel?.loadAlarmsUnread()

            Timber.d("游客登录 im socket 成功")
        }


        fun doNothing() {
            // Do nothing
        }


        fun onTopMenuClick(activity: MainActivity, view: View) {
            activity.showFilterPopup()
        }

        fun onPopupDismissClick(activity: MainActivity, view: View) {
            activity.popupWindow?.dismiss()
        }

        /**
         * Dismissing first and then clicking the row's tab reuses onTopTabClicked. An index that
         * is no longer in the row does nothing.
         */
        fun onTopTabClick(activity: MainActivity, currentIndex: Int, currentView: View) {
            activity.popupWindow?.dismiss()

            activity.llTopTab.getChildAt(currentIndex)?.performClick()
        }


        /**
         * 点击更多按钮，显示浮动菜单
         */
        fun onMoreClick(activity: MainActivity, view: View) {
            // Does nothing when floatMenu is null; initViews builds it.
            activity.floatMenu?.show(activity.btnMore)
        }

        fun onShareClick(activity: MainActivity, view: View) {

            activity.shareSystem(2)
        }

        /**
         * The message button disables itself for up to 30 s and starts the welfare-chat chain.
         */
        fun onTopMessageClick(activity: MainActivity, view: View) {
            activity.startMessageCountdown()
        }


        /**
         * Marks an applet as running before launch. onResume finds the flag, clears it and selects
         * the chat item after 200 ms. The applet found by "212" is cached if the list has it, and
         * the web view count is reset.
         */
        fun startWithFlags(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)

            // 设置applet运行状态
            YYIMEventManager.setAppletRunning()

            // 设置主页应用为当前应用
            val mainApplet = YYIMEventManager.findApplet("212", AppletUtils.getApplets())
            if (mainApplet != null) {
                YYIMManager.cacheApplet(mainApplet)
                YYIMManager.webViewCount = 0
            }

            context.startActivity(intent)
        }

        /**
         * 启动 MainActivity
         */
        @JvmStatic
        fun startMainActivity(activity: Activity, flag: Boolean) {
            val intent = Intent(activity, MainActivity::class.java)
            activity.startActivity(intent)
        }

        fun openWebUrl(activity: MainActivity, url: String) {
            WebViewActivity.launch(activity, url)
        }

        @JvmStatic
        fun onNotifyConfirmClick(activity: MainActivity, dialog: DialogInterface, which: Int) {
            NotifyUtils.openNotificationSettings(activity)
        }

        @JvmStatic
        fun onNotifyCancelClick(dialog: DialogInterface, which: Int) {
        }

        /**
         * Spins the button, then refreshes by section. The match item posts
         * EventCatMatchListRefresh, and the database item reloads its web page. Other sections
         * only spin.
         */
        @JvmStatic
        fun onTopRefreshClick(activity: MainActivity, view: View) {
            val animation = AnimationUtils.loadAnimation(activity, R.anim.anim_rotate_duration)
            activity.rlRefresh.startAnimation(animation)
            if (activity.bottomNavigationView.selectedItemId == R.id.nav_item1) {
                Timber.e("聊天消息列表滚动到顶部")
                RxBus.get().post(EventCatMatchListRefresh())
            } else if (activity.bottomNavigationView.selectedItemId == R.id.nav_item4) {
                activity.webFragment?.reload()
            }
        }

        /**
         * Logged-out users get the login screen for request 77. Its result in onActivityResult
         * shows the post button.
         */
        @JvmStatic
        fun onPostDynClick(activity: MainActivity, view: View) {
            if (ServiceXQ.getInstance().isLoggedIn()) {
                WebViewActivity.launch(activity, "community/postDyn")
            } else {
                val intent = Intent(activity, ActivityLoginNew::class.java)
                activity.startActivityForResult(intent, 77)
            }
        }

        /**
         * With translations off, the button's action depends on the fragment. On the friend list
         * it opens the add-friend form. On the groups fragment it opens the group member screen,
         * and result 1014 goes to that fragment. Elsewhere it shares. With translations on, it
         * always shares.
         */
        @JvmStatic
        fun onAddClick(activity: MainActivity, view: View) {
            if (!FanYiUtils.isEnabled()) {
                if (activity.currentFragment == activity.friendListFragment) {
                    val intent = Intent(activity, FindFriendFormActivity::class.java)
                    activity.startActivity(intent)
                } else if (activity.currentFragment == activity.groupsFragment) {
                    activity.groupsFragment?.startActivityForResult(IntentFactory.buildGroupMemberIntent(activity,0,null,true,null), 1014)
                } else {
                    activity.shareSystem(2)
                }
            } else {
                activity.shareSystem(2)
            }
        }
    }
}
