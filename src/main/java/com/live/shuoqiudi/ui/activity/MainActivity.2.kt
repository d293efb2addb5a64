package com.live.shuoqiudi.ui.activity

import android.annotation.SuppressLint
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
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.selsatec.android.widget.WebviewFloatMenuLayout
import com.live.shuoqiudi.R
import com.live.shuoqiudi.ui.ActivityBase
import com.live.shuoqiudi.ui.adapter.BallNotifyAdapter
import com.live.shuoqiudi.ui.dialog.BonusDialog
import com.live.shuoqiudi.ui.fragment.MyCenterFragment
import com.live.shuoqiudi.ui.fragment.TvFragment
import com.live.shuoqiudi.utils.FanYiUtils
import com.live.shuoqiudi.utils.SharedPreferencesUtil
import com.live.shuoqiudi.websocket.MatchListWebSocketListener
import com.live.shuoqiudi.widget.MyBottomNavigationView
import com.live.shuoqiudi.widget.tablayout.MatchCenterBottomTabLayout
import com.noober.floatmenu.FloatMenu
import com.renvovan.rainbowchat.logic.alarm.AlarmsFragment
import com.renvovan.rainbowchat.logic.alarm.impl.AlarmsViewModel
import com.renvovan.rainbowchat.logic.contact.FriendListFragment
import com.renvovan.rainbowchat.logic.sns_group.GroupsFragment
import java.util.Locale
import java.util.Observable
import timber.log.Timber

@SuppressLint("all")
class MainActivity : ActivityBase(), MatchListWebSocketListener.disConnectListener {


    lateinit var llTopTitle: LinearLayout


    lateinit var bottomTabLayout: MatchCenterBottomTabLayout

    lateinit var bottomAboveTabLayout: MatchCenterBottomTabLayout


    lateinit var refreshLayout: RelativeLayout

    //发布
    lateinit var rlFabu: RelativeLayout

    //语言选择
    lateinit var ivRightLang: ImageView

    lateinit var rlShare: RelativeLayout

    lateinit var rvNotify: RecyclerView

    lateinit var ballNotifyAdapter: BallNotifyAdapter

    /**
     * Read once when the activity is created.
     */
    private val imEnabled = CommonApp.isImSdkEnabled


    private var alarmsFragment: AlarmsFragment? = null
    private var tvFragment: TvFragment? = null
    private var myCenterFragment: MyCenterFragment? = null
    private var currentFragment: Fragment? = null


    private var friendListFragment: FriendListFragment? = null
    private var groupsFragment: GroupsFragment? = null

    private var alarmsViewModel: AlarmsViewModel? = null




    private var tabTitles: Array<String> = emptyArray()


    private lateinit var fragmentContainer: FrameLayout
    private lateinit var bottomNavigationView: MyBottomNavigationView

    private var currentNavItemId = R.id.nav_item1


    private var floatMenu: FloatMenu? = null

    lateinit var toolbar: View
    lateinit var hsvTopTab: HorizontalScrollView
    lateinit var llTopTab: LinearLayout
    lateinit var btnMore: ImageButton
    lateinit var containerLayout: LinearLayout
    lateinit var btnHomeTopMenu: ImageButton
    lateinit var btnHomeTopMessage: ImageButton
    lateinit var tvTitle: TextView
    lateinit var btnHomeTopShare: ImageButton

    var popupWindow: PopupWindow? = null


    @SuppressLint("CheckResult")
    private fun observeAlarms() {

        // Uses the X1() result of alarmsFragment when that fragment exists, otherwise an
        // AlarmsViewModel scoped to this activity.
        alarmsViewModel = alarmsFragment?.X1() ?: ViewModelProvider(this).get(AlarmsViewModel::class.java)


        // Any change to the alarm list triggers a fresh unread count, which in turn drives the
        // badge below.
        alarmsViewModel!!.alarmsLiveData.observe(this) { t ->
            // 加载未读数量
            alarmsViewModel!!.loadAlarmsUnread()
        }



        // The `!!` throws if a null count is ever posted.
        alarmsViewModel!!.alarmsUnreadLoadedLiveData.observe(this) { totalUnreadNum ->
            updateTabBadge(totalUnreadNum!!)
        }
    }


    private var floatMenuLayout: WebviewFloatMenuLayout? = null


    private var isDrawerOpen = false

    /**
     * Stays "VI" when translation is off, since only the other branch overwrites it.
     */
    private var currentLanguage = "VI"


    lateinit var tvToLogin: TextView

    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {

        // Each title uses its translation key with the local string as fallback; the order is
        // trend, football, basketball, results.
        tabTitles = arrayOf(
            FanYiUtils.translate("index_hot", resources.getString(R.string.trend)),
            FanYiUtils.translate("index_football", resources.getString(R.string.football)),
            FanYiUtils.translate("index_basketball", resources.getString(R.string.basketball)),
            FanYiUtils.translate("index_matchResult", resources.getString(R.string.race_result))
        )
        val ivLeft = findViewById<ImageView>(R.id.iv_left)


        floatMenuLayout = findViewById(R.id.webview_float_menu)
        tvToLogin = findViewById(R.id.tv_to_login)

        // 视图容器，替换 Fragment
        fragmentContainer = findViewById(R.id.nav_host_fragment)
        bottomNavigationView = findViewById(R.id.bottom_nav)
        toolbar = findViewById(R.id.toolbar)
        hsvTopTab = findViewById(R.id.hsv_top_tab)
        llTopTab = findViewById(R.id.ll_top_tab)
        btnMore = findViewById<ImageButton>(R.id.btn_more).apply {

            // isDrawerOpen is false at this point, so the button always starts hidden.
            visibility = if (isDrawerOpen) View.VISIBLE else View.GONE
            setOnClickListener { onMoreClick(this@MainActivity, it) }
        }
        containerLayout = findViewById(R.id.ll_home_top_actions)
        btnHomeTopMenu = findViewById(R.id.btn_home_top_menu)
        btnHomeTopMessage = findViewById(R.id.btn_home_top_message)
        tvTitle = findViewById(R.id.tv_home_top_message_badge)
        btnHomeTopShare = findViewById(R.id.btn_home_top_share)


        // Must run after tvTitle is bound just above, since it is lateinit.
        refreshMessageBadge()

        llTopTitle = findViewById(R.id.ll_top_title)

        bottomTabLayout = findViewById(R.id.bottom_tab_layout)
        bottomAboveTabLayout = findViewById(R.id.bottom_above_tab_layout)

        refreshLayout = findViewById(R.id.fab_refresh)
        rlFabu = findViewById(R.id.fab_fabu)

        ivRightLang = findViewById(R.id.iv_right_lang_select)
        rlShare = findViewById(R.id.rl_share)

        rvNotify = findViewById(R.id.rv_notify)


        // With translation off, titles come from string resources and the language picker is
        // hidden; with it on, titles go through FanYiUtils after a 1200 ms delay.
        val isEnabled = FanYiUtils.isEnabled()
        if (!isEnabled) {
            ivRightLang.visibility = View.GONE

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



                // The IM fragments are created only here, so they stay null whenever IM is off or
                // translation is on.
                friendListFragment = FriendListFragment()
                // 通知
                createAlarmsFragment()
                // 群组

                groupsFragment = GroupsFragment()
                // Item 2 is hidden in every branch; items 1 and 2 are both hidden unless IM is
                // enabled and translation is off.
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

            // isLoggedIn is read once here; later changes do not update this item until initViews
            // runs again.
            bottomNavigationView.menu.getItem(3).isVisible = isLoggedIn
        } else {

            // 如果程序中没有设置语言 默认用当前系统设置的语言
            currentLanguage = SharedPreferencesUtil.getStringWithDefault(
                applicationContext,
                "curLanguage",
                FanYiUtils.getCurrentLanguage()
            )
            // Uppercased with the default locale before picking the icon.
            setRightLangIcon(currentLanguage.uppercase(Locale.getDefault()))

            bottomNavigationView.menu.getItem(1).isVisible = false
            bottomNavigationView.menu.getItem(2).isVisible = false

            // 更新标题多语言
            bottomNavigationView.postDelayed({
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


        rvNotify.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        ballNotifyAdapter = BallNotifyAdapter()
        ballNotifyAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInLeft)
        rvNotify.adapter = ballNotifyAdapter


        // Opens the tapped match by its type and id.
        ballNotifyAdapter.setOnItemClickListener { adapter, view, position ->

            val matchEntry = ballNotifyAdapter.getItem(position)
            ActivityVideo.openVideoFromTopActivity(
                matchEntry.type,
                matchEntry.id,
                null,
                ""
            )
        }


        // A null tint list keeps the selector drawables' own colours instead of tinting them.
        bottomNavigationView.itemIconTintList = null
        // Matches the initial currentNavItemId.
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


        showMoreMenu()
    }

    /**
     * 切换Fragment，保持状态
     */
    private fun switchFragment(currentFragment: Fragment?, targetFragment: Fragment) {

        // With no current fragment there is nothing to hide; the target is only added or shown.
        if (currentFragment == null) {
            this@MainActivity.currentFragment = targetFragment
            val transaction = supportFragmentManager.beginTransaction()
            // Every switch pushes a back stack entry, so Back reverses the last hide/show instead
            // of leaving the activity.
            transaction.addToBackStack(null)
            if (!targetFragment.isAdded) {
                // commitAllowingStateLoss does not throw after onSaveInstanceState, but such a
                // transaction can be lost if the activity is later restored.
                transaction.add(R.id.nav_host_fragment, targetFragment)
                    .commitAllowingStateLoss()
            } else {
                transaction.show(targetFragment).commitAllowingStateLoss()
            }
        } else {
            // Switching to the fragment already shown is a no-op, so repeated taps add no
            // transaction and no back stack entry.
            if (this@MainActivity.currentFragment != targetFragment) {
                this@MainActivity.currentFragment = targetFragment
                val transaction = supportFragmentManager.beginTransaction()
                transaction.addToBackStack(null)
                if (!targetFragment.isAdded) {
                    // The outgoing fragment is hidden, not removed, so its view and state survive
                    // for the next switch back.
                    transaction.hide(currentFragment).add(R.id.nav_host_fragment, targetFragment)
                        .commitAllowingStateLoss()
                } else {
                    transaction.hide(currentFragment).show(targetFragment)
                        .commitAllowingStateLoss()
                }
            }
        }
    }


    companion object {
        // 控制底部第四个菜单项是否显示
        @JvmStatic
        var isLoggedIn = false

        fun showBonusDialog(activity: MainActivity) {
            BonusDialog.showBonusDialog(
                activity
            )
        }

        fun onSocketConnected(
            activity: MainActivity,
            observable: Observable,
            data: Any?
        ) {
            // Observers are attached before the loads below so the first unread result reaches the
            // tab badge.
            activity.observeAlarms()
            activity.alarmsViewModel?.loadAlarmsDataOnce()
            activity.alarmsViewModel?.loadAlarmsUnread()

            Timber.d("游客登录 im socket 成功")
        }


        fun doNothing() {
            // Do nothing
        }


        fun onTopMenuClick(activity: MainActivity, view: View) {
            activity.showTopMenu()
        }

        fun onPopupDismissClick(activity: MainActivity, view: View) {
            activity.popupWindow?.dismiss()
        }

        fun onTopTabClick(activity: MainActivity, currentIndex: Int, currentView: View) {
            activity.popupWindow?.dismiss()

            // getChildAt returns null for an index out of range, so a bad index only closes the
            // popup.
            activity.llTopTab.getChildAt(currentIndex)?.performClick()
        }


        /**
         * 点击更多按钮，显示浮动菜单
         */
        fun onMoreClick(activity: MainActivity, view: View) {
            // Does nothing while floatMenu is null.
            activity.floatMenu?.o()
        }

        fun onShareClick(activity: MainActivity, view: View) {

            activity.shareToApp(2)
        }

        fun onTopMessageClick(activity: MainActivity, view: View) {
            activity.startMessageCountdown()
        }


    }


}
