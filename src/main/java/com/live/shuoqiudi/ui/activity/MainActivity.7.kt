package com.live.shuoqiudi.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.thread.EventThread
import com.live.shuoqiudi.CoreApplicationLike
import com.live.shuoqiudi.R
import com.live.shuoqiudi.entity.CatEntry
import com.live.shuoqiudi.entity.MatchEntry
import com.live.shuoqiudi.event.EventFreshHomeMatchList
import com.live.shuoqiudi.event.EventHideHomeBottomNav
import com.live.shuoqiudi.http.async.PrivateChatHelper
import com.live.shuoqiudi.ui.ActivityBase
import com.live.shuoqiudi.ui.adapter.BallNotifyAdapter
import com.live.shuoqiudi.ui.fragment.FragmentMatchCatH5
import com.live.shuoqiudi.ui.fragment.FragmentWeb
import com.live.shuoqiudi.ui.fragment.SQDMovieFragment
import com.live.shuoqiudi.ui.fragment.TvFragment
import com.live.shuoqiudi.utils.FanYiUtils
import com.live.shuoqiudi.utils.ServiceXQ
import com.live.shuoqiudi.utils.SharedPreferencesUtil
import com.live.shuoqiudi.utils.SystemUtils
import com.live.shuoqiudi.utils.XQ
import com.live.shuoqiudi.websocket.MatchListWebSocketListener
import com.live.shuoqiudi.widget.MyBottomNavigationView
import com.live.shuoqiudi.widget.tablayout.MatchCenterBottomTabLayout
import com.renvovan.rainbowchat.bean.RosterElementEntity2
import com.renvovan.rainbowchat.logic.alarm.AlarmsFragment
import com.renvovan.rainbowchat.logic.alarm.impl.AlarmsViewModel
import com.renvovan.rainbowchat.logic.contact.FriendListFragment
import com.renvovan.rainbowchat.logic.main.loginimpl.LoginHelper
import com.renvovan.rainbowchat.m.YYIMManager
import com.renvovan.rainbowchat.network.http.DomainResolver
import java.util.Locale
import java.util.Observer
import okhttp3.WebSocket
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

@SuppressLint("all")
class  MainActivity : ActivityBase(), MatchListWebSocketListener.disConnectListener {
    private var currentTabIndex = 0
    private var handler: Handler = Handler()
    private lateinit var hsvTopTab: HorizontalScrollView
    private lateinit var llTopTab: LinearLayout
    private val catEntries = mutableListOf<CatEntry>()
    private var fragments: MutableList<Fragment> = ArrayList()
    private var matchCatFragment: FragmentMatchCatH5? = null
    lateinit var refreshLayout: RelativeLayout


    /**
     * Builds the four fixed tabs, then one tab per entry in catEntries. A title and its fragment
     * are always added together, so tabTitles and fragments keep the same length and index.
     */
    fun setupTabs() {
        var localTabTitles = mutableListOf(
            FanYiUtils.translate("index_hot",getResources().getString(R.string.trend)),
            FanYiUtils.translate( "index_football",getResources().getString(R.string.football)),
            FanYiUtils.translate( "index_basketball",getResources().getString(R.string.basketball)),
            FanYiUtils.translate( "index_matchResult",getResources().getString(R.string.race_result))
        )
        if(FanYiUtils.isEnabled()) {
            val ivLeft = findViewById<ImageView>(R.id.iv_left)
            tabTitles = arrayOf(
                FanYiUtils.translate( "index_hot",getResources().getString(R.string.trend)),
                FanYiUtils.translate( "index_football",getResources().getString(R.string.football)),

                FanYiUtils.translate( "index_matchResult",getResources().getString(R.string.race_result))
            )
        }
        fragments.clear()
        // 默认四个 tab
        matchCatFragment = FragmentMatchCatH5.newInstance(0)
        fragments.add(matchCatFragment!!) // 热门
        fragments.add(FragmentMatchCatH5.newInstance(1)) // 足球
        fragments.add(FragmentMatchCatH5.newInstance(2)) // 篮球
        // The argument here is 4 although this is the fourth tab (position 3), so the newInstance
        // argument is not the tab position.
        fragments.add(FragmentMatchCatH5.newInstance(4)) // 赛果

        for (entry in catEntries) {
            // Uses name_zh unless it is null or empty, then falls back to name. An entry with
            // neither gets no tab and no fragment.
            val title = entry.name_zh?.takeIf { it.isNotEmpty() } ?: entry.name
            if (title.isNullOrEmpty()) continue
            localTabTitles.add(title.toString())

            val fragment = if (isWorldCupLeague(entry)) {
                FragmentWeb.newInstance("worldcup")
            } else {
                FragmentMatchCatH5.newLeagueInstance(entry)
            }
            fragments.add(fragment!!)
        }
        // This replaces any value assigned in the FanYiUtils branch above, so the titles always
        // come from localTabTitles.
        tabTitles = localTabTitles.toTypedArray()
        // If catEntries shrank, the old index could point past the end. For example, an index of 6
        // with only 5 titles is reset to 0.
        if (currentTabIndex >= tabTitles.size) currentTabIndex = 0
        refreshTopTabs()
    }

     /**
      * Inflated with no parent, so the root's own layout params from the item layout are not
      * applied. The TextView's params come from its parent inside the item, and changing them
      * before attach takes effect at layout.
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
            // Only inflating the selected tab resets the strip's left margin to 0. llTopTab must
            // sit in a FrameLayout, or this cast throws.
            val params = llTopTab.layoutParams as FrameLayout.LayoutParams
            params.leftMargin = 0
            llTopTab.layoutParams = params
        } else {
            tvTitle.setTextColor(Color.parseColor("#666666"))
            val paddingHorizontal = SystemUtils.dp2px(this,6f)
            tvTitle.setPadding(paddingHorizontal, 0, paddingHorizontal, 0)
        }
        tabView.setOnClickListener {
            onTopTabClicked(this@MainActivity, position, tvTitle, it)
        }
        return tabView
    }
    private lateinit var tabTitles: Array<String> // 顶部 Tab 命名
    private lateinit var bottomTabLayout: MatchCenterBottomTabLayout
    private lateinit var rlFabu: RelativeLayout
    private lateinit var llTopTitle: LinearLayout
    private  var currentFragment: Fragment? = null
    private var webSocket: WebSocket? = null
    private lateinit var matchBottomTabLayout: MatchCenterBottomTabLayout
    private var lastSelectedTab = 0
    private lateinit var ballNotifyAdapter: BallNotifyAdapter
    private lateinit var btnHomeTopMessage: ImageButton
    private lateinit var rvNotify: RecyclerView
    private lateinit var rlShare: RelativeLayout

    private var retryCount = 0
    private var alarmsViewModel: AlarmsViewModel? = null // 消息红点ViewModel
    private var alarmsFragment: AlarmsFragment? = null
    private var movieFragment: SQDMovieFragment? = null
    private var friendListFragment: FriendListFragment? = null
    private var tvFragment: TvFragment? = null
    private lateinit var btnMore: ImageButton
    private lateinit var bottomNavigationView:MyBottomNavigationView
    private var currentNavItemId = 0
    /**
     * Shows only the newest notification, because the list is cleared before each add. Every event
     * posts its own removal 5000 ms later, and earlier removals are not cancelled.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)//推送跟球通知
    fun footBallNotifyEvent(info: MatchEntry?) {
        Timber.d("footBallNotifyEvent")
        if (info != null) {
            ballNotifyAdapter.data.clear()
            ballNotifyAdapter.addData(info)
            if (ballNotifyAdapter.data.size>0) {
                rvNotify.visibility = View.VISIBLE
                rvNotify.postDelayed({ removeFirstNotify(this@MainActivity) }, 5000)
            }else{
                rvNotify.visibility = View.GONE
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
            // Opening chat directly skips initIm and the unread-alarm loading.
            showChatTab()
        }
        // 不需要立即跳转到会话界面
        else{
            // 初始化IM服务器连接
            YYIMManager.getInstance().initIm()

            observeAlarms()
            alarmsViewModel?.loadAlarmsUnread()
            // alarmsFragment为null说明还没实例化，在此实例化
            if(alarmsFragment == null) {
                createAlarmsFragment()
            }
        }

        // 如果已经获得IM域名就开始连接
        if(CoreApplicationLike.isGetImDomainCompleted()) {
            if(ServiceXQ.getInstance().isLoggedIn()) {
                // 发事件出去，表示可从APP后台获取App列表数据了
                EventBus.getDefault().post("refresh_app_list")
                loginIm(null)
            } else {
                PrivateChatHelper.visitorAutoLogin(this) { observable, o ->                       //当前没有登录，以游客身份自动登录一次
                    onGuestSocketConnected(this@MainActivity, observable, o)
                }
            }
        }
        // 否则需要先获取IM域名
        else {
            // Resolution runs in lifecycleScope, so it is cancelled when the activity is
            // destroyed. On failure only emptyCallback runs.
            DomainResolver.startDomainResolution(this, lifecycleScope, {
                onImDomainReady(this@MainActivity, isToChat,  it)
            }, {
                emptyCallback()
            })
        }
    }





    @Subscribe(thread = EventThread.MAIN_THREAD)
    fun hideHomeBottomNav(event: EventHideHomeBottomNav) {
        // The nav bar can be hidden only while a FragmentWeb is current. refreshLayout and rlShare
        // are hidden either way, and other fragments always get the nav bar back.
        if(currentFragment is FragmentWeb){
            if (event.isHide) {
                bottomNavigationView.visibility = View.GONE
                refreshLayout.visibility=View.GONE
                rlShare.visibility=View.GONE
            } else {
                bottomNavigationView.visibility = View.VISIBLE
                refreshLayout.visibility=View.GONE
                rlShare.visibility=View.GONE
            }
        }else{
            bottomNavigationView.visibility = View.VISIBLE
        }
    }
    fun openWelfareChat() {
        try {
            ToastUtils.showShort(R.string.app_i18n_0299)
            // A new guest login is needed when there is no offline message holder, or when a
            // logged-out user's visitor session has expired. Otherwise the UID is requested at
            // once.
            if(YYIMManager.getInstance().getOfflineMsgs() == null
                || (!ServiceXQ.getInstance().isLoggedIn() && PrivateChatHelper.isVisitorLoginExpired())){
                PrivateChatHelper.visitorAutoLogin(this){ observable, o ->
                    openBonusPrivateChat(this@MainActivity, observable, o)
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
            PrivateChatHelper.requestPrivateChatUid(this) { observable, o ->
                refreshBonusFriends(this@MainActivity, observable, o)
            }
        } catch (e: Exception ) {
            Timber.e(e, "获取福利专员UID异常")
            resetMessageButton()
        }
    }

    /**
     * Expects {"data":{"liveList":[...],"finishList":[...]}}. A missing key throws JSONException,
     * which is logged and dropped. Only JSONException is caught.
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

            // The live list is posted before the finish list, as two separate events. An empty
            // list posts nothing.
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

    override fun onDisconnected() {
        Timber.e( "reconnect 需要重连"  )
        if (handler != null) {
            // An open socket is asked for the list again as "1-" plus the saved type. A saved type
            // of 2 sends "1-2", and none saved sends "1-0".
            if (webSocket!=null){
                var footMatchType = SharedPreferencesUtil.getIntWithDefault(
                        XQ.getApp().applicationContext, "FATHER_MATCH_TYPE", 0)
                webSocket!!.send("1-" + footMatchType)
                Timber.e( "mSocket不为空 发送请求"  )
            }else{
                // With no socket, a full reconnect is tried 15000 ms later.
                Handler().postDelayed({ connectMatchSocket(this)}, 15000)
            }
        }
    }

    fun getCurrentLocale(context: Context): Locale? {
        // configuration.locales needs API 24 or later.
        return context.resources.configuration.locales[0]
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 22 && resultCode == RESULT_OK) {
            data?.getIntExtra("clickTag", 0)
        } else if (requestCode == 882 && resultCode == RESULT_OK) {
            // Switches to the first nav item only when the result carries clickTag 1.
            if (data != null && data.getIntExtra("clickTag", 0) == 1) {
                bottomNavigationView.selectedItemId = R.id.nav_item1
            }
        } else if (requestCode == 77 && resultCode == RESULT_OK) {
            bottomTabLayout.visibility = View.GONE
            refreshLayout.visibility = View.GONE
            rlFabu.visibility = View.GONE
            llTopTitle.visibility = View.VISIBLE
            rlFabu.visibility = View.VISIBLE
        } else if (requestCode == 9 && resultCode == RESULT_OK) {
            if (data != null) {
                // userInfo is a JSON form of RosterElementEntity2. An empty or missing extra skips
                // the login.
                val userInfo = data.getStringExtra("userInfo")
                if (!TextUtils.isEmpty(userInfo)) {
                    // 用返回的用户信息重新登录IM
                    val entity = GsonUtils.fromJson(userInfo, RosterElementEntity2::class.java)
                    // The IM is initialised and the local user set before doLogin, which uses the
                    // same entity's uid and token.
                    YYIMManager.getInstance().initIm()
                    YYIMManager.getInstance().setLocalUserInfo(entity)
                    val observer = Observer { observable, o ->
                        onUserLoginResult(this@MainActivity, observable, o)
                    }
                    LoginHelper.doLogin(this, entity.user_uid, entity.token, observer)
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
}
