/*
 * Shows a match's intelligence tab. After the base class calls lazyInit, or on pull-to-refresh, it
 * loads the match's tab info through ApiLoader, converts it with Gson into MatchIntelligenceData
 * and caches it in intelligenceData. showData then redraws every section from that cache: a
 * collapsible list of items with star 5 or more, a star 0..4 list filtered by side, a
 * recent-insight section that switches between a combined card and two per-team groups, and a
 * two-page radar pager fed from the 10- or 20-match maps. Which belong number means home or away
 * depends on the sport, so all side filtering goes through getHomeBelong and getAwayBelong. Views
 * are bound in onViewCreated before any data arrives, and every update helper reaches views
 * through null-safe calls.
 */
package com.live.shuoqiudi.ui.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.live.shuoqiudi.R
import com.live.shuoqiudi.entity.IntelligenceItem
import com.live.shuoqiudi.entity.MatchEntry
import com.live.shuoqiudi.entity.MatchIntelligenceData
import com.live.shuoqiudi.http.ApiLoader
import com.live.shuoqiudi.ui.adapter.IntelligenceCardAdapter
import com.live.shuoqiudi.ui.adapter.IntelligenceInsightAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import timber.log.Timber

/**
 * Implements OnRefreshListener itself, so the SmartRefreshLayout calls back into onRefresh, which
 * uses the same fetch path as the first lazy load.
 */
class FragmentIntelligence : FragmentBase(), OnRefreshListener {
    private var refreshLayout: SmartRefreshLayout? = null
    private var emptyView: View? = null
    private var contentView: View? = null
    private var secretRecycler: RecyclerView? = null
    private var intelligenceRecycler: RecyclerView? = null
    private var recentInsightRecycler: RecyclerView? = null
    private var recentSegmentView: View? = null  // ll_recent_team_segment
    private var recentInsightCard: View? = null     // cv_recent_insight_card（全部模式容器）
    private var filterAllTab: TextView? = null
    private var filterHomeTab: TextView? = null
    private var filterNeutralTab: TextView? = null
    private var filterAwayTab: TextView? = null
    private var secretMoreLayout: View? = null
    private var secretMoreText: TextView? = null
    private var secretMoreArrow: ImageView? = null
    private var intelligenceMoreLayout: View? = null
    private var intelligenceMoreText: TextView? = null
    private var intelligenceMoreArrow: ImageView? = null
    /**
     * Selected side filter: 0 all, 1 home, 2 neutral, 3 away, matching the tab order in
     * bindFilterClicks and the branches in updateIntelligenceList.
     */
    private var filterIndex = 0
    /**
     * Whether the star list shows all its items or only the first; showData resets it to false.
     */
    private var starListExpanded = false
    /**
     * Whether the filtered list shows all its items or only two; reset by showData and by every
     * filter tab click.
     */
    private var listExpanded = false
    private var matchEntry: MatchEntry? = null
    /**
     * Last successfully parsed response; a later failed request leaves it as is, although the view
     * then switches to the empty state.
     */
    private var intelligenceData: MatchIntelligenceData? = null

    private var recentCount = 10  // 10场 or 20场

    /**
     * Both card adapters get the same logo pair in showData; they differ only by the constructor
     * flag.
     */
    private val secretAdapter = IntelligenceCardAdapter(true)
    private val intelligenceAdapter = IntelligenceCardAdapter(false)
    private val recentInsightAdapter = IntelligenceInsightAdapter()

    private var homeTeamTab: View? = null
    private var awayTeamTab: View? = null

private var homeInsightGroup: View? = null
    private var awayInsightGroup: View? = null
    private var homeInsightLogo: ImageView? = null
    private var homeInsightName: TextView? = null
    private var awayInsightLogo: ImageView? = null
    private var awayInsightName: TextView? = null
    /**
     * Adapters for the per-team groups used in single mode of updateRecentList.
     */
    private val homeInsightAdapter = IntelligenceInsightAdapter()
    private val awayInsightAdapter = IntelligenceInsightAdapter()

    private var radarPager: ViewPager2? = null
    private var indicatorZero: View? = null
    private var indicatorOne: View? = null
    /**
     * Kept so updateRadarData can push new values straight into the two pages.
     */
    private var radarPageOne: FragmentRadarPage? = null
    private var radarPageTwo: FragmentRadarPage? = null
    private var recentGamesToggle: View? = null
    private var recentTenText: TextView? = null
    private var recentTwentyText: TextView? = null

    companion object {
        const val ARG_ENTRY = "entry"
        /**
         * Only items whose tag is in this set count for the recent-insight section, through
         * hasValidTag.
         */
        private val VALID_TAGS = setOf(5, 7, 10, 13, 14)
        private const val BELONG_HOME = 1
        private const val BELONG_AWAY = 2
        /**
         * Stars accepted by filterByStar; items with star 5 or more go to the secret list instead,
         * so an item with a negative star appears in neither list.
         */
        private val STAR_RANGE = 0..4

        // 雷达图标签及对应数据键（足球/篮球，第一页/第二页）
        val FOOTBALL_PRIMARY_LABELS = arrayOf("控球", "积分", "胜率", "交锋", "防守", "进攻")
        /**
         * Each key array is index-aligned with the label array above it: toValues reads values in
         * key order and the radar page gets them together with the labels in the same order, so
         * both arrays must keep six entries in matching order.
         */
        val FOOTBALL_PRIMARY_KEYS = arrayOf("ball_control", "score", "victory", "vs_victory", "defend", "attack")
        val FOOTBALL_SECONDARY_LABELS = arrayOf("大率", "角球", "赢率", "输率", "罚牌", "小率")
        val FOOTBALL_SECONDARY_KEYS = arrayOf("max", "corner_kick", "win", "lose", "penalty", "min")
        val BASKETBALL_PRIMARY_LABELS = arrayOf("篮板", "胜率", "投篮", "交锋", "得分", "助攻")
        val BASKETBALL_PRIMARY_KEYS = arrayOf("rebound", "victory", "shooting", "vs_victory", "score", "assists")
        val BASKETBALL_SECONDARY_LABELS = arrayOf("大率", "赢率", "单率", "双率", "输率", "小率")
        val BASKETBALL_SECONDARY_KEYS = arrayOf("max", "win", "one", "double", "lose", "min")

        @JvmStatic
        fun newInstance(entry: MatchEntry): FragmentIntelligence {
            val fragment = FragmentIntelligence()
            val args = Bundle()
            args.putSerializable(ARG_ENTRY, entry)
            fragment.arguments = args
            return fragment
        }
    }

    /** 判断是否足球（type=1 为足球，其他为篮球） */
    private fun isFootball(): Boolean = (matchEntry?.type ?: 1) == 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument leaves matchEntry null, which later makes fetchData show the empty
        // state without a request.
        arguments?.let { args ->
            args.getSerializable(ARG_ENTRY)?.let { matchEntry = it as MatchEntry }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_intelligence, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
    }

    private fun bindViews(view: View) {
        refreshLayout = view.findViewById(R.id.smart_refresh)
        emptyView = view.findViewById(R.id.ll_empty)
        contentView = view.findViewById(R.id.ll_intelligence_content)

        // 列表层级
        val listView = view.findViewById<View>(R.id.include_intelligence_list)
        // The list section sits inside an included layout, so its children are looked up from that
        // include; if the include is absent, every field below stays null and the updaters do
        // nothing.
        secretRecycler = listView?.findViewById(R.id.rv_secret_items)
        secretRecycler?.layoutManager = LinearLayoutManager(context)
        secretRecycler?.adapter = secretAdapter
        intelligenceRecycler = listView?.findViewById(R.id.rv_intelligence_list)
        intelligenceRecycler?.layoutManager = LinearLayoutManager(context)
        intelligenceRecycler?.adapter = intelligenceAdapter
        filterAllTab = listView?.findViewById(R.id.tv_filter_all)
        filterHomeTab = listView?.findViewById(R.id.tv_filter_home)
        filterNeutralTab = listView?.findViewById(R.id.tv_filter_neutral)
        filterAwayTab = listView?.findViewById(R.id.tv_filter_away)
        secretMoreLayout = listView?.findViewById(R.id.ll_secret_more)
        secretMoreText = listView?.findViewById(R.id.tv_secret_more)
        secretMoreArrow = listView?.findViewById(R.id.iv_secret_more_arrow)
        intelligenceMoreLayout = listView?.findViewById(R.id.ll_intelligence_more)
        intelligenceMoreText = listView?.findViewById(R.id.tv_intelligence_more)
        intelligenceMoreArrow = listView?.findViewById(R.id.iv_intelligence_more_arrow)
        bindMoreClicks()

        // 近期情报数据层级
        val recentView = view.findViewById<View>(R.id.include_intelligence_recent_data)
        recentSegmentView = recentView?.findViewById(R.id.ll_recent_team_segment)
        homeTeamTab = recentView?.findViewById(R.id.ll_recent_team_home)
        awayTeamTab = recentView?.findViewById(R.id.ll_recent_team_away)
        recentInsightCard = recentView?.findViewById(R.id.cv_recent_insight_card)
        recentInsightRecycler = recentView?.findViewById(R.id.rv_recent_insight_list)
        recentInsightRecycler?.layoutManager = LinearLayoutManager(context)
        recentInsightRecycler?.adapter = recentInsightAdapter

        homeInsightGroup = recentView?.findViewById(R.id.cv_insight_home_group)
        awayInsightGroup = recentView?.findViewById(R.id.cv_insight_away_group)
        homeInsightLogo = recentView?.findViewById(R.id.iv_insight_home_logo)
        homeInsightName = recentView?.findViewById(R.id.tv_insight_home_name)
        awayInsightLogo = recentView?.findViewById(R.id.iv_insight_away_logo)
        awayInsightName = recentView?.findViewById(R.id.tv_insight_away_name)
        // The per-team recycler views are not kept in fields; only their adapters are used later.
        recentView?.findViewById<RecyclerView>(R.id.rv_insight_home_list)?.apply { layoutManager = LinearLayoutManager(this@FragmentIntelligence.context); adapter = homeInsightAdapter }
        recentView?.findViewById<RecyclerView>(R.id.rv_insight_away_list)?.apply { layoutManager = LinearLayoutManager(this@FragmentIntelligence.context); adapter = awayInsightAdapter }

        bindTeamClicks()
        bindFilterClicks()

        // 雷达图层级
        radarPager = view.findViewById(R.id.vp_radar)
        indicatorZero = view.findViewById(R.id.v_indicator_0)
        indicatorOne = view.findViewById(R.id.v_indicator_1)
        recentGamesToggle = view.findViewById(R.id.ll_recent_games_toggle)
        recentTenText = view.findViewById(R.id.tv_recent_toggle_10)
        recentTwentyText = view.findViewById(R.id.tv_recent_toggle_20)
        // Paints the 10/20 toggle for the initial recentCount before wiring its clicks.
        setupRecentToggle()

        refreshLayout?.setOnRefreshListener(this)

        // The empty text is the intelligence string prefixed with 暂无, falling back to another
        // resource string when there is no context.
        emptyView?.findViewById<TextView>(R.id.tv_empty)?.text = context?.getString(R.string.intelligence)?.let { "暂无$it" } ?: getString(R.string.app_i18n_0337)

        // The pager is built before data arrives, so its pages start with zero values and are
        // later updated in place by updateRadarData.
        setupRadarPager()
        // Names and logos come from matchEntry alone, so they can show before the request
        // finishes.
        bindTeamNames(view)
    }

    private fun bindFilterClicks() {
        val tabs = listOf(filterAllTab, filterHomeTab, filterNeutralTab, filterAwayTab)
        // The index passed to each listener is the tab's position in this list, which becomes
        // filterIndex.
        tabs.forEachIndexed { index, tab ->
            tab?.setOnClickListener { onFilterTabClick(index, it) }
        }
    }

    private fun onFilterTabClick(index: Int, view: View?) {
        filterIndex = index
        // A new filter always starts collapsed, so at most two items show until the user expands
        // again.
        listExpanded = false
        updateFilterTabs()
        updateIntelligenceList()
    }

    private fun bindTeamClicks() {
        homeTeamTab?.setOnClickListener { onHomeTeamClick(it) }
        awayTeamTab?.setOnClickListener { onAwayTeamClick(it) }
    }

    private fun onHomeTeamClick(view: View?) {
        // switchBelong only changes the combined adapter's filter and the tab styling; nothing is
        // reloaded.
        switchBelong(this.getHomeBelong())
    }

    private fun onAwayTeamClick(view: View?) {
        switchBelong(this.getAwayBelong())
    }

    private fun setupRecentToggle() {
        updateRecentToggle()
        recentTenText?.setOnClickListener { onRecentTenClick(it) }
        recentTwentyText?.setOnClickListener { onRecentTwentyClick(it) }
    }

    private fun onRecentTenClick(view: View?) {
        // Tapping the option that is already selected does nothing, so no redundant radar update
        // runs.
        if (recentCount != 10) {
            recentCount = 10
            updateRecentToggle()
            updateRadarData()
        }
    }

    private fun onRecentTwentyClick(view: View?) {
        if (recentCount != 20) {
            recentCount = 20
            updateRecentToggle()
            updateRadarData()
        }
    }

    /** 按当前选中的场次（10/20）刷新切换按钮样式 */
    private fun updateRecentToggle() {
        // The selected option gets the white thumb background and accent text; the other gets no
        // background and white text.
        if (recentCount == 10) {
            recentTenText?.setBackgroundResource(R.drawable.bg_intelligence_toggle_thumb_white)
            recentTenText?.setTextColor(Color.parseColor("#27C5C3"))
            recentTwentyText?.setBackgroundResource(0)
            recentTwentyText?.setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            recentTwentyText?.setBackgroundResource(R.drawable.bg_intelligence_toggle_thumb_white)
            recentTwentyText?.setTextColor(Color.parseColor("#27C5C3"))
            recentTenText?.setBackgroundResource(0)
            recentTenText?.setTextColor(Color.parseColor("#FFFFFF"))
        }
    }

    private fun fetchData() {
        // Falls back to id 0 for a missing entry or id, and to football for a missing type.
        val mid = matchEntry?.id ?: 0
        val type = matchEntry?.type ?: 1
        // Without a positive id no request is made, but the refresh state is still finished so a
        // pull-to-refresh does not stay in progress.
        if (mid <= 0) {
            refreshLayout?.finishRefresh(true)
            showEmpty()
            return
        }
        Timber.d("FragmentIntelligence getData mid=%s type=%s", mid, type)
        ApiLoader.getMatchDetailTabsInfo(mid, type)
            .subscribe({ resp ->
                if (!isAdded || view == null) return@subscribe
                refreshLayout?.finishRefresh(true)
                // Data that cannot be parsed is shown the same way as no data.
                val data = parseData(resp.data)
                if (data != null) {
                    intelligenceData = data
                    showData(data)
                } else {
                    showEmpty()
                }
            }, { t ->
                if (!isAdded || view == null) return@subscribe
                refreshLayout?.finishRefresh(true)
                showEmpty()
                Timber.e(t, "FragmentIntelligence 情报接口异常")
            })
    }

    private fun parseData(data: Any?): MatchIntelligenceData? {
        data ?: return null
        return try {
            // The payload may be a raw JSON string or an already deserialized object such as a
            // map; the latter is serialized back to JSON so one fromJson call can map either onto
            // MatchIntelligenceData.
            val json = if (data is String) data else Gson().toJson(data)
            Gson().fromJson(json, MatchIntelligenceData::class.java)
        } catch (e: Exception) {
            Timber.e(e, "parseIntelligenceData fail")
            null
        }
    }

    private fun showEmpty() {
        contentView?.visibility = View.GONE
        emptyView?.visibility = View.VISIBLE
    }

    /**
     * Pull-to-refresh and the base class's lazy init both go through fetchData.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) = fetchData()
    override fun lazyInit() = fetchData()

    private fun showData(data: MatchIntelligenceData) {
        emptyView?.visibility = View.GONE
        contentView?.visibility = View.VISIBLE
        val hteamLogo = matchEntry?.hteam_logo
        val ateamLogo = matchEntry?.ateam_logo
        // For football the home belong is 1, so the home slot gets hteam_logo; for basketball it
        // is 2, so the home slot gets ateam_logo and the away slot below gets hteam_logo.
        val homeLogo = if (getHomeBelong() == BELONG_HOME) hteamLogo else ateamLogo
        val awayLogo = if (getAwayBelong() == BELONG_AWAY) ateamLogo else hteamLogo
        secretAdapter.setLogoUrls(homeLogo, awayLogo)
        intelligenceAdapter.setLogoUrls(homeLogo, awayLogo)
        // Fresh data resets the filter and both expansions before redrawing; updateFilterTabs runs
        // after the reset so the All tab is painted as selected.
        filterIndex = 0
        starListExpanded = false
        listExpanded = false
        updateFilterTabs()
        updateFilterTexts()
        updateSecretList()
        updateIntelligenceList()
        updateRecentList()
        updateRadarData()
        view?.let { bindTeamNames(it) }
    }

    private fun updateFilterTabs() {
        listOf(filterAllTab, filterHomeTab, filterNeutralTab, filterAwayTab).forEachIndexed { index, tab ->
            if (index == filterIndex) {
                tab?.setBackgroundResource(R.drawable.bg_intelligence_filter_tab_selected)
                tab?.setTextColor(Color.parseColor("#27C5C3"))
            } else {
                tab?.setBackgroundResource(R.drawable.bg_intelligence_filter_tab_normal)
                tab?.setTextColor(Color.parseColor("#666666"))
            }
        }
    }

    private fun updateFilterTexts() {
        // Counts use the same star filter as updateIntelligenceList, so each tab's number equals
        // the size of the list it selects before the two-item collapse.
        val filtered = intelligenceData?.let { filterByStar(it) } ?: emptyList()
        val home = filtered.count { it.belong == getHomeBelong() }
        // Belong 0 is neutral for both sports.
        val neutral = filtered.count { it.belong == 0 }
        val away = filtered.count { it.belong == getAwayBelong() }
        // A null or blank team name falls back to a resource string.
        val homeName = matchEntry?.hteam_name?.takeIf { it.isNotBlank() } ?: getString(R.string.app_i18n_0211)
        val awayName = matchEntry?.ateam_name?.takeIf { it.isNotBlank() } ?: getString(R.string.app_i18n_0213)
        filterAllTab?.text = "全部(${filtered.size})"
        filterHomeTab?.text = "$homeName(${home})"
        filterNeutralTab?.text = "中立(${neutral})"
        filterAwayTab?.text = "$awayName(${away})"
    }

    private fun updateSecretList() {
        val allStarItems = intelligenceData?.list ?: emptyList()
        // Only items with star 5 or more are listed here, regardless of the side filter. Example:
        // three such items, collapsed, show one item and the label 查看更多(2).
        val starItems = allStarItems.filter { it.star >= 5 }
        val displayItems = if (starListExpanded) starItems else starItems.take(1)
        secretAdapter.submitList(displayItems)
        updateMoreLabel(secretMoreLayout, secretMoreText, secretMoreArrow, starItems.size, 1, starListExpanded)
    }

    private fun updateIntelligenceList() {
        val filtered = intelligenceData?.let { filterByStar(it) } ?: emptyList()
        // Example: for football, filterIndex 1 keeps belong 1; for basketball the same tab keeps
        // belong 2.
        val finalList = when (filterIndex) {
            1 -> filtered.filter { it.belong == getHomeBelong() }
            2 -> filtered.filter { it.belong == 0 }
            3 -> filtered.filter { it.belong == getAwayBelong() }
            else -> filtered
        }
        // Collapsed shows at most two items; updateMoreLabel gets the full size to decide whether
        // the more row appears.
        val displayItems = if (listExpanded) finalList else finalList.take(2)
        intelligenceAdapter.submitList(displayItems)
        updateMoreLabel(intelligenceMoreLayout, intelligenceMoreText, intelligenceMoreArrow, finalList.size, 2, listExpanded)
    }

    private fun updateMoreLabel(
        container: View?,
        label: TextView?,
        arrow: ImageView?,
        totalCount: Int,
        collapsedCount: Int,
        expanded: Boolean
    ) {
        // Example: 5 items with collapsedCount 2 give remaining 3 and the label 查看更多(3); with 2
        // items or fewer the row is hidden even while expanded, since there is nothing more to
        // show.
        val remaining = totalCount - collapsedCount
        if (remaining > 0) {
            container?.visibility = View.VISIBLE
            label?.text = if (expanded) getString(R.string.app_i18n_0338) else "查看更多(${remaining})"
            // The arrow turns 180 degrees while expanded and back to 0 when collapsed.
            arrow?.rotation = if (expanded) 180f else 0f
        } else {
            container?.visibility = View.GONE
        }
    }

    private fun toggleSecretExpanded(view: View?) {
        // Only the star list is redrawn, so the filtered list keeps its own expansion state.
        starListExpanded = !starListExpanded
        updateSecretList()
    }

    private fun toggleIntelligenceExpanded(view: View?) {

        listExpanded = !listExpanded
        updateIntelligenceList()
    }

    private fun bindMoreClicks() {
        secretMoreLayout?.setOnClickListener { toggleSecretExpanded(it) }
        intelligenceMoreLayout?.setOnClickListener { toggleIntelligenceExpanded(it) }
    }

    private fun filterByStar(data: MatchIntelligenceData): List<IntelligenceItem> {
        val list = data.list ?: emptyList()
        // A null list counts as empty.
        return list.filter { it.star in STAR_RANGE }
    }

    private fun updateRecentList() {
        val filtered = intelligenceData?.let { filterByStar(it) } ?: emptyList()
        // Recent insights need a tag from VALID_TAGS and a home or away belong, so neutral items
        // are dropped here.
        val displayable = filtered.filter { isDisplayable(it) }
        val homeItems = displayable.filter { it.belong == getHomeBelong() }
        val awayItems = displayable.filter { it.belong == getAwayBelong() }
        val belongThreshold = 2

        // Single mode applies when there is something to show and neither side has more than two
        // items. Example: home 2 and away 0 show only the home group; home 3 and away 1 switch to
        // the combined card with team tabs.
        val singleMode = displayable.isNotEmpty() && homeItems.size <= belongThreshold && awayItems.size <= belongThreshold

        if (singleMode) {
            // 单独展开模式：隐藏切换栏和全部卡片，显示两个独立模块
            recentSegmentView?.visibility = View.GONE
            recentInsightCard?.visibility = View.GONE
            if (homeItems.isNotEmpty()) {
                homeInsightGroup?.visibility = View.VISIBLE
                homeInsightAdapter.setItems(homeItems)
            } else {
                homeInsightGroup?.visibility = View.GONE
            }
            if (awayItems.isNotEmpty()) {
                awayInsightGroup?.visibility = View.VISIBLE
                awayInsightAdapter.setItems(awayItems)
            } else {
                awayInsightGroup?.visibility = View.GONE
            }
        } else {
            // 全部模式
            homeInsightGroup?.visibility = View.GONE
            awayInsightGroup?.visibility = View.GONE
            // With no displayable items at all, both the tab bar and the combined card are hidden,
            // so the section shows nothing.
            recentSegmentView?.visibility = if (displayable.isEmpty()) View.GONE else View.VISIBLE
            recentInsightCard?.visibility = if (displayable.isEmpty()) View.GONE else View.VISIBLE
            recentInsightAdapter.submitList(displayable)
            // Each redraw resets the combined card to the home side, whatever tab was selected
            // before.
            switchBelong(getHomeBelong())
        }
    }

    /** 获取主队 belong 值（足球=1, 篮球=2） */
    private fun getHomeBelong(): Int = if (isFootball()) BELONG_HOME else BELONG_AWAY
    /** 获取客队 belong 值 */
    private fun getAwayBelong(): Int = if (isFootball()) BELONG_AWAY else BELONG_HOME

    private fun isDisplayable(item: IntelligenceItem): Boolean {
        return hasValidTag(item) && (item.belong == getHomeBelong() || item.belong == getAwayBelong())
    }

    private fun hasValidTag(item: IntelligenceItem): Boolean = item.tag in VALID_TAGS

    private fun switchBelong(belong: Int) {
        // Sets the combined adapter's belongFilter and restyles the tabs; the list itself is not
        // resubmitted here.
        recentInsightAdapter.belongFilter = belong
        updateTeamTabs(belong)
    }

    private fun updateTeamTabs(activeBelong: Int) {
        val activeColor = Color.parseColor("#27C5C3")
        val inactiveColor = Color.parseColor("#666666")

        // The name views are looked up inside each tab; only their colour and weight change, while
        // the tab backgrounds mark the selection.
        val homeText = homeTeamTab?.findViewById<TextView>(R.id.tv_recent_team_home_name)
        val awayText = awayTeamTab?.findViewById<TextView>(R.id.tv_recent_team_away_name)

        // Any value other than the home belong styles the away tab as active.
        if (activeBelong == getHomeBelong()) {
            homeTeamTab?.setBackgroundResource(R.drawable.bg_intelligence_team_tab_selected)
            awayTeamTab?.setBackgroundResource(0)
            homeText?.setTextColor(activeColor)
            homeText?.setTypeface(null, Typeface.BOLD)
            awayText?.setTextColor(inactiveColor)
            awayText?.setTypeface(null, Typeface.NORMAL)
        } else {
            awayTeamTab?.setBackgroundResource(R.drawable.bg_intelligence_team_tab_selected)
            homeTeamTab?.setBackgroundResource(0)
            awayText?.setTextColor(activeColor)
            awayText?.setTypeface(null, Typeface.BOLD)
            homeText?.setTextColor(inactiveColor)
            homeText?.setTypeface(null, Typeface.NORMAL)
        }
    }

    private fun setupRadarPager() {
        // Without a pager in the layout no radar page is created, radarPageOne and radarPageTwo
        // stay null, and later updates are skipped.
        val vpRadar = radarPager ?: return

        // 初始：两页结构
        val dummy = FloatArray(6) { 0f }
        val dummyAway = FloatArray(6) { 0f }
        val labelsOne = if (isFootball()) FOOTBALL_PRIMARY_LABELS else BASKETBALL_PRIMARY_LABELS
        val labelsTwo = if (isFootball()) FOOTBALL_SECONDARY_LABELS else BASKETBALL_SECONDARY_LABELS
        // FragmentStateAdapter tags its fragments "f" plus the item id, which defaults to the
        // position; reusing a restored page found by that tag keeps the pager and these fields
        // pointing at the same instance after recreation.
        radarPageOne = childFragmentManager.findFragmentByTag("f0") as? FragmentRadarPage
            ?: FragmentRadarPage.newInstance(dummy, dummyAway, null, labelsOne, !isFootball())
        radarPageTwo = childFragmentManager.findFragmentByTag("f1") as? FragmentRadarPage
            ?: FragmentRadarPage.newInstance(dummy, dummyAway, null, labelsTwo, !isFootball())

        // Both references are non-null here because each was either found or just created.
        val pages = listOf(radarPageOne!!, radarPageTwo!!)
        vpRadar.adapter = RadarPagerAdapter(this, pages)

        val recyclerView = vpRadar.getChildAt(0) as? RecyclerView
        recyclerView?.setNestedScrollingEnabled(false)  // 禁用内部 RecyclerView 的嵌套滚动

        vpRadar.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateIndicator(position)
            }
        })

        // Paints the indicators for page 0 right away, without waiting for a page callback.
        updateIndicator(0)
    }

    /**
     * Only two indicators exist; a position other than 0 or 1 leaves both inactive.
     */
    private fun updateIndicator(position: Int) {
        indicatorZero?.setBackgroundResource(
            if (position == 0) R.drawable.bg_intelligence_page_indicator_active
            else R.drawable.bg_intelligence_page_indicator_inactive
        )
        indicatorOne?.setBackgroundResource(
            if (position == 1) R.drawable.bg_intelligence_page_indicator_active
            else R.drawable.bg_intelligence_page_indicator_inactive
        )
    }

    /** 更新队名显示 */
    private fun bindTeamNames(view: View) {
        val homeName = matchEntry?.hteam_name?.takeIf { it.isNotBlank() } ?: getString(R.string.app_i18n_0211)
        val awayName = matchEntry?.ateam_name?.takeIf { it.isNotBlank() } ?: getString(R.string.app_i18n_0213)

        // The same names go to the legend, the team tabs and the per-team groups.
        view.findViewById<TextView>(R.id.tv_recent_legend_home)?.text = homeName
        view.findViewById<TextView>(R.id.tv_recent_legend_away)?.text = awayName
        view.findViewById<TextView>(R.id.tv_recent_team_home_name)?.text = homeName
        view.findViewById<TextView>(R.id.tv_recent_team_away_name)?.text = awayName
        homeInsightName?.text = homeName
        awayInsightName?.text = awayName

        // Unlike the logo pair in showData, these are not swapped by sport: the home views always
        // get hteam_logo.
        val homeLogo = matchEntry?.hteam_logo
        val awayLogo = matchEntry?.ateam_logo

        // Tab 头像
        view.findViewById<ImageView>(R.id.iv_recent_team_home_logo)?.let { iv ->
            homeLogo?.takeIf { it.isNotBlank() }?.let { Glide.with(iv.context).load(it).into(iv) }
        }
        view.findViewById<ImageView>(R.id.iv_recent_team_away_logo)?.let { iv ->
            awayLogo?.takeIf { it.isNotBlank() }?.let { Glide.with(iv.context).load(it).into(iv) }
        }
        // InsightGroup 头像
        homeInsightLogo?.let { iv -> homeLogo?.takeIf { it.isNotBlank() }?.let { Glide.with(iv.context).load(it).into(iv) } }
        // A null or blank URL skips loading, so the image view keeps whatever it showed before.
        awayInsightLogo?.let { iv -> awayLogo?.takeIf { it.isNotBlank() }?.let { Glide.with(iv.context).load(it).into(iv) } }
    }

    /** 更新雷达图数据（从 MatchIntelligenceData 的 home/away 映射） */
    private fun updateRadarData() {
        // Without parsed data, or when both maps for the chosen count are empty, the pages keep
        // their previous values.
        val data = intelligenceData ?: return
        // recentCount picks the 10- or 20-match maps; a null map counts as empty.
        val homeMap = (if (recentCount == 10) data.home_10 else data.home_20) ?: emptyMap()
        val awayMap = (if (recentCount == 10) data.away_10 else data.away_20) ?: emptyMap()
        if (homeMap.isEmpty() && awayMap.isEmpty()) return

        val pLabels: Array<String>
        val pKeys: Array<String>
        val sLabels: Array<String>
        val sKeys: Array<String>
        if (isFootball()) {
            pLabels = FOOTBALL_PRIMARY_LABELS
            pKeys = FOOTBALL_PRIMARY_KEYS
            sLabels = FOOTBALL_SECONDARY_LABELS
            sKeys = FOOTBALL_SECONDARY_KEYS
        } else {
            pLabels = BASKETBALL_PRIMARY_LABELS
            pKeys = BASKETBALL_PRIMARY_KEYS
            sLabels = BASKETBALL_SECONDARY_LABELS
            sKeys = BASKETBALL_SECONDARY_KEYS
        }

        // 第一页雷达图
        val homePrimary = toValues(homeMap, pKeys)
        val awayPrimary = toValues(awayMap, pKeys)
        // Max values are taken per axis across both teams so the two polygons share one scale.
        val primaryMaxValues = computeMaxValues(homePrimary, awayPrimary)
        bindRadarPage(homePrimary, awayPrimary, primaryMaxValues, 0, pLabels)

        // 第二页雷达图
        val homeSecondary = toValues(homeMap, sKeys)
        val awaySecondary = toValues(awayMap, sKeys)
        val secondaryMaxValues = computeMaxValues(homeSecondary, awaySecondary)
        bindRadarPage(homeSecondary, awaySecondary, secondaryMaxValues, 1, sLabels)
    }

    /** Map → FloatArray，按 keys 顺序取值，缺失用 0 */
    private fun toValues(map: Map<String, Float>, keys: Array<String>): FloatArray =
        FloatArray(keys.size) { map[keys[it]] ?: 0f }

    /** 计算每项的 maxValue = max(home,away) * 1.2f，若 max<=0 则默认 1.0 */
    private fun computeMaxValues(home: FloatArray, away: FloatArray): FloatArray =
        FloatArray(home.size) { i ->
            val maxVal = maxOf(home[i], away[i])
            // Both arrays come from toValues with the same keys, so their lengths match. Example:
            // home 40 and away 60 give 72; if both are 0 or below, the axis uses 1.0 so no scale
            // is zero.
            if (maxVal <= 0f) 1.0f else maxVal * 1.2f
        }

    /** 将 radarData 传给指定页面的 FragmentRadarPage */
    private fun bindRadarPage(
        home: FloatArray,
        away: FloatArray,
        maxValues: FloatArray? = null,
        page: Int = 0,
        labels: Array<String>? = null
    ) {
        val isBasketball = !isFootball()
        // Page numbers other than 0 or 1 are ignored, as are pages that were never created.
        when (page) {
            0 -> radarPageOne?.updateData(home, away, maxValues, labels = labels)
            1 -> radarPageTwo?.updateData(home, away, maxValues, labels = labels)
        }
    }

    /** 雷达图页适配器，持有两页 FragmentRadarPage 引用以便 setData */
    private class RadarPagerAdapter(
        fragment: Fragment,
        private val pages: List<FragmentRadarPage>
    ) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = pages.size
        /**
         * Returns the prebuilt instances rather than new ones, so radarPageOne and radarPageTwo
         * are the pages actually shown.
         */
        override fun createFragment(position: Int) = pages[position]
    }
}
