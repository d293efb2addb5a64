package com.live.shuoqiudi.ui.activity

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.gyf.immersionbar.ImmersionBar
import com.hwangjr.rxbus.RxBus
import com.live.shuoqiudi.R
import com.live.shuoqiudi.entity.CatEntry
import com.live.shuoqiudi.event.EventCatMatchListRefresh
import com.live.shuoqiudi.http.ApiLoader
import com.live.shuoqiudi.ui.ActivityBase
import com.live.shuoqiudi.ui.fragment.FragmentMatchCatH5
import com.live.shuoqiudi.ui.fragment.FragmentWeb
import com.live.shuoqiudi.ui.fragment.MyCenterFragment
import com.live.shuoqiudi.ui.fragment.SQDMovieFragment
import com.live.shuoqiudi.ui.fragment.TvFragment
import com.live.shuoqiudi.utils.FanYiUtils
import com.live.shuoqiudi.utils.NotifyUtils
import com.live.shuoqiudi.utils.ServiceXQ
import com.live.shuoqiudi.websocket.MatchListWebSocketListener
import com.live.shuoqiudi.widget.MyBottomNavigationView
import com.live.shuoqiudi.widget.tablayout.MatchCenterBottomTabLayout
import com.noober.floatmenu.FloatMenu
import com.noober.floatmenu.MenuItem
import com.renvovan.rainbowchat.logic.alarm.AlarmsFragment
import com.renvovan.rainbowchat.logic.contact.FriendListFragment
import com.renvovan.rainbowchat.logic.main.mainimpl.NavigationBageViewWrapper
import com.renvovan.rainbowchat.logic.sns_friend.FindFriendFormActivity
import com.renvovan.rainbowchat.logic.sns_group.GroupsFragment
import com.renvovan.rainbowchat.m.YYIMManager
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

@SuppressLint("all")
class MainActivity : ActivityBase(), MatchListWebSocketListener.disConnectListener {

    lateinit var mTitles: Array<String>
    var isLaunched = false
    var currentTabIndex = 0
    private var popupWindow: PopupWindow? = null
    private var floatMenu: FloatMenu? = null
    private lateinit var tvTitle: TextView
    private lateinit var btnMore: ImageButton
    private lateinit var bottomNavigationView: MyBottomNavigationView
    private lateinit var hsvTopTab: HorizontalScrollView
    private lateinit var rlRefresh: RelativeLayout
    private lateinit var llTopTab: LinearLayout
    private lateinit var llHomeTopActions: LinearLayout
    private lateinit var ivRightLang: ImageView
    private lateinit var matchCenterTabLayout: MatchCenterBottomTabLayout;
    val catEntries = mutableListOf<CatEntry>()
    private var alarmsFragment: AlarmsFragment? = null
    private var movieFragment: SQDMovieFragment? = null
    private var tvFragment: TvFragment? = null
    private var fragments: MutableList<Fragment> = ArrayList()
    private var webFragment: FragmentWeb? = null
    private var myCenterFragment: MyCenterFragment? = null
    private var currentFragment: Fragment? = null
    private var friendListFragment: FriendListFragment? = null
    private var groupsFragment: GroupsFragment? = null
    private var badgeWrapper: NavigationBageViewWrapper? = null

    private var currentNavItemId: Int = 0

    private val menuAddFriendId = 0
    private val menuIdSearch = 1
    private val menuIdQrScan = 2

    private fun updateTabBadge(totalUnreadNum: Int) {

        // The badge is attached once, to the second bottom item (index 1), and only when the menu
        // has at least two items; otherwise badgeWrapper stays null and the count updates below do
        // nothing.
        if (badgeWrapper == null && bottomNavigationView.menu.size() > 1) {

            val menuView = bottomNavigationView.getChildAt(0) as BottomNavigationMenuView
            val itemView = menuView.getChildAt(1) as BottomNavigationItemView

            badgeWrapper = NavigationBageViewWrapper(
                this, itemView
            ).apply {
                itemView.addView(this.badgeView)
            }
        }

        // Zero and negative counts both end as setBadgeCount(0).
        if (totalUnreadNum > 0) {
            badgeWrapper?.setBadgeCount(totalUnreadNum)
        } else {
            badgeWrapper?.setBadgeCount(0)
        }
    }

    private fun showMoreMenu() {
        // Built on first use and reused, so items are added only once.
        if (floatMenu == null) {
            buildMoreMenu()
        }
        floatMenu!!.n(btnMore)
    }

    fun buildMoreMenu() {
        val floatMenuItems = arrayListOf<MenuItem>()
        floatMenuItems.add(
            MenuItem()
                .d(getString(R.string.sdk_main_alarms_more_menuitem_add_friend))
                .f(R.drawable.main_alarms_floatmenu_adduser)
                .e(menuAddFriendId)
        )
        floatMenuItems.add(
            MenuItem()
                .d(getString(R.string.sdk_text_search))
                .f(R.drawable.common_title_btn_search)
                .e(menuIdSearch)
        )
        floatMenuItems.add(
            MenuItem()
                .d(getString(R.string.sdk_main_alarms_more_menuitem_scan))
                .f(R.drawable.main_alarms_floatmenu_scan)
                .e(menuIdQrScan)
        )

        // Item ids 0, 1 and 2 match the order the items were added, so a position and its id line
        // up.
        floatMenu = FloatMenu(this, null, 140)
        floatMenu!!.h(floatMenuItems)
        floatMenu!!.setOnItemClickListener { v, position ->
            onMenuItemClick(
                floatMenuItems, this@MainActivity, v, position
            )
        }

    }

    // 初始化状态栏动画
    fun animateStatusBarColor() {
        val targetColor = ContextCompat.getColor(this, R.color.b23)
        val currentColor = window.statusBarColor
        // ofArgb blends each channel, so the color fades smoothly from the current status bar
        // color to the target over 300 ms.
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

    fun setupImTabs() {
        setTopActionsVisible(false)
        // Reset to 0 so the index stays valid for the new, possibly shorter, fragment list.
        currentTabIndex = 0
        if (YYIMManager.isVisitorMode()) {
            mTitles = arrayOf(getString(R.string.app_i18n_0203))
            if (alarmsFragment == null) createAlarmsFragment()
            // mTitles and fragments are rebuilt together so index i of both refers to the same
            // tab; the fragments themselves are created once and reused.
            fragments.clear()
            fragments.add(alarmsFragment!!)
        } else {
            mTitles = arrayOf(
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

    fun setupSquareTabs() {
        setTopActionsVisible(false)
        currentTabIndex = 0
        mTitles = arrayOf(
            getString(R.string.app_i18n_0197), getString(R.string.app_i18n_0198), getString(R.string.app_i18n_0199), getString(R.string.app_i18n_0200), getString(R.string.app_i18n_0201), getString(R.string.app_i18n_0202)
        )
        fragments.clear()
        for (title in mTitles) {
            // A new fragment is made for every title on each call; the title is its only argument,
            // under "curItemText".
            val fragment = SQDMovieFragment()
            val args = Bundle().apply {
                putString("curItemText", title)
            }
            fragment.arguments = args
            fragments.add(fragment)
        }
        refreshTopTabs()
    }

    fun applyImmersionBar() {
        ImmersionBar.r3(this)
            .H2(R.color.b23).U2(false).T(true).b1()
        bottomNavigationView.setItemBackgroundResource(R.color.b23)
    }

    fun setupDatabaseTab() {
        setTopActionsVisible(false)
        mTitles = arrayOf(FanYiUtils.translate("index_basedata", resources.getString(R.string.database)))
        fragments.clear()
        // Throws if webFragment has not been created before this tab is selected.
        fragments.add(webFragment!!)
        llTopTab.removeAllViews()
        for (title in mTitles) {
            val tab = TextView(this)
            tab.text = title
            tab.setTextColor(Color.GRAY)
            tab.textSize = 16f
            llTopTab.addView(tab)
        }
    }

    fun setTopActionsVisible(visible: Boolean) {
        // May be called before the views are bound, so the lateinit field is checked first.
        if (::llHomeTopActions.isInitialized) {
            llHomeTopActions.visibility = if (visible) View.VISIBLE else View.GONE
        }
        // Hiding the actions also closes any open popup.
        if (!visible && popupWindow != null) {
            popupWindow?.dismiss()
        }
    }

    fun setRightLangIcon(uppercase: String) {
        // Matching is case-sensitive; any other code leaves the current icon unchanged.
        when (uppercase) {
            "EN" -> ivRightLang.setImageResource(R.mipmap.ico_en_star)
            "VI" -> ivRightLang.setImageResource(R.mipmap.ico_vi_star)
            "MS" -> ivRightLang.setImageResource(R.mipmap.ico_ms_star)
            else -> {}
        }
    }

    fun setMatchTopTab() {
        setTopActionsVisible(true)
        findViewById<ImageView>(R.id.iv_left).setOnClickListener(object : android.view.View.OnClickListener {
            override fun onClick(v: View) {
                if (bottomNavigationView.selectedItemId != R.id.nav_item1) {
                    bottomNavigationView.selectedItemId = R.id.nav_item1
                }
            }
        })
        // Tabs are built at once from whatever catEntries already holds, and rebuilt after the
        // list loads.
        setupTabs()
        if (!isLaunched) {
            isLaunched = true
            // isLaunched makes the category list load once per activity instance; it stays true
            // after a failure, so an error is only logged and never retried here.
            ApiLoader.getCatList(0, 1, 1).subscribe(Consumer { leagues: List<CatEntry?> ->
                catEntries.clear()
                // Skip null entries and duplicates with the same id and type
                val uniqueCatKeys = HashSet<String>()
                for (entry in leagues) {
                    // The key joins id and type, so id 5 with type 1 gives "5:1"; a second "5:1"
                    // is dropped, while id 5 with type 2 is kept.
                    if (entry != null && uniqueCatKeys.add(entry.id.toString() + ":" + entry.type)) {
                        catEntries.add(entry)
                    }
                }
                // Checked before the tabs are rebuilt, so it reflects the fragment that was
                // showing when the list arrived.
                val hasH5Fragment = currentFragment is FragmentMatchCatH5
                setupTabs()
                // The bounds check keeps a stale currentTabIndex from indexing past a shorter
                // rebuilt list.
                if (hasH5Fragment && currentTabIndex < fragments.size) {
                    switchFragment(currentFragment, fragments[currentTabIndex])
                }
            }, Consumer<Throwable> { Timber.e(it) })
        }
    }

    fun setupMyCenterTab() {
        setTopActionsVisible(false)
        mTitles = arrayOf(FanYiUtils.translate("index_my", getString(R.string.app_i18n_0195)))
        fragments.clear()
        // Throws if myCenterFragment has not been created before this tab is selected.
        fragments.add(myCenterFragment!!)
        llTopTab.removeAllViews()
        for (title in mTitles) {
            val tab = TextView(this)
            tab.text = title
            tab.setTextColor(Color.GRAY)
            tab.textSize = 16f
            llTopTab.addView(tab)
        }
    }
    companion object {
        @JvmStatic
        fun onNotifyConfirmClick(activity: MainActivity, dialog: DialogInterface, which: Int) {
            NotifyUtils.openNotificationSettings(activity)
        }

        @JvmStatic
        fun onNotifyCancelClick(dialog: DialogInterface, which: Int) {
        }

        @JvmStatic
        fun onTopRefreshClick(activity: MainActivity, view: View) {
            // The rotation runs on every tap; only nav_item1 and nav_item4 also trigger a refresh,
            // and other tabs just animate.
            val animation = AnimationUtils.loadAnimation(activity, R.anim.anim_rotate_duration)
            activity.rlRefresh.startAnimation(animation)
            if (activity.bottomNavigationView.selectedItemId == R.id.nav_item1) {
                Timber.e("聊天消息列表滚动到顶部")
                RxBus.get().post(EventCatMatchListRefresh())
            } else if (activity.bottomNavigationView.selectedItemId == R.id.nav_item4) {
                // Does nothing when webFragment has not been created.
                activity.webFragment?.reload()
            }
        }

        @JvmStatic
        fun onPostDynClick(activity: MainActivity, view: View) {
            if (ServiceXQ.getInstance().isLoggedIn()) {
                WebViewActivity.launch(activity, "community/postDyn")
            } else {
                val intent = Intent(activity, ActivityLoginNew::class.java)
                // Request code 77 identifies the login result when it returns to this activity.
                activity.startActivityForResult(intent, 77)
            }
        }

        @JvmStatic
        fun onAddClick(activity: MainActivity, view: View) {
            // With FanYiUtils enabled, the button always shares; otherwise the action depends on
            // which fragment is showing.
            if (!FanYiUtils.isEnabled()) {
                if (activity.currentFragment == activity.friendListFragment) {
                    val intent = Intent(activity, FindFriendFormActivity::class.java)
                    activity.startActivity(intent)
                } else if (activity.currentFragment == activity.groupsFragment) {
                    GroupsFragment.startContactSelector(activity,null)
                } else {
                    activity.shareToApp(2)
                }
            } else {
                activity.shareToApp(2)
            }
        }
    }

}
