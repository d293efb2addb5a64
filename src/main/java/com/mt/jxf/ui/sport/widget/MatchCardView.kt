/*
 * Shows one match on a card: time, league, extra market count, team names and logos, a market
 * title and two selections with their odds, and it animates odds that have moved. The views are
 * looked up once in init, so a recycled card can call bind again and again. bind stops any running
 * clips, resets scale and selection, writes the texts and logos, and then hands both selections to
 * updateOddsAnimations. That step compares each parsed odd with a previous value held by the
 * HomeContentModel, colours the text, plays an up or down Lottie clip and writes the new value
 * back. resetCard also runs on detach, and it clears listeners, Glide loads and the stored event
 * and model.
 */
package com.mt.jxf.ui.sport.widget

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.runtime.widget.MarqueeTextView
import com.norvonor.sport.DataManager
import com.bumptech.glide.Glide
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.mt.jxf.R
import com.mt.jxf.ui.sport.HomeContentModel
import timber.log.Timber

/**
 * 比赛卡片View
 * 用于显示单个比赛信息
 */
class MatchCardView @JvmOverloads constructor(
    context: Context, 
    attrs: AttributeSet? = null, 
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // 所有UI组件 - 初始化时绑定
    lateinit var timeText: TextView
        private set
    /**
     * The marquee's scrolling is paused by stopAnimations and resetCard, and nothing in this class
     * resumes it.
     */
    lateinit var leagueNameText: MarqueeTextView
        private set
    lateinit var leagueCountText: TextView
        
    lateinit var leftTeamLogo: ImageView
        private set
    lateinit var leftTeamName: TextView
        
    lateinit var middleLabel: TextView
        private set
    lateinit var rightTeamLogo: ImageView
        private set
    lateinit var rightTeamName: TextView
        
    /**
     * The score texts hold a selection name, and the odds texts hold the raw odds string from the
     * bet item.
     */
    lateinit var leftScoreText: TextView
        private set
    lateinit var leftOddsText: TextView
        private set
    lateinit var rightScoreText: TextView
        private set
    lateinit var rightOddsText: TextView
        private set
        
    /**
     * The selector background set in bindBetItem reacts to these containers' isSelected flag.
     */
    lateinit var leftScoreContainer: ConstraintLayout
        private set
    lateinit var rightScoreContainer: ConstraintLayout
        private set
    /**
     * These Lottie views stay GONE except while an odds-change clip is playing.
     */
    lateinit var leftOddsAnimation: LottieAnimationView
        private set
    lateinit var rightOddsAnimation: LottieAnimationView
        private set
    
    // 数据
    private var eventData: EventUiModel? = null
    /**
     * bind sets these two references and resetCard sets them back to null.
     */
    private var viewModel: HomeContentModel? = null
    
    /**
     * The layout is inflated with attachToRoot true, so its views become children of this
     * FrameLayout. Each findViewById!! throws if the layout lacks that id, so every lateinit field
     * is set before any method can run.
     */
    init {
        // 加载布局
        LayoutInflater.from(context).inflate(R.layout.view_match_card_content, this, true)
        
        // 绑定所有视图
        timeText = findViewById(R.id.tv_time)!!
        leagueNameText = findViewById(R.id.tv_league_name)!!
        leagueCountText = findViewById(R.id.tv_league_count)!!

        leftTeamLogo = findViewById(R.id.iv_team_left)!!
        leftTeamName = findViewById(R.id.tv_team_left)!!
        
        middleLabel = findViewById(R.id.tv_middle_label)!!
        rightTeamLogo = findViewById(R.id.iv_team_right)!!
        rightTeamName = findViewById(R.id.tv_team_right)!!
        
        leftScoreText = findViewById(R.id.tv_left_score)!!
        leftOddsText = findViewById(R.id.tv_left_odds)!!
        rightScoreText = findViewById(R.id.tv_right_score)!!
        rightOddsText = findViewById(R.id.tv_right_odds)!!
        
        leftScoreContainer = findViewById(R.id.ll_left_score)!!
        rightScoreContainer = findViewById(R.id.ll_right_score)!!
        leftOddsAnimation = findViewById(R.id.lottie_left_odds_changed)!!
        rightOddsAnimation = findViewById(R.id.lottie_right_odds_changed)!!
        
    }
    
    /**
     * 重置卡片
     */
    fun resetCard() {
        // This is the same teardown as stopAnimations, plus cancelling the logo loads and dropping
        // the event and model. onDetachedFromWindow calls it.
        leagueNameText.pauseScroll()
        // The clip is cancelled before the listeners are removed, so a listener added by
        // startOddsAnimation still gets its cancel callback. Setting GONE below also covers a view
        // that has no listener.
        leftOddsAnimation.cancelAnimation()
        leftOddsAnimation.removeAllAnimatorListeners()
        leftOddsAnimation.removeAllUpdateListeners()
        leftOddsAnimation.visibility = GONE
        
        rightOddsAnimation.cancelAnimation()
        rightOddsAnimation.removeAllAnimatorListeners()
        rightOddsAnimation.removeAllUpdateListeners()
        rightOddsAnimation.visibility = GONE
        
        // 清除Glide加载
        try {
            // Clearing the logo views cancels pending loads, so an image from an earlier event
            // cannot land on this card later. Any exception from Glide is swallowed so that
            // teardown always finishes.
            Glide.with(context).clear(leftTeamLogo)
            Glide.with(context).clear(rightTeamLogo)
        } catch (ignored: Exception) {}
        
        eventData = null
        viewModel = null
    }
    
    /**
     * 开始赔率变化动画
     * @param lottieView Lottie动画视图
     * @param isIncrease 是否为赔率上涨（true=上涨，false=下跌）
     * @param oddsTextView 赔率文本视图（用于动画结束后恢复默认颜色）
     */
    private fun startOddsAnimation(lottieView: LottieAnimationView, isIncrease: Boolean, oddsTextView: TextView) {
        // 取消之前的动画并清除监听器
        lottieView.cancelAnimation()
        // The old listeners are removed before a new one is added, so each view keeps at most one
        // listener. Without this, end callbacks from earlier clips would pile up.
        lottieView.removeAllAnimatorListeners()
        lottieView.removeAllUpdateListeners()
        
        // 根据上涨或下跌选择动画资源
        if (isIncrease) {
            lottieView.setAnimation(R.raw.odds_going_up)
        } else {
            lottieView.setAnimation(R.raw.odds_going_down)
        }
        
        // 显示动画视图
        lottieView.visibility = VISIBLE
        
        // 设置动画监听器，动画完成后恢复默认颜色
        lottieView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }
            
            // The up or down colour lasts only as long as the clip: on end the view is hidden, the
            // odds text goes back to the default colour and the listener removes itself.
            override fun onAnimationEnd(animation: Animator) {
                // 动画结束后隐藏视图
                lottieView.visibility = View.GONE
                
                // 恢复赔率文本的默认颜色（color_odd_default）
                oddsTextView.setTextColor(lottieView.context.getColor(R.color.color_odd_default))
                
                // 移除监听器
                lottieView.removeAllAnimatorListeners()
            }
            
            // Cancelling only hides the view. The odds text keeps its up or down colour until
            // bindBetItem sets a colour again.
            override fun onAnimationCancel(animation: Animator) {
                // 动画取消时，隐藏视图
                lottieView.visibility = View.GONE
            }
            
            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        
        // 播放动画
        lottieView.playAnimation()
    }

    /**
     * 绑定数据
     */
    fun bind(eventData: EventUiModel, viewModel: HomeContentModel) {
        // 先停止所有动画
        stopAnimations()
        
        
        // stopAnimations has already removed the clip listeners, so no end callback from the
        // previous event can recolour these texts.
        this.eventData = eventData
        this.viewModel = viewModel
        
        // 重置所有视图状态
        resetScales()
        
        // 绑定基础数据
        timeText.text = eventData.time()
        leagueNameText.text = eventData.leagueName
        leagueCountText.text = eventData.moreBetTypeCount
        leftTeamName.text = eventData.homeTeamName
        rightTeamName.text = eventData.awayTeamName
        
        // 加载Logo
        Glide.with(context).clear(leftTeamLogo)
        Glide.with(context).clear(rightTeamLogo)
        
        // Each logo shows a placeholder for its side while the image loads. The earlier clear
        // cancels any request still aimed at this view.
        Glide.with(context)
            .load(eventData.homeTeamLogo)
            .placeholder(R.mipmap.icon_team_left_pic)
            .into(leftTeamLogo)
        
        Glide.with(context)
            .load(eventData.awayTeamLogo)
            .placeholder(R.mipmap.icon_team_right_pic)
            .into(rightTeamLogo)
        
        // 获取盘口标题
        val marketTitle = viewModel.getTitleBetItem(eventData, 1) 
            ?: context.getString(R.string.default_bet_type)
        // The title comes from market 1 of the event. A null from getTitleBetItem falls back to
        // the default bet type string.
        middleLabel.text = marketTitle
        
        // Left is index 0 and right is index 1 of market 1. These plain texts are written first,
        // and applyCustomFeatures then rewrites them with colours and clips. A missing item leaves
        // an empty selection name and the default odds string.
        val leftBetItem = viewModel.getBetItem(eventData, 1, 0)
        if (leftBetItem != null) {
            leftScoreText.text = leftBetItem.selectionName 
            leftOddsText.text = leftBetItem.odds 
        } else {
            leftScoreText.text = ""
            leftOddsText.text = context.getString(R.string.default_odds)
        }

        val rightBetItem = viewModel.getBetItem(eventData, 1, 1)
        if (rightBetItem != null) {
            rightScoreText.text = rightBetItem.selectionName
            rightOddsText.text = rightBetItem.odds
        } else {
            rightScoreText.text = ""
            rightOddsText.text = context.getString(R.string.default_odds)
        }

        // This runs after every text is set, and any exception from it is logged and not thrown,
        // so bind itself does not fail on odds handling.
        applyCustomFeatures(eventData, viewModel)
    }
    
    /**
     * 绑定单个投注项
     * 处理投注选项的显示、选中状态和赔率变化动画
     * 
     * @param containerView 投注项容器（ConstraintLayout）
     * @param betItem 投注项数据
     * @param scoreTextView 投注内容文本视图
     * @param oddsTextView 赔率文本视图
     * @param lottieView Lottie动画视图
     * @param previousOdds 之前的赔率值
     * @param isSelected 是否选中
     * @param isLeftSide 是否是左侧投注项
     * @return 是否需要更新存储的赔率值
     */
    private fun bindBetItem(
        containerView: ConstraintLayout,
        betItem: BetItem,
        scoreTextView: TextView,
        oddsTextView: TextView,
        lottieView: LottieAnimationView,
        previousOdds: Double,
        isSelected: Boolean,
        isLeftSide: Boolean
    ): Boolean {
        // 提前返回：赔率无效，无需更新
        val displayOdd = betItem.odds ?: return false
        // A null or non-numeric displayOdd returns false before anything is touched. The texts
        // from bind and the stored previous value then stay as they are.
        val currentOddValue = displayOdd.toDoubleOrNull() ?: return false
        
        // 显示投注内容
        scoreTextView.text = betItem.selectionName
        // The selection name colour follows whether the odds storage reports this selection as
        // picked.
        if (isSelected) {
            scoreTextView.setTextColor(getColorFromRes(R.color.color_odd_bet_select))
        } else {
            scoreTextView.setTextColor(getColorFromRes(R.color.color_odd_bet_default))
        }

        oddsTextView.text = displayOdd
        containerView.isSelected = isSelected
        // The background is applied again on every bind, and its selector shows the state from
        // isSelected just above.
        containerView.setBackgroundResource(R.drawable.selector_odd_item_10_bg)

        // 处理赔率变化
        if (previousOdds > 0) {
            // Example: previous 1.85 and current 1.92 gives the up colour and the up clip, and
            // returns true, so the caller stores 1.92. If the next bind also has 1.92, it reaches
            // the else branch, returns false and the stored value stays.
            when {
                currentOddValue > previousOdds -> {
                    // 赔率上升
                    if (isSelected) {
                        oddsTextView.setTextColor(getColorFromRes(R.color.color_odd_select_up))
                    } else {
                        oddsTextView.setTextColor(getColorFromRes(R.color.color_odd_select_up))
                    }
                    startOddsAnimation(lottieView, true, oddsTextView)
                    return true
                }
                currentOddValue < previousOdds -> {
                    if (isSelected) {
                        oddsTextView.setTextColor(getColorFromRes(R.color.color_odd_select_down))
                    } else {
                        oddsTextView.setTextColor(getColorFromRes(R.color.color_odd_select_down))
                    }
                    startOddsAnimation(lottieView, false, oddsTextView)
                    return true
                }
                else -> {
                    // 赔率未变化
                    if (isSelected) {
                        oddsTextView.setTextColor(getColorFromRes(R.color.color_odd_select))
                    } else {
                        oddsTextView.setTextColor(getColorFromRes(R.color.color_odd_default))
                    }
                    return false
                }
            }
        } else {
            // A previousOdds of zero or below counts as having no earlier value: the default
            // colour is used, no clip plays, and true is returned so the current odds become the
            // baseline.
            oddsTextView.setTextColor(getColorFromRes(R.color.color_odd_default))
            return true
        }
    }

    /**
     * 停止所有动画（公开方法）
     */
    fun stopAnimations() {
        // 暂停跑马灯滚动（只暂停，不停止）
        leagueNameText.pauseScroll()

        // 停止并清除Lottie动画
        leftOddsAnimation.cancelAnimation()
        // This is the same cleanup as resetCard but keeps the Glide loads and references, so bind
        // can call it before writing new data.
        leftOddsAnimation.removeAllAnimatorListeners()
        leftOddsAnimation.removeAllUpdateListeners()
        leftOddsAnimation.visibility = GONE

        rightOddsAnimation.cancelAnimation()
        rightOddsAnimation.removeAllAnimatorListeners()
        rightOddsAnimation.removeAllUpdateListeners()
        rightOddsAnimation.visibility = GONE
    }

    /**
     * 安全的绑定数据（任一参数为null时不执行任何操作）
     */
    @Deprecated(
        message = "Use bind() method instead", 
        replaceWith = ReplaceWith("bind(eventUiModel!!, viewModel!!)")
    )
    /**
     * If either argument is null, nothing happens and the card keeps whatever it showed before.
     */
    fun bindIfNonNull(eventUiModel: EventUiModel?, viewModel: HomeContentModel?) {
        if (eventUiModel != null && viewModel != null) {
            bind(eventUiModel, viewModel)
        }
    }
    
    /**
     * 兼容旧版本的bind方法，不执行任何操作
     */
    @Deprecated(
        message = "Use bind() method instead", 
        replaceWith = ReplaceWith("bind(eventUiModel, viewModel)")
    )
    /**
     * The body is empty, so calling it changes nothing.
     */
    fun bindLegacy() {
    }
    
    /**
     * 应用自定义功能
     */
    private fun applyCustomFeatures(eventUiModel: EventUiModel, viewModel: HomeContentModel) {
        // updateOddsAnimations already catches its own exceptions, so this catch only sees
        // failures from outside that call.
        try {
            // 赔率变化动画
            updateOddsAnimations(eventUiModel, viewModel)
            
        } catch (e: Exception) {
            // 记录异常，不向外抛出
            Timber.tag("MatchCardView").e(e, "设置自定义功能失败")
        }
    }
    
    
    /**
     * 重置所有缩放
     */
    private fun resetScales() {
        // 重置所有TextView的缩放
        listOf(
            timeText,
            leagueCountText,
            leftTeamName,
            rightTeamName,
            middleLabel,
            leftScoreText,
            leftOddsText,
            rightScoreText,
            rightOddsText
        ).forEach { view ->
            view.scaleX = 1f
            view.scaleY = 1f
            // The text views' isSelected flags are cleared here, and bindBetItem never sets them
            // again; it only changes text colours.
            view.isSelected = false
        }
        
        // 重置容器缩放
        this.scaleX = 1f
        // The card's own scale is reset along with its children's.
        this.scaleY = 1f
        // The containers' isSelected is cleared here. bindBetItem sets it again only when the
        // odds parse.
        leftScoreContainer.scaleX = 1f
        leftScoreContainer.scaleY = 1f
        leftScoreContainer.isSelected = false
        rightScoreContainer.scaleX = 1f
        rightScoreContainer.scaleY = 1f
        rightScoreContainer.isSelected = false
    }
    
    /**
     * 更新赔率动画
     */
    private fun updateOddsAnimations(eventData: EventUiModel, viewModel: HomeContentModel) {
        try {
            // 只处理前2个投注项
            val leftBetItem = viewModel.getBetItem(eventData, 1, 0)
            val rightBetItem = viewModel.getBetItem(eventData, 1, 1)
            
            // 左侧投注项（index 0）
            if (leftBetItem != null) {
                // 获取之前的赔率值
                val previousOdds = viewModel.getBannerOddsPreviousValue(leftBetItem.key, 1, 0)
                // The odds are parsed here as well, so the caller has the number to store after
                // bindBetItem returns.
                val currentOddValue = leftBetItem.odds?.toDoubleOrNull()
                
                // 创建OddModel以检查是否被选中
                val leftOddsModel = DataManager.getOrCreate().oddsStorage.createOddModel(leftBetItem)
                // Whether the selection is picked comes from DataManager's odds storage, through a
                // model built from the bet item.
                val leftIsSelected = DataManager.getOrCreate().oddsStorage.checkIfOddSelected(leftOddsModel)
                
                // 处理左侧投注项
                val updatedOdds = bindBetItem(
                    containerView = leftScoreContainer,
                    betItem = leftBetItem,
                    scoreTextView = leftScoreText,
                    oddsTextView = leftOddsText,
                    lottieView = leftOddsAnimation,
                    previousOdds = previousOdds,
                    isSelected = leftIsSelected,
                    isLeftSide = true
                )
                
                // 需要时更新存储值
                if (updatedOdds && currentOddValue != null) {
                    // The stored value changes only when bindBetItem returns true, that is, on a
                    // move or a first baseline. For example, a rise from 1.85 to 1.92 stores 1.92,
                    // while unchanged odds store nothing.
                    viewModel.setBannerOddsPreviousValue(leftBetItem.key, 1, 0, currentOddValue)
                }
            }
            
            // 右侧投注项（index 1）
            if (rightBetItem != null) {
                // 获取之前的赔率值
                val previousOdds = viewModel.getBannerOddsPreviousValue(rightBetItem.key, 1, 1)
                // The right side follows the same steps as the left, with index 1.
                val currentOddValue = rightBetItem.odds?.toDoubleOrNull()
                
                // 创建OddModel以检查是否被选中
                val rightOddsModel = DataManager.getOrCreate().oddsStorage.createOddModel(rightBetItem)
                val rightIsSelected = DataManager.getOrCreate().oddsStorage.checkIfOddSelected(rightOddsModel)
                
                // 处理右侧投注项
                val updatedOdds = bindBetItem(
                    containerView = rightScoreContainer,
                    betItem = rightBetItem,
                    scoreTextView = rightScoreText,
                    oddsTextView = rightOddsText,
                    lottieView = rightOddsAnimation,
                    previousOdds = previousOdds,
                    isSelected = rightIsSelected,
                    isLeftSide = false
                )
                
                // 需要时更新存储值
                if (updatedOdds && currentOddValue != null) {
                    viewModel.setBannerOddsPreviousValue(rightBetItem.key, 1, 1, currentOddValue)
                }
            }
            
        } catch (e: Exception) {
            // Both sides share one try, so an exception on the left side skips the right side for
            // this bind.
            Timber.tag("MatchCardView").e(e, "设置赔率变化效果失败")
        }
    }
    
    /**
     * Detaching stops the clips and image loads and drops the references. A card attached again
     * without a new bind keeps its old texts but has nothing bound.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        resetCard()
    }
}
