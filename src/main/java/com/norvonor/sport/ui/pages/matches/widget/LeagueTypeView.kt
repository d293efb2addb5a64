/*
 * Shows a horizontal strip of league tabs, built from a filtered subset of incoming league models.
 * updateLeagues keeps a model only when its sportId and leagueId appear in the hard-coded table
 * for the current platform identifier, and gives each kept league a fixed display name. It then
 * puts an "all" entry first, refreshes the CommonNavigator and restores the remembered choice
 * through updateLatestSelection. The navigator adapter reads leagueList directly, so the list must
 * be rebuilt before notifyDataSetChanged is called. Selection state lives in selectedPosition and
 * latestItems, which tab clicks, updateLatestSelection and reset all share, and it reaches the
 * owner only through onItemClick.
 */
package com.norvonor.sport.ui.pages.matches.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.runtime.extension.android.gone
import com.norvonor.runtime.extension.android.visible
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.data.LeagueType
import com.norvonor.sport.databinding.ViewSportTypeBinding
import com.norvonor.sport.ui.widget.indicator.AppNavigatorPagerIndicator
import com.bumptech.glide.Glide
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * JvmOverloads produces the (Context, AttributeSet) constructor that layout inflation calls. With
 * it the view can be declared in XML or created in code.
 */
class LeagueTypeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned only in init and only outside edit mode, so in a layout preview it stays
     * uninitialised.
     */
    lateinit var binding: ViewSportTypeBinding
    /**
     * Drives the indicator's highlight: handlePageSelected moves it with the duration and
     * interpolator set in initIndicator. No ViewPager is involved, so this helper is the only
     * thing that changes the indicator's selected page.
     */
    private val fragmentHelper = FragmentContainerHelper()
    /**
     * Created in initIndicator, which reset and updateLeagues depend on because both call
     * notifyDataSetChanged on it.
     */
    private lateinit var navigator: CommonNavigator
    /**
     * The tab index that a newly created title view treats as selected. It changes only through
     * selectPage and reset.
     */
    private var selectedPosition = 0
    var currentMarketTypeName: String? = null
    var marketType: String? = null

    var items = mutableListOf<LeagueUiModel>()
    /**
     * Backing data for the navigator adapter: getCount and getTitleView read it by index. After a
     * non-empty updateLeagues, index 0 holds the synthetic "all" entry and real leagues start at
     * 1.
     */
    var leagueList: MutableList<LeagueType> =
        mutableListOf<LeagueType>()

    /**
     * The league the user last chose, compared by sportId and leagueId after each rebuild, because
     * the LeagueType objects themselves are recreated. Null means nothing is remembered yet.
     */
    var latestItems: LeagueType? = null// 选中的赛事类型

    /**
     * Invoked with the tab index, then the league's sportId, then its leagueId, in that order. It
     * fires on tab clicks and when updateLatestSelection falls back to position 0.
     */
    internal var onItemClick: ((Int, marketTypeId: Int, name: String) -> Unit)? = null

    /**
     * Skipped in edit mode, so a layout preview neither inflates the binding nor builds the
     * navigator.
     */
    init {
        if (isInEditMode.not()) {
            binding = ViewSportTypeBinding.inflate(LayoutInflater.from(context), this, true)
            // Must run after inflate, because initIndicator attaches the navigator to
            // binding.indicatorSportType.
            initIndicator()
        }
    }

    /**
     * Copies sportId, leagueId and logo from the model but uses the given label in place of any
     * name on the model, so tab text comes from the table in updateLeagues. Entries are appended
     * in the order of the incoming items, so tab order follows the input order, not the order of
     * the table.
     */
    private fun addLeague(leagueUiModel: LeagueUiModel, leagueNmae: String) {
        leagueList.add(
            LeagueType(
                leagueUiModel.sportId,
                leagueUiModel.leagueId,
                leagueUiModel.leagueLogo,
                leagueNmae
            )
        )
    }

    /**
     * 更新最新的选择
     */
    fun updateLatestSelection(items: List<LeagueUiModel>) {
        // Matching is by sportId and leagueId, against the rebuilt leagueList. If the kept choice
        // is absent, selection falls back to position 0 and the callback fires as if that tab had
        // been clicked. Otherwise the kept choice's tab is selected again.
        latestItems?.let { latest ->
            val index = leagueList.indexOfFirst {
                it.sportId == latest.sportId && it.leagueId == latest.leagueId
            }
            // Example: the remembered league matches the entry at index 2 of [all, A, B], so
            // selectPage(2) runs and no callback fires. If it matches nothing, indexOfFirst
            // returns -1 and this fallback branch runs instead.
            if (index < 0) {
                // When leagueList is empty, firstOrNull yields null and the callback receives the
                // elvis fallback values.
                latestItems = leagueList.firstOrNull()
                selectPage(0)
                onItemClick?.invoke(
                    0,
                    latestItems?.sportId ?: 0,
                    latestItems?.leagueId ?: ""
                )
                return
            }
            selectPage(index)
        }
        // Reached on the first load, with nothing remembered. The first entry becomes the
        // remembered choice without firing the callback, since updateLeagues has already moved the
        // indicator to position 0.
        if (null == latestItems) {
            latestItems = leagueList.firstOrNull()
        }
    }

    /**
     * Returns to the empty state: no tabs, nothing remembered, position 0. It neither fires
     * onItemClick nor changes this view's visibility, and it needs init to have built the
     * navigator.
     */
    fun reset() {
        selectedPosition = 0
        this.latestItems = null
        items.clear()
        leagueList.clear()
        navigator.notifyDataSetChanged()
    }

    /**
     * Moves the animated highlight and records the index, so title views rebuilt later show the
     * right state. It does not touch latestItems or fire onItemClick, so callers that need either
     * must handle it themselves.
     */
    fun selectPage(index: Int) {
        fragmentHelper.handlePageSelected(index)
        selectedPosition = index
    }

    private fun initIndicator() {

        navigator = CommonNavigator(context)
        // Indicator moves take 300 ms. An OvershootInterpolator with tension 1 goes slightly past
        // the target and settles back.
        fragmentHelper.setDuration(300)
        fragmentHelper.setInterpolator(OvershootInterpolator(1f))

        navigator.adapter = object : CommonNavigatorAdapter() {

            // The tab count follows leagueList, so the list must hold its final contents before
            // notifyDataSetChanged.
            override fun getCount(): Int {
                return leagueList.size
            }

            // The indicator is filled transparent, so no block is drawn behind the current tab.
            // Selection shows only through the title text's selected state.
            override fun getIndicator(context: Context): IPagerIndicator {
                return AppNavigatorPagerIndicator(context).also {
                    it.setFillColor(this@LeagueTypeView.getColorFromRes(R.color.transparent))
                }
            }


            @SuppressLint("InflateParams")
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // index runs from 0 to getCount() - 1, so it is always within leagueList while the
                // list stays unchanged between notify and drawing.
                val item = leagueList[index]

                return CommonPagerTitleView(context).apply {

                    // Inflated with a null parent, which is what the SuppressLint covers. The
                    // root's layout params are therefore not applied, and setContentView below
                    // decides the sizing.
                    val contentView = LayoutInflater.from(context)
                        .inflate(R.layout.item_match_list_league_type, null)
                    val tvName = contentView.findViewById<TextView>(R.id.tv_sport_name)!!
                    tvName.text = item.leagueName
                    // The text colour comes from a selector colour state list. Toggling
                    // tvName.isSelected then switches the colour with no further code.
                    if (DataManager.getCurrentPlatformIdentifier() == PlatformIdentifier.FB) {
                        ContextCompat.getColorStateList(
                            context,
                            R.color.color_sport_league_tab_selector
                        )?.let { tvName.setTextColor(it) }
                    } else {
                        ContextCompat.getColorStateList(
                            context,
                            R.color.color_sport_league_tab_selector
                        )?.let { tvName.setTextColor(it) }
                    }
                    val sportIcon = contentView.findViewById<ImageView>(R.id.iv_sport_logo)!!

                    // With no logo the icon is hidden. Otherwise a few listed leagueIds show
                    // bundled mipmap images, and every other id loads the logo URL with Glide.
                    // Glide.with(sportIcon) ties the request to that view's lifecycle.
                    if (item.leagueLogo.isNullOrEmpty()) {
                        sportIcon.gone()
                    } else {
                        sportIcon.visible()
                        when (item.leagueId) {
                            "593746931810189312" -> sportIcon.setImageResource(R.mipmap.uk_logo)
                            "40253" -> sportIcon.setImageResource(R.mipmap.uk_logo)
                            "594084942896869376" -> sportIcon.setImageResource(R.mipmap.england)
                            "546037414393856000" -> sportIcon.setImageResource(R.mipmap.japan_logo)
                            else -> Glide.with(sportIcon).load(item.leagueLogo).into(sportIcon)
                        }
                    }

                    // Sets the state at creation time, because the change listener below reacts
                    // only to later selection changes.
                    tvName.isSelected = index == selectedPosition

                    setContentView(contentView)
                    // Only selected and deselected matter here: they flip tvName's selected state
                    // and so its selector colour. The leave and enter callbacks are empty, so the
                    // title does not fade part-way during a move.
                    onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                        override fun onSelected(index: Int, totalCount: Int) {
                            tvName.isSelected = true
                        }

                        override fun onDeselected(index: Int, totalCount: Int) {
                            tvName.isSelected = false
                        }

                        override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                        }

                        override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                        }
                    }
                    // Reads leagueList at click time instead of the captured item, then remembers,
                    // selects and notifies, in that order. Example: tapping the third tab gives
                    // selectedPosition 2 and onItemClick(2, sportId, leagueId) for that entry.
                    setOnClickListener {
                        val league = leagueList[index]
                        latestItems = league
                        selectPage(index)
                        onItemClick?.invoke(index, league.sportId, league.leagueId)
                    }
                }
            }
        }
        navigator.isSkimOver = true
        // The navigator must be set on the indicator before the helper attaches to it, so that
        // handlePageSelected calls reach a view that already has its navigator.
        binding.indicatorSportType.navigator = navigator
        fragmentHelper.attachMagicIndicator(binding.indicatorSportType)
    }

    /**
     * 根据新的联赛列表更新联赛分类显示
     */
    fun updateLeagues(
        items: List<LeagueUiModel>,
    ) {
        // Each call starts from an empty list, so leagues from an earlier call never linger. Any
        // model whose ids are not in the table for the current platform is dropped without notice.
        leagueList.clear()
        items.forEach { bean ->
            if (DataManager.getCurrentPlatformIdentifier() == PlatformIdentifier.OB) {
                // sportId codes differ by platform: the block marked 篮球 sits under 2 here and in
                // the BTI branch, but under 3 in the FB branch. Each branch must be edited with
                // its own codes.
                when (bean.sportId) {
                    1 -> {//足球
                        when (bean.leagueId) {
                            "64" -> {//韩k联
                                addLeague(bean, "韩k联")
                            }

                            "79" -> {//法甲
                                addLeague(bean, "法甲")
                            }

                            "90" -> {//日本J1
                                addLeague(bean, "日本J1")
                            }

                            "95" -> {//澳甲
                                addLeague(bean, "澳甲")
                            }

                            "160" -> {//英冠
                                addLeague(bean, "英冠")
                            }

                            "180" -> {//英超
                                addLeague(bean, "英超")
                            }

                            "227" -> {//比甲
                                addLeague(bean, "比甲")
                            }

                            "276" -> {//德甲
                                addLeague(bean, "德甲")
                            }

                            "320" -> {//西甲
                                addLeague(bean, "西甲")
                            }

                            "359" -> {//巴甲
                                addLeague(bean, "巴甲")
                            }

                            "1525" -> {//丹麦超
                                addLeague(bean, "丹麦超")
                            }

                            "1906" -> {//墨超
                                addLeague(bean, "墨超")
                            }

                            "6408" -> {//欧冠
                                addLeague(bean, "欧冠")
                            }

                            "20312", "20313", "20314", "20315" -> {//欧国联
                                addLeague(bean, "欧国联")
                            }

                            "239" -> {//意甲
                                addLeague(bean, "意甲")
                            }
                            "101" -> {//瑞典超
                                addLeague(bean, "瑞典超")
                            }

                            "313" -> {//苏超
                                addLeague(bean, "苏超")
                            }
                            "18" -> {//瑞士超
                                addLeague(bean, "瑞士超")
                            }
                            "166" -> {//世界杯2026
                                addLeague(bean, "世界杯2026")
                            }

                            "563" -> {//美职联
                                addLeague(bean, "美职联")
                            }
                        }
                    }

                    2 -> {//篮球
                        when (bean.leagueId) {
                            "122" -> {//欧篮联
                                addLeague(bean, "欧篮联")
                            }

                            "128" -> {//wkbl
                                addLeague(bean, "WKBL")
                            }

                            "130" -> {//wcba
                                addLeague(bean, "WCBA")
                            }

                            "132" -> {//nba
                                addLeague(bean, "NBA")
                            }

                            "146" -> {//cba
                                addLeague(bean, "CBA")
                            }

                            "171" -> {//vtb
                                addLeague(bean, "VTB")
                            }

                            "183" -> {//bcl
                                addLeague(bean, "BCL")
                            }

                            "208" -> {//韩篮甲
                                addLeague(bean, "韩篮甲")
                            }

                            "304" -> {//fec
                                addLeague(bean, "FEC")
                            }

                            "427" -> {//nbl
                                addLeague(bean, "NBL")
                            }

                            "2964" -> {//wnbl
                                addLeague(bean, "WNBL")
                            }

                            "24313" -> {//菲专
                                addLeague(bean, "菲专员杯")
                            }
                        }
                    }


                    4 -> {//冰球
                        when (bean.leagueId) {
                            "723" -> {//nhl
                                addLeague(bean, "NHL")
                            }
                        }
                    }

                    5 -> {//网球
                        when (bean.leagueId) {
                            "25609", "7786", "10971", "14008", "25601", "7799", "25644", "25645", "32654", "32780", "32795", "32805", "32824" -> {//atp
                                addLeague(bean, "ATP")
                            }

                            "25367" -> {//wta
                                addLeague(bean, "WTA")
                            }
                        }
                    }

                    6 -> {//橄榄球
                        when (bean.leagueId) {
                            "1551" -> {//nfl
                                addLeague(bean, "NFL")
                            }
                        }
                    }

                    // This block accepts one leagueId and labels it 排超.
                    9 -> {
                        when (bean.leagueId) {
                            "2115" -> {
                                addLeague(bean, "排超")
                            }
                        }
                    }
                }
            } else if (DataManager.getCurrentPlatformIdentifier() == PlatformIdentifier.BTI) {
                when (bean.sportId) {
                    1 -> {//足球
                        when (bean.leagueId) {
                            "456743501770878976" -> {//法甲
                                addLeague(bean, "法甲")
                            }

                            "459317372864774144" -> {//西甲
                                addLeague(bean, "西甲")
                            }

                            "594084942896869376" -> {//苏超
                                addLeague(bean, "苏超")
                            }

                            "456743688199303168" -> {//意甲
                                addLeague(bean, "意甲")
                            }

                            "552825651150053376" -> {//巴甲
                                addLeague(bean, "巴甲")
                            }

                            "593746931810189312" -> {//英冠
                                addLeague(bean, "英冠")
                            }

                            "40253" -> {//英超
                                addLeague(bean, "英超")
                            }

                            "546037414393856000" -> {//日本J1
                                addLeague(bean, "日本J1")
                            }

                            "624486953362173952" -> {//澳甲
                                addLeague(bean, "澳甲")
                            }

                            "546060830031339520" -> {//韩k联
                                addLeague(bean, "韩k联")
                            }

                            "459315183933014016" -> {//德甲
                                addLeague(bean, "德甲")
                            }

                            "593382383022391296" -> {//比甲
                                addLeague(bean, "比甲")
                            }

                            "1525" -> {//丹麦超
                                addLeague(bean, "丹麦超")
                            }

                            "607092471625039872" -> {//墨超
                                addLeague(bean, "墨超")
                            }

                            "584856265986342912" -> {//欧冠
                                addLeague(bean, "欧冠")
                            }

                            "615079036594692096",
                            "615079154332999680",
                            "20315",
                            "615079279650463744" -> {//欧国联
                                addLeague(bean, "欧国联")
                            }

                            "166" -> {//世界杯2026
                                addLeague(bean, "世界杯2026")
                            }

                            "595514381459501056" -> {//瑞士超
                                addLeague(bean, "瑞士超")
                            }

                            "545876900640505856" -> {//美职联
                                addLeague(bean, "美职联")
                            }

                            "329" -> {//瑞典超
                                addLeague(bean, "瑞典超")
                            }

                            "528965699419508736" -> {//瑞典超
                                // This id and the one above both produce the 瑞典超 label, so both
                                // can appear as separate tabs.
                                addLeague(bean, "瑞典超")
                            }
                        }
                    }

                    2 -> {//篮球
                        when (bean.leagueId) {
                            "595952199100968960" -> {//欧篮联
                                addLeague(bean, "欧篮联")
                            }

                            "633262717767364608" -> {//wkbl
                                addLeague(bean, "WKBL")
                            }

                            "645225828757884928" -> {//wcba
                                addLeague(bean, "WCBA")
                            }

                            "216474657157816320" -> {//nba
                                addLeague(bean, "NBA")
                            }

                            "626147607286460416" -> {//cba
                                addLeague(bean, "CBA")
                            }

                            "614727584592437248" -> {//vtb
                                addLeague(bean, "VTB")
                            }

                            "609652846211899392" -> {//韩篮甲
                                addLeague(bean, "韩篮甲")
                            }

                            "615775631023857664" -> {//fec
                                addLeague(bean, "FEC")
                            }

                            "603480698728628224" -> {//nbl
                                addLeague(bean, "NBL")
                            }

                            "624260754727841792" -> {//wnbl
                                addLeague(bean, "WNBL")
                            }

                            "649199282699976704" -> {//菲专
                                addLeague(bean, "菲专员杯")
                            }
                        }
                    }

                    3 -> {//冰球
                        when (bean.leagueId) {
                            "723" -> {//nhl
                                addLeague(bean, "NHL")
                            }
                        }
                    }


                    6 -> {//网球
                        when (bean.leagueId) {
                            "640286248107548672" -> {//atp
                                addLeague(bean, "ATP")
                            }

                            "639396126696714240" -> {//wta
                                addLeague(bean, "WTA")
                            }
                        }
                    }

                    8 -> {//橄榄球
                        when (bean.leagueId) {
                            "460680211441467392" -> {//nfl
                                addLeague(bean, "NFL")
                            }
                        }
                    }

                    19 -> {
                        when (bean.leagueId) {
                            "2115" -> {
                                addLeague(bean, "排超")
                            }
                        }
                    }
                }
            } else if (DataManager.getCurrentPlatformIdentifier() == PlatformIdentifier.FB) {
                when (bean.sportId) {
                    1 -> {
                        //足球
                        when (bean.leagueId) {
                            "11018" -> {//意甲
                                addLeague(bean, "意甲")
                            }

                            "10640" -> {//韩k联
                                addLeague(bean, "韩k联")
                            }

                            "10807" -> {//德甲
                                addLeague(bean, "德甲")
                            }

                            "10983" -> {//法甲
                                addLeague(bean, "法甲")
                            }

                            "10815" -> {//西甲
                                addLeague(bean, "西甲")
                            }

                            "10706" -> {//日本J1
                                addLeague(bean, "日本J1")
                            }

                            "10406" -> {//澳甲
                                addLeague(bean, "澳甲")
                            }

                            "10785" -> {//瑞典超
                                addLeague(bean, "瑞典超")
                            }

                            "10744" -> {//丹麦超
                                addLeague(bean, "丹麦超")
                            }

                            "10534" -> {//瑞士超
                                addLeague(bean, "瑞士超")
                            }

                            "10528" -> {//荷甲
                                addLeague(bean, "荷甲")
                            }

                            "10392" -> {//葡超
                                addLeague(bean, "葡超")
                            }

                            "11024" -> {//美职联
                                addLeague(bean, "美职联")
                            }

                            "10580" -> {//巴甲
                                addLeague(bean, "巴甲")
                            }

                            "11030" -> {//英冠
                                addLeague(bean, "英冠")
                            }

                            "11128" -> {//比甲
                                addLeague(bean, "比甲")
                            }

                            "11062" -> {//英超
                                addLeague(bean, "英超")
                            }

                            "11861" -> {//墨超
                                addLeague(bean, "墨超")
                            }

                            "10540" -> {//瑞典超
                                addLeague(bean, "瑞典超")
                            }

                            "11140" -> {//欧冠
                                addLeague(bean, "欧冠")
                            }

                            "10698" -> {//苏超
                                addLeague(bean, "苏超")
                            }

                            "10308" -> {//欧国联
                                addLeague(bean, "欧国联")
                            }

                            "17663" -> {//世界杯2026
                                addLeague(bean, "世界杯2026")
                            }
                        }
                    }

                    // In this branch the 2 block accepts only the id labelled NHL.
                    2 -> {
                        when (bean.leagueId) {
                            "11859" -> {//nhl
                                addLeague(bean, "NHL")
                            }
                        }
                    }

                    3 -> {//篮球
                        when (bean.leagueId) {
                            "11278" -> {//欧篮联
                                addLeague(bean, "欧篮联")
                            }

                            "12389" -> {//fec
                                addLeague(bean, "FEC")
                            }

                            "11904" -> {//菲专
                                addLeague(bean, "菲专员杯")
                            }

                            "11274" -> {//nba
                                addLeague(bean, "NBA")
                            }

                            "11276" -> {//cba
                                addLeague(bean, "CBA")
                            }

                            "11576" -> {//vtb
                                addLeague(bean, "VTB")
                            }

                            "11277" -> {//wcba
                                addLeague(bean, "WCBA")
                            }

                            "11898" -> {//nbl
                                addLeague(bean, "NBL")
                            }

                            "11899" -> {//wnbl
                                addLeague(bean, "WNBL")
                            }

                            "16250" -> {//韩篮甲
                                addLeague(bean, "韩篮甲")
                            }

                            "16953" -> {//bcl
                                addLeague(bean, "BCL")
                            }

                            "11903" -> {//wkbl
                                addLeague(bean, "WKBL")
                            }
                        }
                    }

                    5 -> {//网球
                        when (bean.leagueId) {
                            "15564" -> {//atp
                                addLeague(bean, "ATP")
                            }

                            "16475" -> {//wta
                                addLeague(bean, "WTA")
                            }
                        }
                    }

                    6 -> {//橄榄球
                        when (bean.leagueId) {
                            "16427" -> {//nfl
                                addLeague(bean, "NFL")
                            }
                        }
                    }

                    13 -> {
                        when (bean.leagueId) {
                            "15702" -> {
                                addLeague(bean, "排超")
                            }
                        }
                    }
                }
            }
        }
        // The "all" entry is added only when at least one league matched, so an empty result hides
        // the view rather than showing a lone "all" tab. Example: two matches give leagueList
        // [all, A, B], with A at index 1.
        if (leagueList.size > 0) {
            visible()
            // The synthetic entry has sportId 0 and no logo, so its title view hides the icon.
            leagueList.add(0, LeagueType(0, "", "", "全部"))
        } else {
            gone()
        }
        // Rebuilds the title views from the new leagueList, using whatever selectedPosition
        // currently holds to set each one's initial state.
        navigator.notifyDataSetChanged()
        // Moves only the indicator to the "all" tab. selectedPosition keeps its old value until
        // updateLatestSelection calls selectPage, and when nothing is remembered it is not changed
        // at all.
        fragmentHelper.handlePageSelected(0)
        // 更新最新选择
        updateLatestSelection(items)
    }

}
