/*
 * Fetches a list of video tags over HTTP and turns them into a row of tab titles in a
 * MagicIndicator. It shows a FragmentWeb page for the selected tag inside the tab_host_fragment
 * container. onInitView starts loadTabs, whose OkHttp callback stores the parsed tags in tabs and
 * then runs initData on the UI thread. initData opens the first tag's page and builds the
 * navigator, whose title taps go through switchFragment. switchFragment is the only writer of
 * currentFragment, which always points at the visible child page once one has been shown.
 */
package com.live.shuoqiudi.ui.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.GsonUtils
import com.live.shuoqiudi.R
import com.live.shuoqiudi.entity.VideoTabDataBean
import com.live.shuoqiudi.ui.adapter.CommonPageAdapter
import com.live.shuoqiudi.utils.SystemUtils
import com.live.shuoqiudi.utils.XQ
import com.live.shuoqiudi.widget.VideoPagerTitleView
import java.io.IOException
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class FragmentVideo : FragmentBase() {
    private lateinit var magicIndicator: MagicIndicator
    private lateinit var tabHostContainer: FrameLayout
    private lateinit var viewPager: ViewPager
    private lateinit var pageAdapter: CommonPageAdapter
    /**
     * Child fragment currently shown in tab_host_fragment. It stays null until the first page is
     * switched in, and while it is null switchFragment adds the page without hiding anything.
     */
    private var currentFragment: Fragment? = null
    /**
     * Tag list from the last accepted response. It is empty until then, which is the condition
     * ensureTabsLoaded tests.
     */
    private var tabs: List<VideoTabDataBean.DataBean> = ArrayList()
    private var fragments: MutableList<Fragment> = ArrayList()

    private fun initData() {
        fragments.clear()
        if (tabs.size > 0) {
            if (MAIN_TAB_ID == tabs[0].id) {
                switchFragment(currentFragment, FragmentWeb.newInstance("http://video.ballgame.example/"))
            } else {
                switchFragment(
                    currentFragment,
                    FragmentWeb.newInstance("http://video.ballgame.example/?tag=${tabs[0].id}")
                )
            }
        }

        val magicIndicator = findView(R.id.magic_indicator) as MagicIndicator
        // A new navigator is built on each call, so every reload rebuilds all titles from the
        // current tabs list.
        val commonNavigator = CommonNavigator(requireActivity())
        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return tabs.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val title = VideoPagerTitleView(context)
                title.normalColor = Color.parseColor("#999999")
                title.selectedColor = Color.WHITE
                title.textSize = 15f
                title.text = tabs[index].tagName
                title.setOnClickListener { v ->
                    viewPager.currentItem = index
                }
                // Each title is 30dp high with a 10dp left gap, both converted to pixels for this
                // context.
                val layoutParams =
                    FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, SystemUtils.dp2px(context, 30F))
                layoutParams.leftMargin = SystemUtils.dp2px(context, 10F)
                title.layoutParams = layoutParams

                // A tap marks this index as selected on the indicator and switches to a
                // FragmentWeb built for the tag, using the same URL rule as the first page in
                // initData.
                title.setOnClickListener { view ->
                    magicIndicator.onPageSelected(index)
                    if (MAIN_TAB_ID == tabs[index].id) {
                        switchFragment(currentFragment, FragmentWeb.newInstance("http://video.ballgame.example/"))
                    } else {
                        switchFragment(
                            currentFragment,
                            FragmentWeb.newInstance("http://video.ballgame.example/?tag=${tabs[index].id}")
                        )
                    }
                }
                return title
            }

            // Draws a line under the selected title; MODE_WRAP_CONTENT makes it only as wide as
            // the title's content.
            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                return indicator
            }
        }
        magicIndicator.navigator = commonNavigator
    }

    /**
     * Shows to in tab_host_fragment and records it as currentFragment. With no previous page it
     * only adds or shows to; otherwise it hides from in the same transaction. If to is already
     * current, nothing happens. Each switch goes on the back stack. commitAllowingStateLoss lets
     * the commit run even after the host's state has been saved, but that saved state will not
     * include the change.
     */
    private fun switchFragment(from: Fragment?, to: Fragment) {
        if (from == null) {
            currentFragment = to
            val transaction = childFragmentManager.beginTransaction()
            transaction.addToBackStack(null)
            // isAdded chooses between add and show, so a fragment that is already attached is
            // shown rather than added again.
            if (!to.isAdded) {
                transaction.add(R.id.tab_host_fragment, to).commitAllowingStateLoss()
            } else {
                transaction.show(to).commitAllowingStateLoss()
            }
        } else if (currentFragment != to) {
            currentFragment = to
            val transaction = childFragmentManager.beginTransaction()
            transaction.addToBackStack(null)
            if (!to.isAdded) {
                transaction.hide(from).add(R.id.tab_host_fragment, to).commitAllowingStateLoss()
            } else {
                transaction.hide(from).show(to).commitAllowingStateLoss();
            }
        }
    }

    /**
     * Looks up the indicator and the page container, then starts the tag request that eventually
     * fills the tabs.
     */
    override fun onInitView() {
        magicIndicator = findView(R.id.magic_indicator) as MagicIndicator
        tabHostContainer = findView(R.id.tab_host_fragment) as FrameLayout
        loadTabs()
    }

    /**
     * Sends an asynchronous GET for all tags. The callbacks run off the UI thread, so only parsing
     * happens there and the UI work is posted with runOnUiThread. The loading dialog is dismissed
     * on both failure and response, before any parsing.
     */
    fun loadTabs() {
        XQ.showLoadingDialog()
        val client = OkHttpClient()
        client.newCall(
            Request.Builder()
                .url("https://api.ballgame.example/video-app/api/tags/all")
                .build()
        ).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                XQ.dismissLoadingDialog()
            }

            override fun onResponse(call: Call, response: Response) {
                XQ.dismissLoadingDialog()
                try {
                    val body = response.body
                    body?.string()?.let {
                        // An empty body leaves tabs unchanged and builds no tabs.
                        if (TextUtils.isEmpty(it)) {
                            return@let
                        }
                        val tabDashboard = GsonUtils.fromJson(it, VideoTabDataBean::class.java)
                        // code is the status field inside the JSON, compared as the string 200,
                        // not the HTTP status. Any other value leaves tabs as it was.
                        if ("200" != tabDashboard.code) {
                            return@let
                        }
                        tabs = tabDashboard.data
                        // activity is null once the fragment is detached. In that case initData is
                        // skipped, although tabs already holds the new list.
                        activity?.runOnUiThread {
                            initData()
                        }
                    }
                } catch (e: Exception) {
                }
            }

        })
    }

    /**
     * Requests again only while tabs is empty, for example after a failed or rejected response. A
     * loaded list is kept as is.
     */
    fun ensureTabsLoaded() {
        if (tabs.size == 0) {
            loadTabs()
        }
    }

    /**
     * The inflated fragment_video layout must contain magic_indicator and tab_host_fragment, which
     * onInitView and switchFragment look up by id.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_video, container, false)
    }

    companion object {
        // Tab whose page is opened without a tag filter
        private const val MAIN_TAB_ID = "96fc0fe7140144cdb6b01d73d193d21a"
    }

}
