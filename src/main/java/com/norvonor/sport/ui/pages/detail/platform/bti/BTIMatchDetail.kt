/*
 * Adapts the match detail screen to the BTI platform. bind attaches a MatchDetailActivity, stores
 * a tournament request on its view model through dispose, and draws the current event. Each live
 * update goes through updateEvent. It empties the shared scoreBoards list, lets one sport-specific
 * builder append rows and set the time text, and then hands the rows to the scores adapter.
 * Tapping an odd opens a single-bet dialog whose callbacks reload markets or add the odd to the
 * combo pool. getErrorMessage sorts SDK failures, schedules delayed refetches for timeouts and
 * gateway errors, and returns either a message or an empty string; methods that reach the screen
 * do nothing once clear has removed the activity.
 */
package com.norvonor.sport.ui.pages.detail.platform.bti

import android.view.View
import com.norvonor.runtime.Umeng
import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.data.ScoreBoard
import com.norvonor.sport.ui.pages.UiHelper
import com.norvonor.sport.ui.pages.bet.SingleBetDialogFragment
import com.norvonor.sport.ui.pages.detail.MatchDetailActivity
import com.norvonor.sport.ui.pages.detail.MatchDetailUiHelper
import com.norvonor.sport.ui.pages.detail.MatchDetailViewModel
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.entities.TopKey
import com.welvarix.sport.sdk.core.data.bti.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.FavouriteRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market
import com.welvarix.sport.sdk.core.network.exception.SdkException

class BTIMatchDetail : MatchDetailUiHelper {

    /**
     * Set by bind and nulled by clear; page work reads it through safe calls, so any update that
     * arrives after clear does nothing.
     */
    var activity: MatchDetailActivity? = null
    /**
     * Shared row buffer. updateEvent clears it before a builder appends rows, so calling a builder
     * directly adds onto whatever rows are already there.
     */
    val scoreBoards: MutableList<ScoreBoard> = mutableListOf()

    /**
     * Comes from the bound activity and becomes null once clear has run.
     */
    override val handler: WeakHandler? get() = activity?.handler

    /**
     * Evaluates to the literal class name "BTIMatchDetail".
     */
    override val pageKey: String get() = BTIMatchDetail::class.java.simpleName

    /**
     * Builds a BetInfoRequest that holds exactly one BetInfo for the tapped odd and opens the
     * single-bet dialog with it. It returns silently when the activity, the odd or the odd's bti
     * platform data is missing.
     */
    override fun onOddClick(v: View, item: Market.Odd?) {
        activity?.let { activity ->
            item?.let { odd ->
                val btiEvent = odd.platform?.bti ?: return

                // 为单关选择创建单关赔率模型
                val oddsModel = ArrayList<BetInfoRequest.BetInfo>()

                // Both storages are read from the same BTI entry that DataManager.getOrCreate
                // returns.
                val sportStorage = DataManager.getOrCreate(PlatformIdentifier.BTI).sportStorage
                val oddsStorage = DataManager.getOrCreate(PlatformIdentifier.BTI).oddsStorage

                oddsModel.add(btiEvent.createBetInfo(odd))

                // The request asks for HK odds whenever the sport storage is not set to the EU
                // odds type.
                val singleBetRequest = BetInfoRequest.createBetInfoRequest(
                    betInfoList = oddsModel,
                    isHKOddsType = !sportStorage.isEUOddsType()
                )

                // Builds the combo model once so that the selection check and the later
                // addToComboCallback share the same instance.
                val singleOddModel = oddsStorage.createOddModel(odd)
                // Tells the dialog whether this odd is already in the combo pool, so the dialog
                // opens with that state as addedToCombo.
                val isSelected = oddsStorage.checkIfOddSelected(singleOddModel)

                // 创建单关选择对话框片段
                val singleBetDialogFragment = SingleBetDialogFragment.createFragment(
                    platformIdentifier = PlatformIdentifier.BTI,
                    addedToCombo = isSelected,
                    canComboSelection = odd.canComboSelection,
                    request = singleBetRequest
                )

                // 设置对话框关闭回调
                singleBetDialogFragment.dismissCallback = {
                    activity.fetchMarketsApi(isPolling = false)
                }

                // 设置添加到串关的回调
                singleBetDialogFragment.addToComboCallback = {

                    if (oddsStorage.checkBeforePut(singleOddModel)) {
                        // Adds to the pool only when checkBeforePut passes. The float view and the
                        // current page refresh in both cases, so the UI follows the pool's state
                        // either way.
                        oddsStorage.putInComboPool(singleOddModel, singleBetRequest)
                    }
                    activity.showComboFloatView(false)
                    activity.contentFragment.refreshCurrentPage()
                }

                // 将对话框引用存活于活动中
                activity.singleBetDialog = singleBetDialogFragment

                // 显示单关选择对话框
                singleBetDialogFragment.show(
                    activity.supportFragmentManager,
                    SingleBetDialogFragment::class.java.name
                )
            }
        }
    }

    /**
     * Returns an empty string when nothing should be shown, meaning the error was handled, a retry
     * is pending or it is ignored. Otherwise it returns the text to display. handleCommonError
     * gets the first chance at every exception.
     */
    override fun getErrorMessage(e: SdkException): String {
        if (handleCommonError(e)) return ""
        // btiEvent is the bound activity; with no activity, every error is dropped silently.
        val btiEvent = activity ?: return ""

        return when {
            // Timeout branch. It logs an analytics event carrying the request URL and then asks
            // retryIfNeeded for a retry 2000 ms later, limited by countRetryTimes(e). An exception
            // without a URL returns an empty string and is neither logged nor retried.
            SdkException.isHttpTimeOutError(e) -> {
                val url = e.requestUrl ?: return ""
                Umeng.onEventObject(
                    "code_1006_exception_time_out",
                    "BTI_Match_Detail",
                    url
                )
                // The delayed action refetches the tournament's matches for an events URL, and
                // refetches markets for an event URL only while no event model is loaded. An
                // events URL also contains "v1/sportsdata/event", so both refetches run when
                // eventUiModel is still null.
                val shouldRetry = retryIfNeeded(
                    errorRetryTimes = countRetryTimes(e),
                    delay = 2000L,
                    delayAction = {
                        if (isEventsUrl(url)) {
                            btiEvent.model.fetchMatchesByTournamentId()
                        }
                        if (isEventUrl(url) && btiEvent.model.eventUiModel.get() == null) {
                            btiEvent.fetchMarketsApi(false)
                        }
                    }
                )
                // Once retries are exhausted, an events-URL failure hides the loading dialog,
                // turns the toolbar arrow back to 180 degrees and returns the user message.
                // Failures on other URLs stay silent.
                when {
                    shouldRetry -> ""
                    isEventsUrl(url) -> {
                        btiEvent.hideLoadingDialog()
                        btiEvent.setToolbarArrowRotation(180f)
                        "服务器连接超时, 暂时赛事列表数据~"
                    }
                    else -> ""
                }
            }

            // A 503 or bad gateway retries after 1500 ms, with countRetryTimes capped by
            // UiHelper.MAX_CONSECUTIVE_RETRIES. The delayed action and the exhausted-retry
            // handling match the timeout branch.
            e.code() == 503 || SdkException.isHttpBadGatewayError(e) -> {
                val url = e.requestUrl ?: return ""
                Umeng.onEventObject(
                    "code_502_exception_bad_gateway",
                    "BTI_Match_Detail",
                    url
                )
                val shouldRetry =
                    retryIfNeeded(countRetryTimes(e, UiHelper.MAX_CONSECUTIVE_RETRIES), delay = 1500L, delayAction = {
                        if (isEventsUrl(url)) {
                            btiEvent.model.fetchMatchesByTournamentId()
                        }
                        if (isEventUrl(url) && btiEvent.model.eventUiModel.get() == null) {
                            btiEvent.fetchMarketsApi(false)
                        }
                    })

                when {
                    shouldRetry -> ""
                    isEventsUrl(url) -> {
                        btiEvent.hideLoadingDialog()
                        btiEvent.setToolbarArrowRotation(180f)
                        "服务器网关故障, 暂时赛事列表数据~"
                    }
                    else -> ""
                }
            }

            // A 204 response marks the match as over on the view model and shows no message.
            e.code() == 204 -> {
                btiEvent.model.matchIsOver()
                ""
            }

            e.code() == 503 -> {
                val url = e.requestUrl ?: return ""
                val shouldRetry =
                    retryIfNeeded(countRetryTimes(e), delay = 1500L, delayAction = {
                        if (isEventsUrl(url)) {
                            btiEvent.model.fetchMatchesByTournamentId()
                        }
                        if (isEventUrl(url) && btiEvent.model.eventUiModel.get() == null) {
                            btiEvent.fetchMarketsApi(false)
                        }
                    })

                when {
                    shouldRetry -> ""
                    isEventsUrl(url) -> {
                        btiEvent.hideLoadingDialog()
                        btiEvent.setToolbarArrowRotation(180f)
                        "服务器网关故障, 暂时赛事列表数据~"
                    }
                    else -> ""
                }
            }

            else -> {
                // The fallback shows the SDK's own message. For an events URL it also closes the
                // loading dialog and resets the arrow, so the list does not stay in its loading
                // state.
                val rawMessage = e.message()
                e.requestUrl?.let {
                    if (isEventsUrl(it)) {
                        btiEvent.hideLoadingDialog()
                        btiEvent.setToolbarArrowRotation(180f)
                    }
                }
                rawMessage
            }
        }
    }

    /**
     * Writes the given string straight into the view model's time field and does not go through
     * the sport-specific formatting.
     */
    override fun updateLiveTime(liveTime: String) {
        activity?.model?.time?.set(liveTime)
    }

    /**
     * 处理实时事件更新
     */
    override fun updateEvent(uiModel: EventUiModel) {
        (activity ?: return).apply {
            // 清空比分板，准备重新填充
            scoreBoards.clear()
            
            // 更新媒体标志
            updateMediaFlags(model, uiModel)
            
            // 根据运动 ID 更新比分和时间显示
            when (uiModel.sportId) {
                // sportId 1 goes to updateSoccerScores, 2 to updateHalfScores and 6 to
                // updateSetScores. The values 3, 13, 19, 26 and 34 go to updateQuarterScores.
                1 -> updateSoccerScores(uiModel)
                2 -> updateHalfScores(uiModel)
                3 -> updateQuarterScores(uiModel)
                6 -> updateSetScores(uiModel)
                13 -> updateQuarterScores(uiModel)
                19 -> updateQuarterScores(uiModel)
                26 -> updateQuarterScores(uiModel)
                34 -> updateQuarterScores(uiModel)
                else -> {
                    // Any other sport uses the quarter layout when its scoreboard has
                    // currentScores. Otherwise no rows are built, and only the name limit and time
                    // text are updated.
                    if (uiModel.score?.scoreboard?.currentScores != null) {
                        updateQuarterScores(uiModel)
                    } else {
                        model.teamNameAboutVideoMatchInfoLimitLength.set(7)
                        updateTimeText(uiModel)
                    }
                }
            }
            // The adapter is updated only when at least one row was built, so an update that
            // produces no rows leaves the rows already on screen in place.
            if (scoreBoards.isNotEmpty()) {
                scoresAdapter.setModels(scoreBoards)
            }
        }
    }

    /**
     * 更新 UI 中的事件数据
     */
    override fun refreshEvent(eventModel: EventUiModel?) {
        // Skips binding while the content is scrolling. Otherwise it clears
        // latestUiModelForLooperMayBeNull before binding the event together with the cached bet
        // type category items.
        activity?.apply {
            if (model.isScrolling) return
            model.latestUiModelForLooperMayBeNull = null
            contentFragment.bindData(
                eventModel,
                model.latestBetTypeCategoryItems
            )
        }
    }

    /**
     * sportId 1 and 2 each get their own image, while 26, 19 and 6 share one. Any other value,
     * including null, gets the default image.
     */
    fun updateAppBarBackground(sportId: Int?) {
        val backgroundResId = when (sportId) {
            1 -> R.mipmap.bg_match_detail_top_soccer
            2 -> R.mipmap.bg_match_detail_top_basketball
            26, 19, 6 ->
                R.mipmap.bg_match_detail_top_table_tennis
            else -> R.mipmap.bg_match_detail_top
        }
        // If setting the background throws, the default image is set instead.
        try {
            this.activity?.model?.appBarBackground?.set(backgroundResId)
        } catch (e: Exception) {
            this.activity?.model?.appBarBackground?.set(R.mipmap.bg_match_detail_top)
        }
    }

    /**
     * 根据视频和动画状态更新媒体标志
     */
    fun updateMediaFlags(model: MatchDetailViewModel, uiModel: EventUiModel) {
        // Only the two "configured available" statuses, not yet played or playing, count as
        // available. Every other status gives false.
        val hasVideo = uiModel.videoStatus is EventUiModel.VideoStatus.ConfiguredAvailableButNotYetPlayed
                || uiModel.videoStatus is EventUiModel.VideoStatus.ConfiguredAvailablePlaying
        val hasAnim = uiModel.animationStatus is EventUiModel.AnimationStatus.ConfiguredAvailableButNotYetPlayed
                || uiModel.animationStatus is EventUiModel.AnimationStatus.ConfiguredAvailablePlaying
        model.hasVideo.set(hasVideo)
        model.hasAnim.set(hasAnim)
    }

    /**
     * Clears only the activity reference; scoreBoards keeps its rows until the next updateEvent.
     */
    override fun clear() {
        activity = null
    }

    /**
     * Despite its name, this releases nothing. It rebuilds the view model's
     * eventsAndMarketsRequest from the loaded event's sport, market type, league and odds type,
     * and leaves the request unchanged when no event is loaded yet.
     */
    override fun dispose() {
        activity?.apply {
            model?.apply {
                eventUiModel.get()?.let { event ->
                    eventsAndMarketsRequest = (
                        EventsAndMarketsRequest.createMatchesByTournamentIdRequest(
                            sportId = event.sportId,
                            marketType = event.marketType,
                            leagueId = event.leagueId,
                            isHKOddsType = event.isHKOddsType,
                        )
                    )
                }
            }
        }
    }

    /**
     * The cast throws if the host is not a MatchDetailActivity. The activity must be assigned
     * before dispose, because dispose reads it. After that, any event that is already loaded is
     * drawn and the app bar background is chosen.
     */
    override fun bind(host: Any) {
        this.activity = host as MatchDetailActivity
        dispose()
        // 从活动获取当前的事件 UI 模型
        this.activity?.model?.eventUiModel?.get()?.let {
            // 使用事件数据更新比分
            updateEvent(it)
            // 更新应用栏背景
            updateAppBarBackground(it.sportId)
        }
    }

    /**
     * Toggles the favourite. It sends an add request when the event is not currently a favourite
     * and a remove request when it is, with sportId sent as a string.
     */
    override fun onEventUpdated(uiModel: EventUiModel) {
        activity?.model?.apply {
            addOrRemoveFavoriteMatch(
                FavouriteRequest.createAddOrRemoveMatchRequest(
                    isAddOperation = !uiModel.isFavourite,
                    sportId = uiModel.sportId.toString(),
                    eventId = uiModel.eventId
                )
            )
        }
    }

    /**
     * 更新按节显示比分的赛事的 UI
     */
    fun updateQuarterScores(eventModel: EventUiModel) {
        (activity ?: return).apply {
            // Every builder sets the team name limit to 7 before adding rows.
            model.teamNameAboutVideoMatchInfoLimitLength.set(7)
            // Worked example: a first string of "25-22 18-20 -" splits into three tokens. Dropping
            // the "-" leaves rows Q1 "25-22" and Q2 "18-20". The current period then follows as an
            // extra row with false as its third argument.
            eventModel.score?.getScoreBoardPair()?.let { scoreBoardPair ->
                // 处理第一个分数字符串
                val scores = scoreBoardPair.first.split(" ")
                    .filter { it.isNotEmpty() && it != "-" }
                scores.forEachIndexed { index, score ->
                    val title = "Q${index + 1}"
                    val scoreItem = ScoreBoard(title, score)
                    scoreBoards.add(scoreItem)
                }
                // 追加当前节的比分
                if (scoreBoardPair.second.isNotEmpty()
                    && eventModel.score?.scoreboard?.homeTeamScores?.isNotEmpty() == true
                    && scoreBoardPair.second != "-"
                ) {
                    // The current-period title uses the size of homeTeamScores, whatever the
                    // number of completed rows added above. For example, a size of 3 gives "Q3".
                    val title = "Q${eventModel.score?.scoreboard?.homeTeamScores?.size}"
                    val scoreItem = ScoreBoard(title, scoreBoardPair.second, false)
                    scoreBoards.add(scoreItem)
                }
            }
            // While live, an empty timePart shows the text_living string. A non-empty sets value
            // is put in front, as "sets timePart". When not live, displayTime is shown.
            model.time.set(
                if (eventModel.isLive) {
                    if (eventModel.timePart.isEmpty()) {
                        getString(R.string.text_living)
                    } else {
                        if (eventModel.score?.sets.isNullOrEmpty()) {
                            eventModel.timePart
                        } else {
                            val sets = eventModel.score?.sets
                            "$sets ${eventModel.timePart}"
                        }
                    }
                } else {
                    eventModel.displayTime
                }
            )
        }
    }

    /**
     * 更新时间文本
     */
    fun updateTimeText(eventModel: EventUiModel) {
        // Follows the same live rule as the quarter layout but never adds sets; the value is null
        // if the activity has gone when the fallback is read.
        activity?.model?.time?.set(
            if (eventModel.isLive) {
                eventModel.timePart.ifEmpty { activity?.getString(R.string.text_living) }
            } else {
                eventModel.displayTime
            }
        )
    }

    /**
     * 检查这是事件 URL
     */
    fun isEventUrl(requestUrl: String?): Boolean = requestUrl?.contains("v1/sportsdata/event") == true

    /**
     * 检查这是赛事列表 URL
     */
    fun isEventsUrl(requestUrl: String?): Boolean = requestUrl?.contains("v1/sportsdata/events") == true

    /**
     * 更新按节比赛的半场比分、各节比分和时间
     */
    fun updateHalfScores(eventModel: EventUiModel) {
        (activity ?: return).apply {
            model.teamNameAboutVideoMatchInfoLimitLength.set(7)
            eventModel.score?.apply {
                // The half-time row is hidden while timePart contains "第一节" or "第二节". Otherwise it
                // appears only when halfScores has exactly two entries and the first is non-empty;
                // for example, ["50","48"] becomes "50-48".
                if (eventModel.timePart.contains("第一节") || eventModel.timePart.contains("第二节")) {
                    // 不显示半场比分
                } else {
                    if (halfScores?.isNotEmpty() == true && halfScores?.size==2&&halfScores?.get(0)?.isNotEmpty()==true) {
                        scoreBoards.add(
                            ScoreBoard(
                                title = "半场",
                                score = "${halfScores?.get(0)}-${halfScores?.get(1)}"
                            )
                        )
                    }
                }
                eventModel.score?.getScoreBoardPair()?.let { scoreBoardPair ->
                    // 处理第一个分数字符串
                    val scores = scoreBoardPair.first.split(" ")
                        .filter { it.isNotEmpty() && it != "-" }
                    scores.forEachIndexed { index, score ->
                        val title = "Q${index + 1}"
                        val scoreItem = ScoreBoard(title, score)
                        scoreBoards.add(scoreItem)
                    }
                    // 追加当前节的比分
                    if (scoreBoardPair.second.isNotEmpty() && scoreBoardPair.second != "-") {
                        val title = "Q${eventModel.score?.scoreboard?.homeTeamScores?.size}"
                        val scoreItem = ScoreBoard(title, scoreBoardPair.second, false)
                        scoreBoards.add(scoreItem)
                    }
                }
            }
            // The listed timePart values start the view model timer and show "timePart
            // displayTime". Any other value stops the timer and shows timePart, or displayTime
            // when timePart is empty.
            model.time.set(
                when (eventModel.timePart) {
                    "上半场",
                    "下半场",
                    "加时赛", "第一节", "第二节", "第三节", "第四节", "比赛延迟" -> {
                        model.startTimer(eventModel.timePart)
                        "${eventModel.timePart} ${eventModel.displayTime}"
                    }

                    else -> {
                        model.stopTimer()
                        if (eventModel.timePart.isEmpty()) {
                            eventModel.displayTime
                        } else {
                            eventModel.timePart
                        }
                    }
                }
            )
        }
    }

    /**
     * 更新足球赛事的比分和时间
     */
    fun updateSoccerScores(eventModel: EventUiModel) {
        (activity ?: return).apply {
            model.teamNameAboutVideoMatchInfoLimitLength.set(7)
            eventModel.score?.apply {
                // Any timePart containing "上半场" hides the half-time row. That includes "加时赛上半场".
                if (eventModel.timePart.contains("上半场") != true) {
                    if (halfScores?.isNotEmpty() == true && halfScores?.size==2&&halfScores?.get(0)?.isNotEmpty()==true) {
                        scoreBoards.add(
                            ScoreBoard(
                                title = "半场",
                                score = "${halfScores?.get(0)}-${halfScores?.get(1)}"
                            )
                        )
                    }
                }
                // A corner row needs both sides to be non-null and the first side not to be "-".
                if (cornerScore != null && cornerScore?.first != null && cornerScore?.second != null && cornerScore?.first != "-") {
                    scoreBoards.add(
                        ScoreBoard(
                            title = "角球",
                            score = "${cornerScore?.first}-${cornerScore?.second}"
                        )
                    )
                }
            }
            // The four listed periods keep the timer running. Every other period stops it, as in
            // updateHalfScores.
            model.time.set(
                when (eventModel.timePart) {
                    "上半场", "加时赛上半场", "加时赛下半场", "下半场" -> {
                        model.startTimer(eventModel.timePart)
                        "${eventModel.timePart} ${eventModel.displayTime}"
                    }

                    else -> {
                        model.stopTimer()
                        if (eventModel.timePart.isEmpty()) {
                            eventModel.displayTime
                        } else {
                            eventModel.timePart
                        }
                    }
                }
            )
        }
    }

    /**
     * 更新按局计分赛事的比分和时间
     */
    fun updateSetScores(eventModel: EventUiModel) {
        (activity ?: return).apply {
            model.teamNameAboutVideoMatchInfoLimitLength.set(7)
            eventModel.score?.apply {
                // The same two-entry halfScores rule applies here, labelled "局分", and the row is
                // shown whatever the timePart.
                if (halfScores?.isNotEmpty() == true && halfScores?.size==2&&halfScores?.get(0)?.isNotEmpty()==true) {
                    scoreBoards.add(
                        ScoreBoard(
                            title = "局分",
                            score = "${halfScores?.get(0)}-${halfScores?.get(1)}"
                        )
                    )
                }
                eventModel.score?.getScoreBoardPair()?.let { scoreBoardPair ->
                    // 处理第一个分数字符串
                    val scores = scoreBoardPair.first.split(" ")
                        .filter { it.isNotEmpty() && it != "-" }
                    scores.forEachIndexed { index, score ->
                        val title = "Q${index + 1}"
                        val scoreItem = ScoreBoard(title, score)
                        scoreBoards.add(scoreItem)
                    }
                    // 追加当前局的比分
                    if (scoreBoardPair.second.isNotEmpty() && scoreBoardPair.second != "-") {
                        // When homeTeamScores is null, the current-set row gets an empty title
                        // instead of a Q label.
                        val title = eventModel.score?.scoreboard?.homeTeamScores?.let { "Q${it.size}" } ?: ""
                        val scoreItem = ScoreBoard(title, scoreBoardPair.second, false)
                        scoreBoards.add(scoreItem)
                    }
                }
            }
            // Time text follows the same live and sets rules as updateQuarterScores.
            model.time.set(
                if (eventModel.isLive) {
                    if (eventModel.timePart.isEmpty()) {
                        getString(R.string.text_living)
                    } else {
                        if (eventModel.score?.sets.isNullOrEmpty()) {
                            eventModel.timePart
                        } else {
                            val sets = eventModel.score?.sets
                            "$sets ${eventModel.timePart}"
                        }
                    }
                } else {
                    eventModel.displayTime
                }
            )
        }
    }
    /**
     * 返回 BTI 提供商的 MarketId
     */
    override fun getMarketKey(market: Market, sortId: Int): TopKey = TopKey(
        ("${market.betTypeId}_${market.betTypeName}"),
        sortId,
    )

    /**
     * Returns null for every event and animation flag on this platform.
     */
    override fun getEventTag(eventId: String, isAnimation: Boolean): String? = null
}
