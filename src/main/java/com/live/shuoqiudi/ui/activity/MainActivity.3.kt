package com.live.shuoqiudi.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.live.shuoqiudi.CoreApplicationLike
import com.live.shuoqiudi.R
import com.live.shuoqiudi.event.EventLoginSuccess
import com.live.shuoqiudi.http.async.PrivateChatHelper
import com.live.shuoqiudi.ui.ActivityBase
import com.live.shuoqiudi.ui.adapter.BallNotifyAdapter
import com.live.shuoqiudi.ui.dialog.BonusDialog
import com.live.shuoqiudi.ui.fragment.FragmentMatchCatH5
import com.live.shuoqiudi.ui.fragment.FragmentWeb
import com.live.shuoqiudi.ui.fragment.SQDMovieFragment
import com.live.shuoqiudi.ui.fragment.TvFragment
import com.live.shuoqiudi.utils.FanYiUtils
import com.live.shuoqiudi.utils.ServiceXQ
import com.live.shuoqiudi.utils.SystemUtils
import com.live.shuoqiudi.utils.XQ
import com.live.shuoqiudi.websocket.MatchListWebSocketListener
import com.live.shuoqiudi.widget.MyBottomNavigationView
import com.live.shuoqiudi.widget.tablayout.MatchCenterBottomTabLayout
import com.renvovan.rainbowchat.MyApplication
import com.renvovan.rainbowchat.logic.alarm.AlarmsFragment
import com.renvovan.rainbowchat.logic.alarm.impl.AlarmsViewModel
import com.renvovan.rainbowchat.logic.contact.FriendListFragment
import com.renvovan.rainbowchat.logic.main.mainimpl.NavigationBageViewWrapper
import com.renvovan.rainbowchat.logic.sns_group.GroupsFragment
import com.renvovan.rainbowchat.m.YYIMEventManager
import com.renvovan.rainbowchat.m.YYIMManager
import com.renvovan.rainbowchat.network.http.async.QueryGroupRedPakNoticeInfo
import com.renvovan.rainbowchat.utils.AppletUtils
import com.renvovan.rainbowchat.utils.IntentFactory
import com.renvovan.rainbowchat.utils.PreferencesToolkits
import com.renvovan.rainbowchat.utils.ToolKits
import com.renvovan.rainbowchat.utils.sdk.SdkNavigator
import java.util.Observable
import java.util.Observer
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

@SuppressLint("all")
class MainActivity : ActivityBase(), MatchListWebSocketListener.disConnectListener {
    var countdownId: Long = 0

    lateinit var tabTitles: Array<String>
    var isDrawerOpen = false
    lateinit var ballNotifyAdapter: BallNotifyAdapter
    var webSocket: WebSocket?=null  //建立 websocket 连接
    /**
     * Store the current Tab Item index
     */
    var currentTabIndex : Int =0
    var request:Request?=null
    var webSocketListener: MatchListWebSocketListener?=null
    var httpClient:OkHttpClient?=null



    var lastChatUserId: String? = null

    var alarmsViewModel: AlarmsViewModel? = null

    ///////顶部
    lateinit var rl_share: RelativeLayout
    lateinit var rvNotify: RecyclerView

    // 底部横向Tab
    lateinit var bottomTabLayout: MatchCenterBottomTabLayout
    lateinit var bottomAboveTabLayout: MatchCenterBottomTabLayout


    var lastSelectedTab = 0


    // Fragment
    var matchCatFragment: FragmentMatchCatH5? = null
    var alarmsFragment: AlarmsFragment? = null
    var movieFragment: SQDMovieFragment? = null
    var tvFragment: TvFragment? = null
    var webFragment: FragmentWeb? = null
    var currentFragment: Fragment? = null

    var friendListFragment: FriendListFragment? = null
    var groupsFragment: GroupsFragment? = null

    lateinit var fragmentContainer: FrameLayout


    lateinit var bottomNavigationView: MyBottomNavigationView

    var badgeWrapper: NavigationBageViewWrapper? = null
    var currentNavItemId: Int = 0
    var currentMenuId: Int = 0
    lateinit var tvToLogin: TextView
    lateinit var hsvTopTab: HorizontalScrollView
    lateinit var llTopTab: LinearLayout

    lateinit var btnMore: ImageButton
    lateinit var ivRightLang: ImageView
    lateinit var btnHomeTopMessage: ImageButton
    var fragments: List<Fragment> = ArrayList()
    var defaultToHot = false


    // 计时任务结束时，只处理当前记录的任务
    private fun onCountdownFinished(taskId: Long) {
        if (countdownId == taskId) {
            resetMessageButton()
        }
    }

    private fun clearMessageBadge() {
        badgeWrapper?.setBadgeCount(0)
        PreferencesToolkits.clearPrivateUnreadMap(this)
        refreshMessageBadge()
    }

    private fun initTabTitles() {
        tabTitles =
            arrayOf(FanYiUtils.translate("index_hot",resources.getString(R.string.trend)),
                FanYiUtils.translate("index_football", resources.getString(R.string.football)),
                FanYiUtils.translate("index_matchResult", resources.getString(R.string.race_result)))
    }

    private fun onLoginSuccessEvent(event: EventLoginSuccess, o: Observable?, arg: Any?) {
        createAlarmsFragment()
        YYIMManager.getImClientManager().onUserLoggedIn()
        observeAlarms()
        alarmsViewModel?.initLiveData()

        updateTabBadge(0)
        PreferencesToolkits.clearPrivateUnreadMap(this@MainActivity)
        refreshMessageBadge()
        YYIMManager.setVisitorMode(false)
        loginIm { o1, arg2 ->
           onLoginSuccessRefresh(event,o1,arg2)
        }
    }

    private fun onLoginSuccessRefresh(event: EventLoginSuccess, o1: Observable?, arg2: Any?) {
        if (currentMenuId == R.id.nav_item2) {
            showChatTab()
        }
        doAfterLogin(event, event.isLoginFromChatAlarmsActivity)
    }

    private fun reloadAlarms() {
        observeAlarms()
        alarmsViewModel?.loadAlarmsDataOnce()
        alarmsViewModel?.loadAlarmsUnread()
    }

    private fun queryGroupRedPakNotice() {
        QueryGroupRedPakNoticeInfo(this).start()
    }

    private fun selectBallTab() {
        bottomNavigationView.selectedItemId = R.id.nav_item2
    }

    private fun showBonusDialog() {
        BonusDialog.show(this)
    }

    private fun onImLoginSuccess(o: Observer?, arg: Observable?, data: Any?) {
        reloadAlarms()
        PrivateChatHelper.resetImSession(this)
        refreshMessageBadge()
        YYIMManager.setVisitorMode(false)
        o?.update(null, null)
    }

    private fun onGuestSocketConnected(arg: Observable?, data: Any?) {
        reloadAlarms()
        Timber.d("游客登录 im socket 成功")
    }

    private fun refreshCurrentTab(toChat: Boolean) {
        val selectedId = bottomNavigationView.selectedItemId
        val shouldLoginForChat = toChat && selectedId == R.id.nav_item2
        initImAndLoad(shouldLoginForChat)
    }

    private fun onImDomainReady(toChat: Boolean, domain: String) {
        CoreApplicationLike.setIsGetImDomainCompleted(true)
        EventBus.getDefault().post("refresh_my_center")
        runOnUiThread { refreshCurrentTab(toChat) }
    }

    private fun setupAfterCreate(activity: MainActivity, savedInstanceState: Bundle?) {
        activity.initView(savedInstanceState)
        activity.initListener()
    }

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

    private fun refreshOnUpdate(o: Observable?, arg: Any?) {
        showChatTab()
    }

    private fun navigateToWelfareChat(o: Observable?, arg: Any?) {
        try {
            SdkNavigator.navigate(this)
            openWelfareChatByUid()
        } catch (e: Exception) {
            Timber.e(e, "\u6253\u5f00\u798f\u5229\u4e13\u5458\u79c1\u4fe1\u5f02\u5e38")
            resetMessageButton()
        }
    }

    private fun refreshWelfareFriends(o: Observable?, arg: Any?) {
        try {
            PrivateChatHelper.refreshFriendList(this) { o1, arg1 -> startWelfareChat(o1, arg1) }
        } catch (e: Exception) {
            Timber.e(e, "\u5237\u65b0\u798f\u5229\u4e13\u5458\u597d\u53cb\u5217\u8868\u5f02\u5e38")
            resetMessageButton()
        }
    }

    private fun removeFirstNotify() {
        ballNotifyAdapter.removeAt(0)
        if (ballNotifyAdapter.data.size == 0) {
            rvNotify.visibility = View.GONE
        }
    }

    private fun startWelfareChat(o: Observable?, arg: Any?) {
        try {
            val uid = YYIMManager.getImClientManager().getWelfareUid()
            if (uid.isNullOrEmpty()) {
                ToastUtils.showShort(R.string.app_i18n_1180)
                resetMessageButton()
                return
            }
            PreferencesToolkits.clearPrivateUnread(this, uid)
            refreshMessageBadge()
            lastChatUserId = uid
            startActivity(IntentFactory.createChatIntent(this, uid, true, System.currentTimeMillis()))
            resetMessageButton()
        } catch (e: Exception) {
            Timber.e(e, "\u6253\u5f00\u798f\u5229\u4e13\u5458\u79c1\u4fe1\u5f02\u5e38")
            resetMessageButton()
        }
    }

    private fun syncPrivateUnread() {
        try {
            PrivateChatHelper.loadPrivateUnread(this) { _, _ -> refreshMessageBadge() }
        } catch (e: Exception) {
            // 同步失败时忽略
        }
    }

    private fun replaceWebSocket() {
        webSocket = httpClient!!.newWebSocket(request!!, webSocketListener!!)
        Timber.e("mSocket\u4e3a\u7a7a \u65b0\u5efamSocket\u5bf9\u8c61")
    }

    private fun initListener() {
        tvToLogin.setOnClickListener { onLoginClick(it) }

        ivRightLang.setOnClickListener { showLangDialog(this,it) }



        bottomNavigationView.setOnItemSelectedListener { item -> onNavItemSelected(this,item) }



    }


    private fun onTopTabClicked(i: Int,tvTab:TextView,container:View) {
        val changed = currentTabIndex != i
        currentTabIndex = i
        scrollTopTabTo(i)
        // 视觉选中效果
        for (j in 0 until llTopTab.childCount) {
            val child = llTopTab.getChildAt(j)
            val tv = child.findViewById<TextView>(R.id.tv_item_tab)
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

        val f = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        if (f is FragmentMatchCatH5) {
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

        if (fragments[i] == friendListFragment){
            if (ServiceXQ.getInstance().isLoggedIn){
                rl_share.visibility = View.GONE
            }
        }else if (fragments[i] == groupsFragment){
            try {
                if (ServiceXQ.getInstance().isLoggedIn && ToolKits.isAdmin()) {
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

    companion object {

        fun startWithFlags(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)

            // 设置applet运行状态
            YYIMEventManager.setAppletRunning()

            // 设置主页应用为当前应用
            val mainApplet = YYIMEventManager.findApplet("212", AppletUtils.getApplets())
            if (mainApplet != null) {
                MyApplication.cacheApplet(mainApplet)
                MyApplication.webViewCount = 0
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

    }

}
