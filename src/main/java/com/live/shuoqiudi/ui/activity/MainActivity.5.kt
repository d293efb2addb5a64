package com.live.shuoqiudi.ui.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ScrollView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.hwangjr.rxbus.RxBus
import com.live.shuoqiudi.CoreApplicationLike
import com.live.shuoqiudi.R
import com.live.shuoqiudi.entity.FanYiResListBean
import com.live.shuoqiudi.entity.TabEntity
import com.live.shuoqiudi.event.EventFilter
import com.live.shuoqiudi.event.EventLoginSuccess
import com.live.shuoqiudi.http.ApiLoader
import com.live.shuoqiudi.ui.ActivityBase
import com.live.shuoqiudi.ui.fragment.FragmentMatchCatH5
import com.live.shuoqiudi.ui.fragment.MyCenterFragment
import com.live.shuoqiudi.ui.fragment.SQDMovieFragment
import com.live.shuoqiudi.ui.fragment.TvFragment
import com.live.shuoqiudi.utils.FanYiUtils
import com.live.shuoqiudi.utils.ServiceXQ
import com.live.shuoqiudi.utils.SharedPreferencesUtil
import com.live.shuoqiudi.utils.SystemUtils
import com.live.shuoqiudi.utils.XQ
import com.live.shuoqiudi.websocket.MatchListWebSocketListener
import com.live.shuoqiudi.widget.MyBottomNavigationView
import com.live.shuoqiudi.widget.ZFlowLayout
import com.live.shuoqiudi.widget.tablayout.MatchCenterBottomTabLayout
import com.live.shuoqiudi.widget.tablayout.listener.CustomTabEntity
import com.live.shuoqiudi.widget.tablayout.listener.OnTabSelectListener
import com.live.shuoqiudi.xupdate.XUpdate
import com.live.shuoqiudi.xupdate.utils.UpdateUtils
import com.umeng.commonsdk.UMConfigure
import com.renvovan.rainbowchat.logic.alarm.AlarmsFragment
import com.renvovan.rainbowchat.logic.contact.FriendListFragment
import com.renvovan.rainbowchat.logic.main.mainimpl.NavigationBageViewWrapper
import com.renvovan.rainbowchat.m.YYIMManager
import com.renvovan.rainbowchat.utils.PreferencesToolkits
import io.reactivex.rxjava3.functions.Consumer
import java.util.ArrayList
import java.util.Locale
import okhttp3.OkHttpClient
import timber.log.Timber

class MainActivity : ActivityBase(), MatchListWebSocketListener.disConnectListener {

    var countdownId: Long = 0

    lateinit var mTitles: Array<String>

    // 当前选中的Tab索引
    var currentTabIndex = 0

    // 筛选菜单
    var popupWindow: PopupWindow? = null

    var webSocketListener: MatchListWebSocketListener? = null

    // OKHttp实例
    var httpClient: OkHttpClient? = null

    // 顶部标题栏
    lateinit var llTopTitle: LinearLayout

    // 底部Tab切换
    lateinit var bottomTabLayout: MatchCenterBottomTabLayout

    // 底部顶部Tab切换
    lateinit var bottomAboveTabLayout: MatchCenterBottomTabLayout

    var lastSelectedTab = 0

    var isCheckingSession = false
    var isSessionInvalidated = false

    var matchCatFragment: FragmentMatchCatH5? = null
    var alarmsFragment: AlarmsFragment? = null
    var movieFragment: SQDMovieFragment? = null
    var tvFragment: TvFragment? = null
    var myCenterFragment: MyCenterFragment? = null
    var currentFragment: androidx.fragment.app.Fragment? = null
    var friendListFragment: FriendListFragment? = null
    lateinit var fragmentContainer: FrameLayout
    lateinit var bottomNavigationView: MyBottomNavigationView
    var navigationBadgeWrapper: NavigationBageViewWrapper? = null
    var currentPosition = 0
    lateinit var topTabScrollView: HorizontalScrollView
    lateinit var llTopTab: LinearLayout
    lateinit var toolbar: View
    lateinit var firstActionButton: ImageButton
    lateinit var secondActionButton: ImageButton
    var defaultToHot = false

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
        // In the special-language layout there are only two icons, and one is chosen per title in
        // the same order as the titles.
        if (FanYiUtils.isSpecialLanguage()) {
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
        // Indexed by title position, so it must hold at least as many entries as mTabTitles.
        val mIconUnselectIds = intArrayOf(0, 0, 0)
        bottomTabLayout = findViewById<View>(R.id.bottom_tab_layout) as MatchCenterBottomTabLayout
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
        // Every tab setup resets the stored score-switch index to 0.
        SharedPreferencesUtil.putInt(XQ.getApplication().applicationContext, "SWITCH_SCORE_INDEX", 0)
        bottomTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                Timber.d("onTabSelect&position--->$position")
                onBottomTabChanged(position,hotFirst)
            }

            // A reselect goes through the same handler as a select, so tapping the current tab
            // posts its filter again.
            override fun onTabReselect(position: Int) {
                Timber.d("onTabReselect&position--->$position")
                onBottomTabChanged(position,hotFirst)
            }
        })
    }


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
        ImmersionBar.r3(this)
            .H2(R.color.white)
            .U2(true)
            .T(true)
            .b1()
        bottomNavigationView.setItemBackgroundResource(R.color.white)
    }


    fun refreshTopTabs() {
        // The title list may have shrunk since the last selection. Fall back to the first tab so
        // the index stays in range.
        if (currentTabIndex >= mTitles.size) {
            currentTabIndex = 0
        }
        llTopTab.removeAllViews()
        for (i in mTitles.indices) {
            val tabView = getTabView(i)
            llTopTab.addView(tabView)
        }
        // Scroll only after all tab views are re-added, so the target view exists.
        scrollTopTabTo(currentTabIndex)
    }

    /**
     * 校验当前登录会话是否仍然有效，失效时清除本地登录状态。
     */
    fun checkLoginSession() {
        // Skip the check while a request is pending, and skip it after the session has already
        // been invalidated.
        if (isCheckingSession || isSessionInvalidated) {
            return
        }

        val loginUser = ServiceXQ.getInstance().loginUser ?: return
        if (!ServiceXQ.getInstance().isLoggedIn) {
            return
        }

        // Capture the user and token before the request so the callback can tell whether the login
        // changed while the request was in flight.
        val currentUserId = loginUser.id
        val currentToken = loginUser.token
        isCheckingSession = true
        ApiLoader.checkIsVip(currentUserId)
            .subscribe(
                { result ->
                    isCheckingSession = false
                    if (!result.invalidSession) {
                        return@subscribe
                    }

                    val latestUser = ServiceXQ.getInstance().loginUser ?: return@subscribe
                    // If another account logged in, or the same account got a new token during the
                    // request, this result is about an old session. Logging out here would wrongly
                    // end the new one.
                    if (latestUser.id != currentUserId || latestUser.token != currentToken) {
                        return@subscribe
                    }

                    // Set this before clearing state so any check started while logout runs
                    // returns early. Nothing in this class resets it, so at most one forced logout
                    // happens per activity instance.
                    isSessionInvalidated = true
                    Timber.w("Clear local login state because the account session is invalid.")
                    ServiceXQ.getInstance().logout()
                    PreferencesToolkits.C(
                        this@MainActivity,
                        "cur_user_info_json"
                    )
                    PreferencesToolkits.a(this@MainActivity)
                    YYIMManager.X(true)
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

    fun shareSystem(type: Int) {
        // Any loading dialog is closed before the share text is requested. The error path closes
        // it again in case a new one was shown.
        XQ.dismissLoadingOnUiThread()
        var packageName = ""
        var name = ""
        // Type 0 and type 1 each choose a target package and activity for the share. Other types
        // leave both as empty strings.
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
            .subscribe(ShareSystemHandler(packageName, this@MainActivity, name), Consumer<Throwable> {
                XQ.dismissLoadingDialog()
                Timber.e(it, "分享异常")
                ToastUtils.showLong(getString(R.string.app_i18n_0146))
            })
    }

    fun checkAppUpdate() {
        try {
            val info = UpdateUtils.getVersionCode(XQ.getApplication())
            // The installed version code is sent as a string in the check URL.
            val urlStr = ApiLoader.getVersionCheckUrl(1,""+info)
            Timber.e("检查版本更新 url=$urlStr")
            XUpdate.newBuild(this)
                .updateUrl(urlStr)
                .update()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showFilterPopup() {
        if (mTitles.isEmpty()) return
        val oldPopup = popupWindow
        // Tapping the filter button while the popup is open closes it instead of opening a second
        // one.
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
        mTitles.forEachIndexed { index, title ->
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
        val rowCount = ((mTitles.size + 3) / 4).coerceAtLeast(1)
        // The height is 24dp of padding plus 43dp per row, capped at 320dp. Three rows give 24 +
        // 129 = 153dp. From seven rows on (24 + 301 = 325dp) the cap applies and the list scrolls
        // inside the ScrollView.
        val contentHeight = (SystemUtils.dp2px(this, 24f) + rowCount * SystemUtils.dp2px(this, 43f))
            .coerceAtMost(SystemUtils.dp2px(this, 320f))
        val contentContainer = FrameLayout(this).apply {
            setBackgroundColor(Color.parseColor("#AB000000"))
            // Being clickable makes the dim area take taps for dismissal rather than passing them
            // to views underneath.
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
        // This is the toolbar's bottom edge measured from the top of the decor view. The popup is
        // shown at this offset so the toolbar stays visible and tappable. It is clamped to 0 in
        // case the toolbar sits above the decor's origin.
        val cutoutBottomY = (toolbarLocation[1] - decorLocation[1] + toolbar.height).coerceAtLeast(0)
        // The popup covers the rest of the window below the toolbar, so the dim backdrop fills the
        // screen. It is never shorter than the chip area itself.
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


    fun dispatchFilterTab(tab: Int) {
        // Clear the upper tab row's state before posting the new sport filter.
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
        // Move the indicator first, so it is also updated when this is called from code rather
        // than from a tap.
        bottomTabLayout.setCurrentTab(position)
        when (position) {
            0 -> {
                // isResult is the hotFirst flag from setupBottomTabs. In that layout position 0 is
                // the hot tab and position 1 is the all tab, matching the title order.
                if (isResult) {
                    // -1 clears the result-type selection before the upper tabs are reset.
                    CoreApplicationLike.resultSelectType = -1
                    RxBus.get().post(EventFilter("Filter_hot"))
                    bottomAboveTabLayout.setIndicatorColor(0)
                    resetResultTabs()
                } else {
                    // In the normal layout, position 0 posts the hot filter instead of all when
                    // defaultToHot is set.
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
                    resetResultTabs()
                } else {
                    RxBus.get().post(EventFilter("Filter_level_one"))
                }
            }
            2 -> {
                Timber.d("ActivitySearch")
                val intent = Intent(this@MainActivity, ActivitySearch::class.java)
                intent.putExtra("pos", 1)
                startActivity(intent)
            }
            else -> {}
        }
    }

    fun createTopTabView(index: Int, title: String): TextView {
        return TextView(this).apply {
            text = title
            gravity = Gravity.CENTER
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
            textSize = 12f
            // The chip matching currentTabIndex is drawn as selected. Chips are rebuilt each time
            // the popup opens, so they always reflect the current selection.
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
        ApiLoader.getFanYiLang(c)
            .subscribe({ resp: FanYiResListBean ->
                Timber.d("[获取翻译] 成功 resp=" + resp)
                val data = resp.data
                if (data != null) {
                    FanYiUtils.saveTranslations(data)
                    // The language is stored before the restart so the restarted app picks it up
                    // together with the saved translations.
                    SharedPreferencesUtil.putString(applicationContext, "curLanguage", c)
                    setRightLangIcon(c.uppercase(Locale.getDefault()))
                    // The restart only happens when translations came back, so the new strings are
                    // applied on the next start.
                    restartApp()
                }
            }, { throwable ->
                XQ.dismissLoadingDialog()
                Timber.e(throwable)
            })
    }

    fun isTvTabSelected(): Boolean {
        // The TV tab is identified by the navigation item id, not by position.
        return bottomNavigationView.selectedItemId == R.id.nav_tv
    }

}
