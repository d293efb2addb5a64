package com.live.shuoqiudi.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.thread.EventThread
import com.live.shuoqiudi.BuildConfig
import com.live.shuoqiudi.CoreApplicationLike
import com.live.shuoqiudi.R
import com.live.shuoqiudi.entity.TabEntity
import com.live.shuoqiudi.entity.UserBean
import com.live.shuoqiudi.entity.UserInfoEntry
import com.live.shuoqiudi.event.EventUpdateUserInfo
import com.live.shuoqiudi.http.ApiLoader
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
import com.live.shuoqiudi.widget.tablayout.listener.CustomTabEntity
import com.live.shuoqiudi.widget.tablayout.listener.OnTabSelectListener
import com.renvovan.rainbowchat.IMClientManager
import com.renvovan.rainbowchat.bean.RosterElementEntity2
import com.renvovan.rainbowchat.logic.alarm.AlarmsFragment
import com.renvovan.rainbowchat.logic.contact.FriendListFragment
import com.renvovan.rainbowchat.logic.main.mainimpl.NavigationBageViewWrapper
import com.renvovan.rainbowchat.m.YYIMManager
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class MainActivity : ActivityBase(), MatchListWebSocketListener.disConnectListener {

    // WebSocket相关变量
    var webSocketListener: MatchListWebSocketListener? = null
    /**
     * Counts WebSocket reconnect attempts.
     */
    var retryCount = 0

    lateinit var tvTitle: TextView
    var isDrawerOpen = false

    var currentFragment: Fragment? = null

    var badgeWrapper: NavigationBageViewWrapper? = null

    var currentNavItemId: Int = 0

    /**
     * Starting language code.
     */
    var currentLanguage = "VI"

    /**
     * Fixed at build time; when false, IM roster updates are skipped.
     */
    val imEnabled: Boolean = BuildConfig.imFlag

    lateinit var rl_share: RelativeLayout
    lateinit var llTopTitle: LinearLayout
    lateinit var bottomTabLayout: MatchCenterBottomTabLayout
    lateinit var bottomAboveTabLayout: MatchCenterBottomTabLayout
    lateinit var rlRefresh: RelativeLayout
    lateinit var rlFabu: RelativeLayout

    var matchCatFragment: FragmentMatchCatH5? = null
    var alarmsFragment: AlarmsFragment? = null
    var movieFragment: SQDMovieFragment? = null
    var tvFragment: TvFragment? = null
    var webFragment: FragmentWeb? = null
    var myCenterFragment: MyCenterFragment? = null
    var friendListFragment: FriendListFragment? = null

    lateinit var flContainer: FrameLayout
    lateinit var bottomNavigationView: MyBottomNavigationView
    lateinit var hsvTopTab: HorizontalScrollView
    lateinit var llTopTab: LinearLayout
    lateinit var ibMenu: ImageButton
    lateinit var tvSubTitle: TextView

    var fragments: List<Fragment> = ArrayList()

    /**
     * 登录状态下刷新用户信息，未登录时切回之前选中的底部栏目
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    fun updateUserInfo(event: EventUpdateUserInfo?) {
        Timber.e("H5回来需要更新用户信息")
        if (ServiceXQ.getInstance().isLogin()) {
            // On the "my" tab, the top title, bottom tabs, refresh and post buttons are hidden,
            // then nav_my is selected again to redraw that page.
            if (bottomNavigationView.selectedItemId == R.id.nav_my && myCenterFragment != null) {
                llTopTitle.visibility = View.GONE
                bottomTabLayout.visibility = View.GONE
                rlRefresh.visibility = View.GONE
                rlFabu.visibility = View.GONE
                bottomNavigationView.selectedItemId = R.id.nav_my
            }
            Timber.d("用户信息UserInfoEntry=" + ServiceXQ.getInstance().userInfo)
            ApiLoader.getUserInfo(ServiceXQ.getInstance().userInfo.id, ServiceXQ.getInstance().userInfo.token)
                .subscribe(Consumer<UserInfoEntry> { resp ->
                    if ("0" == resp.code) {
                        Timber.d("获取用户信息成功，更新用户信息！resp=$resp")
                        if (!ExampleUtil.isEmpty(resp.levelName)) {
                            SharedPreferencesUtil.putString(XQ.getApplication(), "NIM_NIKINAME", resp.levelName)
                        }
                        // The response is saved as the stored user below. Copying the current
                        // token and head onto it keeps them from being replaced by whatever the
                        // response carries.
                        resp.setToken(ServiceXQ.getInstance().userInfo.token)
                        resp.setHead(ServiceXQ.getInstance().userInfo.head)
                        val userJson = SPUtils.getInstance().getString("h5_login_user")
                        // The H5 login record and the IM roster entry are only updated when a
                        // stored "h5_login_user" JSON exists. With an empty value both updates are
                        // skipped, but the user info is still saved.
                        if (userJson != "") {
                            val bean = JSON.parseObject(userJson, UserBean::class.java)
                            bean.userinfo.nickname = resp.nickname
                            SPUtils.getInstance().put("h5_login_user", XQ.toJson(bean), true)
                            if (imEnabled) {
                                val manager: IMClientManager? = YYIMManager.w()
                                if (manager != null) {
                                    val entity: RosterElementEntity2? = manager.s()
                                    if (entity != null) {
                                        entity.nickname = resp.nickname
                                        entity.headUrl = resp.head
                                        manager.K(entity)
                                    }
                                }
                            }
                        }
                        Timber.d("获取用户信息成功，更新用户信息 user=$resp")
                        ServiceXQ.getInstance().saveUserInfo(resp)
                    } else if ("1" != resp.code && resp.msg != "token invalid") {
                        Timber.d(resp.msg)
                    } else {
                        updateTabBadge(0)
                        ServiceXQ.getInstance().logout()
                    }
                })
        } else {
            // Logged out: the bottom item recorded in currentNavItemId is selected again and its
            // fragment shown. Any other item id, or a null fragment for it, changes nothing.
            val navItemId = currentNavItemId
            if (navItemId == R.id.nav_item4 && webFragment != null) {
                bottomNavigationView.selectedItemId = R.id.nav_item4
                switchFragment(currentFragment, webFragment!!)
            } else if (navItemId == R.id.nav_item2 && movieFragment != null) {
                // With movies disabled, item 2 shows alarmsFragment instead, so alarmsFragment
                // must be non-null here.
                if (!FanYiUtils.isMovieEnabled()) {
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
        // The saved sport selection is applied as the current tab before the tab data is set.
        bottomAboveTabLayout.currentTab = CoreApplicationLike.resultSelectType
        bottomAboveTabLayout.setTabData(tabs)
        bottomAboveTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                dispatchFilterTab(position)
            }
            // Reselecting a tab dispatches the same filter as selecting it, so tapping the active
            // sport runs the filter again.
            override fun onTabReselect(position: Int) {
                dispatchFilterTab(position)
            }
        })
    }

    fun initView(savedInstanceState: Bundle?) {
        // The three fragments are rebuilt when there is no saved state or any of them is missing.
        // matchCatFragment is always recreated.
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
            // fragments must be non-empty by now, or index 0 throws.
            switchFragment(currentFragment, fragments[0])
        }

        // 请求必要权限
        requestPermissions()

        val appchannel = SPUtils.getInstance().getString("app_channel", "")
        // With no cached channel it is requested; otherwise Umeng starts at once with the cached
        // value.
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
        // A stored time of zero or below counts as never requested. Otherwise the request runs at
        // most once per calendar day.
        val isToday = lastSplashTime > 0 && TimeUtils.isToday(lastSplashTime)
        // 如果在同一天已经申请过，不需要再次申请
        if (isToday) {
            Timber.d("今天已申请过权限")
            return
        }

        if (!isFinishing) {
            // 避免在updateChecked为true时调用XXPermissions
            if (!XQ.updateChecked) {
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

    fun restartApp() {

        XQ.dismissLoadingDialog()

        val packageManager = applicationContext.packageManager
        val intent = packageManager.getLaunchIntentForPackage(application.packageName)
        // CLEAR_TASK with NEW_TASK starts the launcher activity in a fresh task from the
        // application context. The "REBOOT" extra marks this start, and the processes are killed
        // only after startActivity has been issued.
        intent!!.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.putExtra("REBOOT", "reboot")
        applicationContext.startActivity(intent)
        killAppProcesses()
    }

    /**
     * 滚动顶部标签到指定位置
     * @param position 标签索引
     */
    fun scrollTopTab(position: Int) {
        // hsvTopTab may not be set yet. Out-of-range positions are ignored.
        if (::hsvTopTab.isInitialized && position >= 0) {
            if (position < llTopTab.childCount) {
                // Posting runs the scroll after the pending layout pass, so the tab views have
                // their positions.
                hsvTopTab.post {
                    scrollTopTabTo(this, position)
                }
            }
        }
    }

    companion object {

        @JvmStatic
        fun start(context: Activity, isShowTvChannel: Boolean) {
            val intent = Intent(context, MainActivity::class.java)
            // CLEAR_TOP reuses an existing MainActivity in the task and removes the activities
            // above it.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            // Stored in the companion before starting, so the new or cleared-top instance can read
            // it. The value stays for the whole process until it is set again.
            this.isShowTvChannel = isShowTvChannel
            context.startActivity(intent)
        }

        @JvmStatic
        var isShowTvChannel = false
    }
}
