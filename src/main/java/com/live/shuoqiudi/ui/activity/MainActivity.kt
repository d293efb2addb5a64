package com.live.shuoqiudi.ui.activity

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.selsatec.android.widget.WebviewFloatMenuLayout
import com.live.shuoqiudi.CoreApplicationLike
import com.live.shuoqiudi.R
import com.live.shuoqiudi.entity.CatEntry
import com.live.shuoqiudi.entity.LangSelectModel
import com.live.shuoqiudi.http.async.PrivateChatHelper
import com.live.shuoqiudi.ui.ActivityBase
import com.live.shuoqiudi.ui.adapter.BallNotifyAdapter
import com.live.shuoqiudi.ui.fragment.FragmentMatchCatH5
import com.live.shuoqiudi.ui.fragment.FragmentWeb
import com.live.shuoqiudi.ui.fragment.MyCenterFragment
import com.live.shuoqiudi.ui.fragment.SQDMovieFragment
import com.live.shuoqiudi.ui.fragment.TvFragment
import com.live.shuoqiudi.utils.ServiceXQ
import com.live.shuoqiudi.utils.SharedPreferencesUtil
import com.live.shuoqiudi.utils.XQ
import com.live.shuoqiudi.websocket.MatchListWebSocketListener
import com.live.shuoqiudi.widget.MyBottomNavigationView
import com.live.shuoqiudi.widget.dialog.BottomLangSelectDialog
import com.live.shuoqiudi.widget.tablayout.MatchCenterBottomTabLayout
import com.noober.floatmenu.FloatMenu
import com.noober.floatmenu.MenuItem
import com.renvovan.rainbowchat.logic.alarm.AlarmsFragment
import com.renvovan.rainbowchat.logic.alarm.impl.AlarmsViewModel
import com.renvovan.rainbowchat.logic.contact.FriendListFragment
import com.renvovan.rainbowchat.logic.main.mainimpl.NavigationBageViewWrapper
import com.renvovan.rainbowchat.logic.qrcode.QRCodeScanActivity
import com.renvovan.rainbowchat.logic.search.SearchMainActivity
import com.renvovan.rainbowchat.logic.sns_group.GroupsFragment
import com.renvovan.rainbowchat.m.YYIMManager
import com.renvovan.rainbowchat.utils.IntentFactory
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import java.util.Observer

/**
 * Main screen. It hosts the bottom-navigation tabs, swaps their fragments in one container and
 * owns the match-list socket keep-alive.
 */
@SuppressLint("all")
class MainActivity : ActivityBase(), MatchListWebSocketListener.disConnectListener {

    val catEntries = mutableListOf<CatEntry>()

    var webSocketListener: MatchListWebSocketListener? = null
    lateinit var toolbar: View
    lateinit var tvTitle: TextView
    lateinit var btnMore: ImageButton
    lateinit var btnHomeTopShare: ImageButton
    lateinit var btnHomeTopMessage: ImageButton
    lateinit var btnHomeTopMenu: ImageButton
    lateinit var llTopTitle: LinearLayout
    lateinit var llTopMenu: LinearLayout
    var fragments: MutableList<Fragment> = ArrayList()
    var isLaunched = false
    lateinit var bottomTabLayout: MatchCenterBottomTabLayout
    lateinit var bottomAboveTabLayout: MatchCenterBottomTabLayout
    lateinit var hsvTopTab: HorizontalScrollView
    lateinit var llTopTab: LinearLayout
    lateinit var rightLangIcon: ImageView
    var currentTabIndex = 0
    lateinit var rl_share: RelativeLayout
    lateinit var rlRefresh: RelativeLayout
    lateinit var rvBallNotify: RecyclerView

    /**
     * Default language code before any selection is made.
     */
    var currentLanguage = "VI"

    lateinit var rlFabu: RelativeLayout
    var isMatchTabShown = false
    var isTvShown = false
    var currentFragment: Fragment? = null
    var lastSelectedTab = 0   // 记住上次选中的 tab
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

    var currentNavItemId = 0
    var alarmsViewModel: AlarmsViewModel? = null
    var currentMenuId = 0
    lateinit var tvToLogin: TextView
    var floatMenuLayout: WebviewFloatMenuLayout? = null
    var defaultToHot = true
    /**
     * Bound to the looper of the thread that constructs the activity. connectTimeoutTask is posted
     * and reposted on it.
     */
    var handler = Handler()
    /**
     * Serves as both the repeat delay of connectTimeoutTask and the idle threshold it compares
     * against.
     */
    val connectTimeoutMillis = 3000L

    lateinit var tabTitles: Array<String>
    var webSocket: WebSocket? = null

    var retryCount = 0
    lateinit var ballNotifyAdapter: BallNotifyAdapter
    var popupWindow: PopupWindow? = null
    var httpClient: OkHttpClient? = null
    var request: Request? = null
    var lastSocketSendTime = 0L
    var lastChatUserId: String? = null
    var floatMenu: FloatMenu? = null

    var countdownId: Long = 0
    var countdownRunning = false

    /**
     * Keep-alive loop. Every connectTimeoutMillis it sends "1-<matchType>", but only if nothing
     * was sent in that window. It then reschedules itself unconditionally, so it keeps running
     * until it is removed from handler. Example: last send at 10000 ms, run at 12000 skips (gap
     * 2000 < 3000), run at 15000 sends (gap 5000).
     */
    val connectTimeoutTask = object : Runnable {
        override fun run() {
            // 检查是否超过 connectTimeoutMillis 没有发送
            if (System.currentTimeMillis() - lastSocketSendTime >= connectTimeoutMillis) {
                // Falls back to match type 0 when the preference is unset, giving "1-0".
                val matchType = SharedPreferencesUtil.getIntWithDefault(
                    XQ.getApplication().applicationContext, "FATHER_MATCH_TYPE", 0
                )
                webSocket?.send("1-$matchType")
                // The timestamp moves forward even when webSocket is null and nothing was sent, so
                // a missing socket only pushes the next attempt back by one interval.
                lastSocketSendTime = System.currentTimeMillis()
            }
            // 循环调用
            handler.postDelayed(this, connectTimeoutMillis)
        }
    }

    companion object {
        /**
         * Preference key checked by isFirstLaunchToday to limit the bonus dialog on the match tab.
         */
        const val firstLaunchDateKey = "first_launch_date"

        const val requestCode = 222

        @JvmStatic
        var isShowTvChannel = false

        @JvmStatic
        fun start(
            context: Activity,
            isShowTvChannel: Boolean
        ) {
            val intent = Intent(context, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            // The flag lives in the companion object, not in the intent, so it outlives this call
            // and is shared by every instance. CLEAR_TOP reuses an existing MainActivity in the
            // task and finishes the activities above it.
            this.isShowTvChannel = isShowTvChannel
            context.startActivity(intent)
        }

        @JvmStatic
        fun scrollTopTabTo(activity: MainActivity, position: Int) {
            // getChildAt returns null for a position outside the tab row, and the scroll is then
            // skipped.
            val tabView = activity.llTopTab.getChildAt(position) ?: return

            // tab 的中心点相对于 llTopTab 左边的偏移
            val tabCenter = tabView.left + tabView.width / 2

            // 目标 scrollX，使该 tab 居中
            val targetScrollX = tabCenter - activity.hsvTopTab.width / 2

            // 不能让目标 < 0
            val adjustedTargetX = targetScrollX.coerceAtLeast(0)

            activity.hsvTopTab.smoothScrollTo(adjustedTargetX, 0)
        }

        @JvmStatic
        fun onMenuItemClick(
            menuItems: ArrayList<MenuItem?>,
            activity: MainActivity,
            view: View,
            position: Int
        ) {
            // Throws for a position outside menuItems. Null entries are ignored.
            val menuItem = menuItems[position]
            if (menuItem != null) {
                // Matched against the instance ids menuAddFriendId, menuIdSearch and menuIdQrScan,
                // which must stay distinct.
                when (menuItem.b()) {
                    activity.menuAddFriendId -> { // 添加好友
                        activity.startActivity(IntentFactory.k(activity))
                    }

                    activity.menuIdSearch -> { // 查询
                        val intent = Intent(activity, SearchMainActivity::class.java)
                        intent.putExtra("showAllResult", true)
                        activity.startActivity(intent)
                    }

                    activity.menuIdQrScan -> { // 扫一扫
                        QRCodeScanActivity.f1(activity)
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
            // The animator must produce Int colour values, otherwise this cast throws.
            val color = animation.animatedValue as Int
            activity.window.statusBarColor = color
        }

        @JvmStatic
        fun showLangDialog(
            activity: MainActivity,
            view: View
        ) {
            // The order of this list fixes the positions decoded in onLangSelected.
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
            // Must match the order of langList in showLangDialog: 0 English, 1 Vietnamese, 2
            // Malay. Any other position also falls back to "vi".
            val lang = when (position) {
                0 -> "en"     // English
                2 -> "ms"     // Malay
                else -> "vi"  // Vietnamese
            }
            activity.loadTranslations(lang)
        }

        @JvmStatic
        fun onNavigationItemSelected(activity: MainActivity, item: android.view.MenuItem): Boolean {
            // Resets the shared top and bottom chrome to a default state. Each branch below then
            // turns on only what its tab needs.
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
            val ivLeft: View = activity.findViewById(R.id.iv_left)
            ivLeft.visibility = View.VISIBLE
            (activity.rl_share.getChildAt(0) as ImageView).setImageResource(R.mipmap.icon_white_share)
            // Every tab except nav_my is remembered. nav_my is remembered only for a logged-in
            // user, because logged out it opens the login screen instead of switching fragments.
            if (item.itemId != R.id.nav_my) {
                activity.lastSelectedTab = item.itemId
            } else if (ServiceXQ.getInstance().isLoggedIn()) {
                if (item.itemId == R.id.nav_item2) {
                    val service = YYIMManager.o()
                    if (service != null && service.b() != null) {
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
                    // Uses fragments[0], not matchCatFragment, so fragments must already hold the
                    // match page, otherwise this throws.
                    activity.switchFragment(activity.currentFragment, activity.fragments[0])
                    // Delayed 500 ms so the bonus dialog shows after the tab switch.
                    if (activity.isFirstLaunchToday()) {
                        Handler(Looper.getMainLooper()).postDelayed({ showBonusDialog(activity) }, 500L)
                    }
                }

                R.id.nav_item2 -> {
                    activity.currentNavItemId = R.id.nav_item2
                    activity.rl_share.visibility = View.GONE
                    if (activity.imEnabled) {
                        val ivLeftChat: View = activity.findViewById(R.id.iv_left)
                        ivLeftChat.visibility = View.GONE
                        activity.btnMore.visibility = if (YYIMManager.H()) View.GONE else View.VISIBLE
                        // Re-selecting the chat tab only refreshes the login prompt. It returns
                        // early without recreating the fragment or retrying IM login.
                        if (item.isChecked) {
                            if (YYIMManager.H()) {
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
                        val service = YYIMManager.o()
                        // IM login is attempted only after the IM domain lookup has finished and
                        // there is no service with a current session. Logged-in users use their
                        // own account, guests first fetch a guest IM account.
                        if (CoreApplicationLike.isGetImDomainCompleted() && (service == null || service.b() == null)) {
                            if (ServiceXQ.getInstance().isLoggedIn()) {
                                activity.loginIm(null)
                            } else {
                                PrivateChatHelper.fetchGuestImAccount(activity, Observer { observable, o ->
                                    onSocketConnected(activity, observable, o)
                                })
                            }
                        }
                    } else {
                        // Reached only when imEnabled is false, and it then shows the same movie
                        // page as nav_item3.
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
                    // Captured before the fragment is created so that loadOnFirstShow runs only on
                    // the first visit to this tab.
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
                    // When logged out, the current fragment stays on screen and only the login
                    // screen opens.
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
                    // The TV tab applies the immersion bar again and hides the title bar, unlike
                    // the other tabs, which keep llTopTitle visible.
                    activity.applyImmersionBar()
                    activity.hideTitle()
                    activity.switchFragment(activity.currentFragment, activity.tvFragment!!)
                }

                else -> {
                }
            }
            // Returns true for every id, including unhandled ones and the logged-out nav_my case.
            return true
        }
    }

    /**
     * Menu item ids compared in onMenuItemClick. Changing one requires the menu built with it to
     * use the same value.
     */
    val menuAddFriendId = 1
    val menuIdSearch = 2
    val menuIdQrScan = 3
    /**
     * Fixed to true, so nav_item2 always takes the chat branch.
     */
    val imEnabled = true
}
