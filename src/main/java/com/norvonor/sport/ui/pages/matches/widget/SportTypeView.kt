/*
 * Shows a horizontal, scrollable strip of sport category tabs, each with an icon, a name and an
 * event-count badge, and reports taps to its owner through onItemClick. The mutable items list
 * feeds the CommonNavigator adapter; updateItems, selectMarketType and reset change that list and
 * then call notifyDataSetChanged so every title view is rebuilt. Selection goes through selectPage
 * into FragmentContainerHelper, which moves the indicator and fires each title's onSelected or
 * onDeselected. A newly selected tab reloads its icon through Glide and starts it if it decodes as
 * an animated WebP. That running animation is tracked in webpDrawable and animatedIcon, paused and
 * resumed with window visibility, and released on detach.
 */
package com.norvonor.sport.ui.pages.matches.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.runtime.extension.android.invisible
import com.norvonor.runtime.extension.android.visible
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.databinding.ItemMatchListSportTypeBinding
import com.norvonor.sport.databinding.JxfViewSportTypeBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategory
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class SportTypeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Set only outside edit mode, so in a layout preview it and navigator stay uninitialized and
     * any method that touches them would throw.
     */
    lateinit var binding: JxfViewSportTypeBinding
    private lateinit var navigator: CommonNavigator

    /**
     * Attached to the indicator in initNavigator; handlePageSelected on it is what triggers the
     * titles' onSelected and onDeselected callbacks.
     */
    private val containerHelper = FragmentContainerHelper()
    /**
     * Read by the adapter on every rebuild, both for the tab count and per index, so it must be
     * changed only together with a following navigator.notifyDataSetChanged().
     */
    var items = mutableListOf<SportCategory.Item>()
    var uiModel: SportCategoryUiModel? = null


    /**
     * The last tapped or auto-chosen item; restoreSelection matches on its sportId after a data
     * refresh, and null means nothing is restored.
     */
    var latestItems: SportCategory.Item? = null
    var currentMarketTypeName: String? = null
    var marketType: String? = null
    // 当前选择的索引
    private var selectedIndex = 0
    /**
     * Stays 0 until the first onAttachedToWindow, so tab layouts built earlier are zero-sized
     * until the titles are rebuilt there.
     */
    private var iconSize: Int = 0
    private var iconSpacing: Int = 0
    private var dimensionsLoaded = false

    /**
     * The icon view whose animation is currently tracked, so stopAnimation and releaseResources
     * can reset it without searching the tabs.
     */
    private var animatedIcon: ImageView? = null
    /**
     * The single WebP animation currently running, if any; replaced on each selection and stopped
     * before a new one starts.
     */
    private var webpDrawable: WebpDrawable? = null

    // 点击事件回调
    var onItemClick: ((index: Int, sportId: Int, menuId: String) -> Unit)? = null

    // 收藏点击事件回调
    var onFavoriteClick: (() -> Unit)? = null

    // 记录用户是否手动点击过
    private var hasUserSelected = false

    // 支持的运动类型及其图标资源
    companion object {
        // 运动类型和对应的图标资源映射
        private val sportLogos = mapOf(
            "足球" to R.mipmap.sport_soccer_logo,
            "美式足球" to R.mipmap.sport_american_football_logo,
            "虚拟足球" to R.mipmap.sport_virtual_football_logo,
            "电子足球" to R.mipmap.sport_virtual_football_logo,
            "电子篮球" to R.mipmap.sport_virtual_basketball,
            "篮球" to R.mipmap.sport_basketball_logo,
            "羽毛球" to R.mipmap.sport_badminton_logo,
            "网球" to R.mipmap.sport_tennis_logo,
            "笼式网球" to R.mipmap.sport_tennis_logo,
            "水球" to R.mipmap.sport_water_polo_logo,
            "棒球" to R.mipmap.sport_baseball_logo,
            "板球" to R.mipmap.sport_cricket_logo,
            "曲棍球" to R.mipmap.sport_hockey_logo,
            "斯诺克" to R.mipmap.sport_snooker_logo,
            "台球" to R.mipmap.sport_snooker_logo,
            "排球" to R.mipmap.sport_volleyball_logo,
            "拳击/格斗" to R.mipmap.sport_boxing_logo,
            "拳击" to R.mipmap.sport_boxing_logo,
            "冰球" to R.mipmap.sport_ice_hockey_logo,
            "乒乓球" to R.mipmap.sport_pingpong_logo,
            "澳式橄榄球" to R.mipmap.sport_australian_football_logo,
            "电子竞技" to R.mipmap.sport_game_logo,
            "沙滩排球" to R.mipmap.sport_beach_volleyball_logo,
            "自行车" to R.mipmap.sport_bicycle_logo,
            "综合格斗" to R.mipmap.sport_comprehensive_combat_logo,
            "飞镖" to R.mipmap.sport_dart_logo,
            "赛狗" to R.mipmap.sport_dog_racing_logo,
            "五人足球" to R.mipmap.sport_indoor_five_football_logo,
            "LOL" to R.mipmap.sport_lol_logo,
            "赛车" to R.mipmap.sport_motor_racing_logo,
            "赛车运动" to R.mipmap.sport_motor_racing_logo,
            "联盟式橄榄球" to R.mipmap.sport_rugby_logo,
            "虚拟篮球" to R.mipmap.sport_virtual_basketball_logo,
            "娱乐" to R.mipmap.sport_entainment_logo,
            "手球" to R.mipmap.sport_handball_logo,
            "高尔夫" to R.mipmap.sport_golf_logo,
            "联合式橄榄球" to R.mipmap.sport_rugby_union_logo,
        )

        private fun getSportLogoRes(sportName: String): Int {
            // Names missing from sportLogos fall back to the default logo, so an unknown sport
            // still shows an icon; several names share one drawable.
            return sportLogos[sportName] ?: R.mipmap.sport_type_default_logo
        }
    }

    init {
        // Skipping inflation in edit mode keeps the layout editor from running binding and
        // navigator setup.
        if (!isInEditMode) {
            binding = JxfViewSportTypeBinding.inflate(LayoutInflater.from(context), this, true)

            binding.ivFavorite.setOnClickListener { onFavoriteClick?.invoke() }
            initNavigator()
        }
    }


    fun restoreSelection() {
        // Because sportId is compared against latestItems?.sportId, a null latestItems never
        // matches and nothing is reselected.
        val itemToSelect = items.firstOrNull { it.sportId == latestItems?.sportId }
        itemToSelect?.let {
            val itemIndex = items.indexOf(it)
            // Selecting only when the index differs avoids restarting the animation of a tab that
            // is already selected.
            if (itemIndex != -1 && itemIndex != selectedIndex) {
                selectPage(itemIndex)
            }
        }
    }

    /**
     * 重置选中状态到第一个 tab
     */
    fun reset() {
        // The running animation is stopped first, since the tab holding it is about to be dropped
        // by the data change below.
        stopAnimation()
        selectedIndex = 0

        // 清除当前选中的运动类型信息，这样 restoreSelection() 就不会尝试恢复旧选择
        latestItems = null
        // Clearing uiModel makes a later selectMarketType return early until updateItems supplies
        // a new model.
        uiModel = null

        // 清空并重置数据
        items.clear()
        hasUserSelected = false

        // 通知导航器数据已更改
        navigator.notifyDataSetChanged()
    }

    fun selectPage(index: Int) {
        with(containerHelper) {
            // Animates the indicator to index and, through the attached MagicIndicator, calls
            // onDeselected on the previous title and onSelected on this one.
            handlePageSelected(index)
        }
        // Stored after the helper call; getTitleView reads it to mark the selected tab when titles
        // are rebuilt.
        selectedIndex = index
    }


    private fun initNavigator() {
        navigator = CommonNavigator(context).apply {
            // Skim-over lets the selection pass tabs during a jump without each intermediate tab
            // being selected.
            isSkimOver = true
            adapter = object : CommonNavigatorAdapter() {
                // The count is read live from items, so it only changes on screen after
                // notifyDataSetChanged.
                override fun getCount() = items.size

                override fun getIndicator(context: Context): IPagerIndicator? = null

                @SuppressLint("InflateParams", "SetTextI18n", "CutPasteId")
                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val sportType = items[index]
                    // Captured at build time, so titles built before attach keep the zero size
                    // until rebuilt.
                    val iconSize = iconSize
                    val title = CommonPagerTitleView(context)

                    // 使用 DataBinding 加载布局
                    val itemBinding = ItemMatchListSportTypeBinding.inflate(
                        LayoutInflater.from(context), title, true
                    )

                    // 设置图标大小
                    itemBinding.layout.layoutParams = itemBinding.layout.layoutParams.also { lp ->
                        lp.width = iconSize
                        lp.height = iconSize
                    }

                    val navigatorRef = this@apply
                    // Snapshot of the selection at build time gives the initial highlight; later
                    // changes arrive only through onSelected and onDeselected.
                    val selectedIndexRef = selectedIndex

                    // 设置数据
                    itemBinding.layout.isSelected = index == selectedIndexRef
                    itemBinding.tvSportName.text = sportType.sportName

                    // 设置颜色
                    val colorRes = if (itemBinding.layout.isSelected) R.color.jxf_colorAccent
                    else R.color.color_text_secondary
                    itemBinding.tvSportName.setTextColor(navigatorRef.getColorFromRes(colorRes))

                    // With a count of zero or less the badge is made invisible rather than gone,
                    // so the tab keeps its layout space.
                    if (sportType.eventCount > 0) {
                        itemBinding.tvCount.text = sportType.eventCount.toString()
                        itemBinding.llBadgeContainer.visible()
                    } else {
                        itemBinding.llBadgeContainer.invisible()
                    }

                    // 加载快照图标
                    val logoRes = getSportLogoRes(sportType.sportName)
                    // Every tab first shows the static drawable; only a selected tab has it
                    // reloaded through Glide for animation.
                    itemBinding.ivSportIcon.setImageResource(logoRes)

                    title.onPagerTitleChangeListener =
                        object : CommonPagerTitleView.OnPagerTitleChangeListener {
                            override fun onSelected(index: Int, totalCount: Int) {
                                itemBinding.layout.isSelected = true
                                itemBinding.tvSportName.setTextColor(
                                    navigatorRef.getColorFromRes(R.color.jxf_colorAccent)
                                )
                                // Stops whichever animation was running before this tab takes over
                                // animatedIcon.
                                stopAnimation()
                                animatedIcon = itemBinding.ivSportIcon
                                // The same resource is loaded again through Glide so that an
                                // animated WebP is decoded and started instead of being shown
                                // statically.
                                loadAndPlayWebpAnimation(itemBinding.ivSportIcon, logoRes)
                            }

                            override fun onDeselected(index: Int, totalCount: Int) {
                                itemBinding.layout.isSelected = false
                                itemBinding.tvSportName.setTextColor(
                                    navigatorRef.getColorFromRes(R.color.color_text_secondary)
                                )
                                // Stops this tab's own drawable, then resets the static image so
                                // the icon shows its first frame again.
                                stopDrawableAnimation(itemBinding.ivSportIcon)
                                setIconImage(itemBinding.ivSportIcon, logoRes)
                            }

                            override fun onLeave(
                                index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean
                            ) {
                            }

                            override fun onEnter(
                                index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean
                            ) {
                            }
                        }
                    

                    // 点击事件
                    title.setOnClickListener {
                        hasUserSelected = true

                        // Read from items at tap time, so the tapped index must still be valid in
                        // the current list.
                        val selectedSportItem = items[index]
                        latestItems = selectedSportItem

                        // selectPage runs before onItemClick, so the highlight and selectedIndex
                        // are already updated when the callback fires.
                        selectPage(index)

                        onItemClick?.invoke(
                            index, selectedSportItem.sportId,
                            when (DataManager.getCurrentPlatformIdentifier()) {
                                PlatformIdentifier.OB -> {
                                    // On the OB platform the third argument is the sport name when
                                    // the item's ob marketType equals 6, otherwise its ob menuId,
                                    // or an empty string if that is null; any other platform
                                    // always passes an empty string.
                                    if (selectedSportItem.platform.ob?.marketType == 6) selectedSportItem.sportName
                                    else selectedSportItem.platform.ob?.menuId ?: ""
                                }
                                else -> {""}
                            }
                        )
                    }

                    return title
                }

            }
        }
        binding.indicatorSportType.run {
            navigator = this@SportTypeView.navigator
        }
        containerHelper.apply {
            // A 300 ms indicator move with a slight overshoot.
            setDuration(300)
            setInterpolator(OvershootInterpolator(1f))

            attachMagicIndicator(binding.indicatorSportType)
        }
    }

    /**
     * 加载并播放WEBP动画
     */
    private fun loadAndPlayWebpAnimation(iconView: ImageView, resId: Int) {
        val options = CenterInside()
        // optionalTransform applies CenterInside only where Glide can transform this resource
        // type.
        Glide.with(iconView).load(resId).optionalTransform(options).addListener(
            object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean = false

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Only an animated WebP is tracked and started; any other drawable is simply
                    // displayed by Glide.
                    if (resource is WebpDrawable) {
                        animatedIcon = iconView
                        webpDrawable = resource
                        resource.start()
                    }
                    // Returning false lets Glide still put the drawable into iconView.
                    return false
                }
            }
        ).into(iconView)
    }

    /**
     * 加载快照图标
     */
    private fun setIconImage(iconView: ImageView, resId: Int) {
        iconView.setImageResource(resId)
    }

    /**
     * Replaces the list in place, since the adapter reads this same list object.
     */
    fun updateItems(items: List<SportCategory.Item>, uiModel: SportCategoryUiModel) {
        this.uiModel = uiModel

        // 更新数据源
        this.items.clear()
        this.items.addAll(items)

        // 通知导航器数据已更改
        navigator.notifyDataSetChanged()

        // Runs after the rebuild so selectPage targets titles that already exist for the new data.
        restoreSelection()
    }

    /**
     * 释放动画资源
     */
    private fun releaseResources() {
        // 释放动画资源
        webpDrawable?.stop()
        // Dropping the reference keeps onWindowVisibilityChanged from restarting a drawable that
        // belongs to a detached view.
        webpDrawable = null

        // 释放WEBP图标资源
        animatedIcon?.let { icon ->
            icon.clearAnimation()
            icon.rotation = 0f
            icon.translationY = 0f
        }

        // 释放Glide资源
        try {
            // Glide is cleared only when isAttachedToWindow reports true, and any exception here
            // is swallowed so detaching never fails.
            if (isAttachedToWindow) {
                animatedIcon?.let { icon ->
                    Glide.with(context).clear(icon)
                }
                // Cleared only inside this branch, so if the view is not attached, animatedIcon
                // keeps its reference.
                animatedIcon = null
            }
        } catch (_: Exception) {}
    }

    /**
     * 停止动画
     */
    private fun stopAnimation() {
        // Unlike releaseResources, this leaves the Glide request and animatedIcon in place,
        // because the selected tab sets animatedIcon again right after.
        webpDrawable?.stop()
        webpDrawable = null

        animatedIcon?.run {
            clearAnimation()
            rotation = 0f
            translationY = 0f
        }
    }

    /**
     * 停止当前动画
     */
    private fun stopDrawableAnimation(iconView: ImageView) {
        (iconView.drawable as? WebpDrawable)?.stop()
    }


    /**
     * 选择市场类型并更新数据
     * @param marketTypeName 市场类型名称
     */
    fun selectMarketType(marketTypeName: String) {
        // Cleared first, so if any early return below is taken, a later restoreSelection selects
        // nothing.
        latestItems = null
        this.currentMarketTypeName = marketTypeName
        this.marketType =
            DataManager.getOrCreate().getMarketType(marketTypeName).toString()

        val currentModel = uiModel ?: return
        val categories = currentModel.items ?: return

        // 根据 marketTypeName 从实际数据中获取对应的 SportCategory
        val targetMarketType = categories.find { it.marketTypeName == marketTypeName } ?: return

        // 从目标 marketType 中获取 items，并过滤掉 eventCount <= 0 的项
        val targetItems = targetMarketType.items.filter { it.eventCount > 0 }.toMutableList()

        // Null when every item was filtered out, which leaves an empty strip.
        latestItems = targetItems.firstOrNull()
        items.clear()
        items.addAll(targetItems)
        // The first tab is selected, matching latestItems.
        selectedIndex = 0
        navigator.notifyDataSetChanged()
        // Runs after the rebuild so the first tab's onSelected fires and starts its icon
        // animation.
        selectPage(0)
    }


    // 视图生命周期管理
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 只在首次附加时初始化尺寸
        if (!dimensionsLoaded) {
            // Loaded once on first attach, because getTitleView reads iconSize when it builds each
            // tab.
            iconSize = context.resources.getDimensionPixelSize(R.dimen.dp_41)
            iconSpacing = context.resources.getDimensionPixelSize(R.dimen.dp_8)
            dimensionsLoaded = true
            // Titles built before the first attach used a zero size; rebuild them with the loaded one.
            if (::navigator.isInitialized) navigator.notifyDataSetChanged()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 释放动画资源
        releaseResources()
    }


    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        when (visibility) {
            View.VISIBLE -> {
                // Resumes the tracked animation when the window becomes visible, unless it is
                // already running.
                webpDrawable?.takeIf { !it.isRunning }?.start()
            }

            View.INVISIBLE, View.GONE -> {
                // Pauses rather than releases, so the same drawable can resume on the next
                // VISIBLE.
                webpDrawable?.stop()
            }
        }
    }
}
