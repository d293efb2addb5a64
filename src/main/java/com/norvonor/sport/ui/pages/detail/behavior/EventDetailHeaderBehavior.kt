/*
 * Drives the match-detail header as the AppBarLayout moves: team names and logos slide and scale
 * from their laid-out spots into a row centred on the toolbar, while score, VS, disclaimer and
 * other views move or fade. A caller must first invoke scheduleInitialization, which posts a
 * one-time measurement that records every start position and computes the end positions. After
 * that, layoutDependsOn ties this behavior to the AppBarLayout, so each change in its Y runs
 * through onDependentViewChanged into three update helpers that share those recorded values.
 * resetViews restores the recorded positions and full alpha, and setScrollFlags switches the app
 * bar's collapsing on or off.
 */
package com.norvonor.sport.ui.pages.detail.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.norvonor.runtime.extension.dsl.getDp
import com.norvonor.sport.databinding.ActivityMatchDetailBinding
import com.google.android.material.appbar.AppBarLayout
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.roundToInt

/**
 * 事件詳細頁面標題區域的滾動行為控制器
 * 實現滾動時標題元素的位移、縮放和透明度變化
 * 
 * 功能特點：
 * - 平滑的標題元素位移動畫
 * - 團隊標誌和名稱的縮放效果
 * - 分數等視圖的透明度變化
 */
class EventDetailHeaderBehavior @JvmOverloads constructor(
    binding: ActivityMatchDetailBinding,
    context: Context,
    attrs: AttributeSet? = null
) : CoordinatorLayout.Behavior<ConstraintLayout>(context, attrs) {
    
    // 標誌與標題之間的間距
    private val logoMargin = getDp(MAX_SPACING)
    
    // 使用 lazy 委託延遲初始化 UI 組件引用
    private val scoreTitleLazy = lazy { binding.layoutToolbar.llScoreTitle }
    /**
     * Each view below is looked up from the binding on first access and cached, so reading these
     * properties before the binding's views exist is the only point of failure.
     */
    val scoreTitle by scoreTitleLazy
    
    private val virtualHomeTeamLazy = lazy { binding.layoutToolbar.virtualHomeTeamX }
    val virtualHomeTeam by virtualHomeTeamLazy
    
    private val appBarLayoutLazy = lazy { binding.appbar }
    val appBarLayout by appBarLayoutLazy
    
    private val toolbarLazy = lazy { binding.toolbar }
    private val toolbar by toolbarLazy
    
    private val homeTeamLazy = lazy { binding.layoutBehavior.tvHomeTeam }
    val homeTeam by homeTeamLazy
    
    private val awayTeamLazy = lazy { binding.layoutBehavior.tvAwayTeam }
    val awayTeam by awayTeamLazy
    
    private val homeTeamLogoLazy = lazy { binding.layoutBehavior.flHomeTeamLogo }
    val homeTeamLogo by homeTeamLogoLazy
    
    private val awayTeamLogoLazy = lazy { binding.layoutBehavior.flAwayTeamLogo }
    val awayTeamLogo by awayTeamLogoLazy
    
    private val teamVsLazy = lazy { binding.layoutBehavior.ivAwayTeamLogo }
    val ivAwayTeamLogo by teamVsLazy
    
    private val scoreLazy = lazy { binding.layoutBehavior.llTeamScores }
    val teamScores by scoreLazy
    
    private val vsLazy = lazy { binding.layoutBehavior.tvVs }
    val vs by vsLazy
    
    private val ivNLazy = lazy { binding.layoutBehavior.ivN }
    val ivN by ivNLazy
    
    private val disclaimerPopupLazy = lazy { binding.layoutBehavior.showDisclaimerPopup }
    val showDisclaimerPopup by disclaimerPopupLazy
    
    private val homeCardsLazy = lazy { binding.layoutBehavior.llHomeTeamCards }
    val homeTeamCards by homeCardsLazy
    
    private val awayCardsLazy = lazy { binding.layoutBehavior.llAwayTeamCards }
    val awayTeamCards by awayCardsLazy
    
    private val notPlayViewsLazy = lazy { binding.layoutBehavior.llNotStarted }
    val notStartedViews by notPlayViewsLazy
    
    private val scoreboardLazy = lazy { binding.layoutBehavior.list }
    val scoreboard by scoreboardLazy
    
    private val functionsLazy = lazy { binding.layoutBehavior.llFunctions }
    val functions by functionsLazy
    
    // 測量值
    private var scrollFlagsEnabled = true
    /**
     * Y of the toolbar's vertical centre; names and logos end with their own centres on this line.
     */
    private var maxTitleDistance = 0
    /**
     * Half of the space below the score row, used as the divisor for alpha and for the
     * disclaimer's travel; for example, (600 - 80 - 120) / 2 = 200.
     */
    private var collapseRange = 0
    /**
     * Half the app bar's total scroll range; the motion of names and logos completes over this
     * distance.
     */
    private var halfScrollRange = 0
    /**
     * Horizontal centre of the app bar, recomputed in calculatePositions.
     */
    private var centerX = 0
    private var scoreTitleWidth = 0
    
    // 位置相關變量
    private var toolbarY = 0
    /**
     * Start coordinates are recorded as ints, and zero means "not yet recorded", which
     * captureInitialPositions and resetViews both rely on.
     */
    private var homeTeamStartX = 0
    private var homeTeamStartY = 0
    private var awayTeamStartX = 0
    private var awayTeamStartY = 0
    private var homeTeamLogoStartX = 0
    private var homeTeamLogoStartY = 0
    private var awayTeamLogoStartX = 0
    private var awayTeamLogoStartY = 0
    private var teamScoresStartX = 0
    private var teamScoresStartY = 0
    private var vsStartX = 0
    private var vsStartY = 0
    private var ivNStartX = 0
    private var ivNStartY = 0
    private var disclaimerStartX = 0
    private var disclaimerStartY = 0
    
    // 初始化標記
    private val initialized = AtomicBoolean(false)
    
    // 最終位置變量
    private var virtualHomeTeamX = 0f
    /**
     * End targets for the collapsed layout, filled by calculatePositions.
     */
    private var homeTeamEndY = 0f
    private var awayTeamEndX = 0f
    private var awayTeamEndY = 0f
    private var homeTeamLogoEndX = 0f
    private var awayTeamLogoEndX = 0f
    private var isScrollingDown = true
    /**
     * The value -1 forces the first real offset to be processed in onDependentViewChanged.
     */
    private var lastDependentY = -1f
    
    /**
     * Returning true for vertical scrolls is what makes CoordinatorLayout deliver the later
     * nested-scroll callbacks such as onNestedPreScroll.
     */
    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: ConstraintLayout,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // 只在垂直方向滾動時響應
        return (axes and ViewCompat.SCROLL_AXIS_VERTICAL) != 0
    }
    
    /**
     * 重置視圖到初始狀態
     */
    fun resetViews() {
        // Until measurement has recorded a toolbar Y, there is nothing to restore. After that,
        // every tracked view gets its recorded absolute x and y back, and all faded views are set
        // to alpha 1.
        if (toolbarY == 0) return
        
        // 重置位置和透明度的動畫目標
        listOf(
            homeTeam to (homeTeamStartX to homeTeamStartY),
            awayTeam to (awayTeamStartX to awayTeamStartY),
            homeTeamLogo to (homeTeamLogoStartX to homeTeamLogoStartY),
            awayTeamLogo to (awayTeamLogoStartX to awayTeamLogoStartY),
            teamScores to (teamScoresStartX to teamScoresStartY),
            vs to (vsStartX to vsStartY),
            ivN to (ivNStartX to ivNStartY),
            showDisclaimerPopup to (disclaimerStartX to disclaimerStartY)
        ).forEach { (view, coords) ->
            view.x = coords.first.toFloat()
            view.y = coords.second.toFloat()
        }
        
        // 重置透明度
        listOf(
            teamScores, vs, ivN, 
            showDisclaimerPopup, functions, scoreboard, 
            homeTeamCards, notStartedViews, awayTeamCards
        ).forEach { it.alpha = 1f }
    }
    
    /**
     * 設置 AppBarLayout 的滾動標誌
     */
    fun setScrollFlags(enable: Boolean) {
        // The flags live on the layout params of the app bar's first child, and the params must be
        // reassigned for the change to take effect.
        val params = appBarLayout.getChildAt(0).layoutParams as AppBarLayout.LayoutParams
        if (enable) {
            // Scroll, exit-until-collapsed and snap: the header scrolls away down to its minimum
            // height and settles fully open or closed.
            params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or 
                               AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED or 
                               AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
            appBarLayout.getChildAt(0).layoutParams = params
            scrollFlagsEnabled = true
        } else {
            // With zero flags, the header stays fixed and the app bar does not collapse.
            params.scrollFlags = 0
            appBarLayout.getChildAt(0).layoutParams = params
            scrollFlagsEnabled = false
        }
    }
    
    /**
     * 確保初始化只發生一次
     */
    fun scheduleInitialization() {
        // compareAndSet lets only the first call queue the measurement, even if several calls
        // arrive. Posting defers it to the view's message queue so that sizes are read later than
        // the call itself.
        if (initialized.compareAndSet(false, true)) {
            appBarLayout.post(::initializeMeasurements)
        }
    }
    
    /**
     * 初始化測量值
     */
    private fun initializeMeasurements() {
        // These ranges must be non-zero before onDependentViewChanged does any work, because both
        // are used as divisors.
        halfScrollRange = appBarLayout.getTotalScrollRange() / 2
        collapseRange = (appBarLayout.getHeight() - teamScores.height - teamScores.top) / 2
        centerX = appBarLayout.measuredWidth / 2
        scoreTitleWidth = scoreTitle.measuredWidth
        
        // 捕獲初始位置
        captureInitialPositions()
        
        // 計算最終位置
        calculatePositions()
    }
    
    /**
     * 捕獲初始位置
     */
    private fun captureInitialPositions() {
        // Each value is recorded only while it is still zero, so a position that really is 0 is
        // read again on a later call.
        if (toolbarY == 0) toolbarY = toolbar.y.toInt()
        if (homeTeamStartX == 0) homeTeamStartX = homeTeam.x.toInt()
        if (homeTeamStartY == 0) homeTeamStartY = homeTeam.y.toInt()
        if (awayTeamStartX == 0) awayTeamStartX = awayTeam.x.toInt()
        if (awayTeamStartY == 0) awayTeamStartY = awayTeam.y.toInt()
        if (homeTeamLogoStartX == 0) homeTeamLogoStartX = homeTeamLogo.x.toInt()
        if (homeTeamLogoStartY == 0) homeTeamLogoStartY = homeTeamLogo.y.toInt()
        if (awayTeamLogoStartX == 0) awayTeamLogoStartX = awayTeamLogo.x.toInt()
        if (awayTeamLogoStartY == 0) awayTeamLogoStartY = awayTeamLogo.y.toInt()
        if (teamScoresStartX == 0) teamScoresStartX = teamScores.x.toInt()
        if (teamScoresStartY == 0) teamScoresStartY = teamScores.y.toInt()
        if (vsStartX == 0) vsStartX = vs.x.toInt()
        if (vsStartY == 0) vsStartY = vs.y.toInt()
        if (ivNStartX == 0) ivNStartX = ivN.x.toInt()
        if (ivNStartY == 0) ivNStartY = ivN.y.toInt()
        if (disclaimerStartX == 0) disclaimerStartX = showDisclaimerPopup.x.toInt()
        if (disclaimerStartY == 0) disclaimerStartY = showDisclaimerPopup.y.toInt()
    }
    
    /**
     * 計算最終位置
     */
    private fun calculatePositions() {
        // Example: a toolbar at y 40 with height 112 gives 96.
        maxTitleDistance = (toolbar.y + toolbar.height / 2f).roundToInt()
        centerX = appBarLayout.measuredWidth / 2
        
        // The score title is centred at centerX; with width 1080 and title width 200, its edges
        // are 440 and 640.
        val scoreTitleHalfWidth = scoreTitle.measuredWidth / 2f
        val leftEnd = centerX - scoreTitleHalfWidth
        val rightEnd = centerX + scoreTitleHalfWidth
        
        // The home logo ends just left of the title with a logoMargin gap; with a logo width of 96
        // and a margin of 24, that is 440 - 96 - 24 = 320.
        homeTeamLogoEndX = leftEnd - homeTeamLogo.measuredWidth - logoMargin
        virtualHomeTeamX = virtualHomeTeam.x
        // The away logo ends just right of the title (640 + 24 = 664 in the same example). The
        // away name sits beyond it by a third-and-a-bit of ivAwayTeamLogo's width plus another
        // margin.
        awayTeamLogoEndX = rightEnd + logoMargin
        awayTeamEndX = awayTeamLogoEndX + ivAwayTeamLogo.measuredWidth / 3.5f + logoMargin
        
        // Both names end vertically centred on maxTitleDistance, using virtualHomeTeam's height.
        homeTeamEndY = maxTitleDistance - virtualHomeTeam.measuredHeight / 2f
        awayTeamEndY = homeTeamEndY
    }
    
    /**
     * 動畫值的實用函數
     */
    private fun lerp(start: Int, end: Float, fraction: Float): Float {
        // Linear interpolation from an int start to a float end; lerp(100, 20f, 0.5f) = 100 + (20
        // - 100) * 0.5 = 60.
        return start + (end - start) * fraction
    }
    
    /**
     * 值為 0 時改用預設值
     */
    private inline fun Int.orElse(defaultValue: () -> Int): Int {
        // The inline lambda runs only when the receiver is 0; otherwise the receiver is returned
        // unchanged.
        return if (this == 0) defaultValue() else this
    }
    
    /**
     * 更新團隊名稱與標誌的位置和縮放
     */
    private fun updateLayoutPositions(currentY: Float) {
        // Clamped to 0..1, so offsets beyond halfScrollRange hold the end layout; with a
        // halfScrollRange of 300, a Y of 150 gives 0.5.
        val progress = (currentY / halfScrollRange).coerceIn(0f, 1f)
        
        // 團隊名稱
        homeTeam.x = lerp(homeTeamStartX, virtualHomeTeamX, progress)
        awayTeam.x = lerp(awayTeamStartX, awayTeamEndX, progress)
        homeTeam.y = lerp(homeTeamStartY, homeTeamEndY, progress)
        awayTeam.y = lerp(awayTeamStartY, awayTeamEndY, progress)
        
        // 團隊標誌
        homeTeamLogo.x = lerp(homeTeamLogoStartX, homeTeamLogoEndX, progress)
        awayTeamLogo.x = lerp(awayTeamLogoStartX, awayTeamLogoEndX, progress)
        homeTeamLogo.y = lerp(homeTeamLogoStartY, 
            maxTitleDistance - homeTeamLogo.measuredHeight / 2f, progress)
        awayTeamLogo.y = lerp(awayTeamLogoStartY, 
            maxTitleDistance - awayTeamLogo.measuredHeight / 2f, progress)
        
        // 縮放效果
        homeTeam.applyScale(currentY / (homeTeamStartY * 2f))
        // The scale argument is the raw Y divided by twice (names) or 1.5 times (logos) each
        // view's start Y, so each view scales at a rate tied to its own starting height.
        homeTeamLogo.applyScale(currentY / (homeTeamLogoStartY * 1.5f))
        awayTeam.applyScale(currentY / (awayTeamStartY * 2f))
        awayTeamLogo.applyScale(currentY / (awayTeamLogoStartY * 1.5f))
    }
    
    /**
     * 更新分數視圖
     */
    private fun updateScoreViews(currentY: Float, percentComplete: Float) {
        // Unlike updateLayoutPositions, this progress is not clamped, so the lerps toward 0 below
        // can go past their end values.
        val progress = currentY / halfScrollRange
        
        // 應用透明度
        teamScores.setViewAlpha(percentComplete)
        homeTeamCards.setViewAlpha(percentComplete)
        awayTeamCards.setViewAlpha(percentComplete)
        
        // 位置更新
        teamScores.y = lerp(teamScoresStartY, 0f, progress)
        vs.y = lerp(vsStartY, 0f, progress)
        ivN.y = lerp(ivNStartY, 0f, progress)
        
        // 免責聲明視圖
        val disclaimerY = lerp(disclaimerStartY, 0f, progress)
        // The disclaimer is kept within collapseRange above its start; with a start of 500 and a
        // range of 200, y stays in 300..500.
        showDisclaimerPopup.y = disclaimerY.coerceIn(
            disclaimerStartY.toFloat() - collapseRange,
            disclaimerStartY.toFloat()
        )
        
        // 免責聲明的透明度計算
        val disclaimerPercent = 1 - (disclaimerStartY - showDisclaimerPopup.y) / collapseRange
        showDisclaimerPopup.alpha = disclaimerPercent
    }
    
    /**
     * 更新其他視圖的透明度
     */
    private fun applyAlphaToTeams(percentComplete: Float) {
        // These views take the same unclamped ratio that drives the score and card alpha.
        vs.setViewAlpha(percentComplete)
        ivN.setViewAlpha(percentComplete)
        functions.setViewAlpha(percentComplete)
        scoreboard.setViewAlpha(percentComplete)
        notStartedViews.setViewAlpha(percentComplete)
    }
    
    /**
     * Delegates all updates whenever the tracked AppBarLayout offset
     * changes.
     */
    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: ConstraintLayout,
        dependency: View
    ): Boolean {
        // Nothing is updated before scheduleInitialization has run, nor until its posted
        // measurement has filled the ranges divided by below. An unchanged Y returns false, so
        // the same offset never repeats the work.
        if (!initialized.get() || halfScrollRange == 0 || collapseRange == 0 || dependency.y == lastDependentY) return false
        
        // Recorded before the updates so that a repeated identical Y is skipped by the guard
        // above; percentComplete is Y divided by collapseRange, for example 100 / 200 = 0.5.
        lastDependentY = dependency.y
        val percentComplete = dependency.y / collapseRange
        
        updateLayoutPositions(dependency.y)
        updateScoreViews(dependency.y, percentComplete)
        applyAlphaToTeams(percentComplete)
        
        return true
    }
    
    /**
     * Because this returns true for the AppBarLayout, CoordinatorLayout calls
     * onDependentViewChanged whenever that bar moves.
     */
    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: ConstraintLayout,
        dependency: View
    ): Boolean {
        // Only depend on the AppBarLayout itself.
        return dependency is AppBarLayout
    }
    
    /**
     * 滾動控制
     */
    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: ConstraintLayout,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        // Simple heuristic to track scrolling direction.
        if (dy > 0) {
            // A dy of zero leaves the last direction unchanged; no scroll is consumed here.
            isScrollingDown = true
        } else if (dy < 0) {
            isScrollingDown = false
        }
    }

    companion object {
        private const val MAX_SPACING = 8
    }
}
