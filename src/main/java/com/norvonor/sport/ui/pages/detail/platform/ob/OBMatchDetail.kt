/*
 * Adapts the match detail screen to the OB platform: once bound to a MatchDetailActivity, it turns
 * EventUiModel updates into score-board rows, a match-time string and video, animation and app-bar
 * state on the activity's view model, and it opens the single-bet dialog when an odd is tapped.
 * Every path reads the activity through a nullable field, so after clear() each call does nothing.
 * bind() must run first, because it sets that field, rebuilds the tournament request and renders
 * the current event. Network failures pass through getErrorMessage, which picks a retry, a
 * match-over mark or a user message from the request URL and the error kind.
 */
package com.norvonor.sport.ui.pages.detail.platform.ob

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
import com.welvarix.sport.sdk.core.data.ob.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.FavouriteRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market
import com.welvarix.sport.sdk.core.network.exception.SdkException

class OBMatchDetail : MatchDetailUiHelper {

    /**
     * Set by bind() and nulled by clear(); every method reaches the screen through it with a safe
     * call, so an unbound helper ignores calls.
     */
    private var activity: MatchDetailActivity? = null

    /**
     * Reused rows for the score strip; updateEvent clears it before each rebuild, and the build
     * helpers only append to it.
     */
    private val scoreBoards = mutableListOf<ScoreBoard>()

    /**
     * Follows the bound activity, so it is null both before bind() and after clear().
     */
    override val handler: WeakHandler?
        get() = activity?.handler

    /**
     * Builds a one-selection bet request from the odd's OB data and shows it in the single-bet
     * dialog; nothing happens if the activity, the odd or its OB platform data is missing.
     */
    override fun onOddClick(v: View, odd: Market.Odd?) {
        activity?.let {
            odd?.platform?.ob?.run {
                val betItems = mutableListOf<BetInfoRequest.Bet.Info>()
                val orderMaxBetMoneyList = mutableListOf<BetInfoRequest.BetSelection.OrderMaxBetMoney>()
                val upco = PlatformIdentifier.OB
                val platformUpcoOddsStorage = DataManager.getOrCreate(upco).oddsStorage
                // betInfo and orderMaxBetMoney come from the odd's OB platform object, the
                // receiver of the surrounding run.
                betItems.add(betInfo)
                orderMaxBetMoneyList.add(orderMaxBetMoney)
                val betInfoRequest = BetInfoRequest.createBetInfoRequest(
                    BetInfoRequest.Bet(betItems),
                    BetInfoRequest.BetSelection(orderMaxBetMoneyList),
                    DataManager.getOrCreate(upco).sportStorage.getOddsType(upco))

                // The combo pool works on this storage model, so the dialog is told whether the
                // odd is already selected.
                val uiOddModel = platformUpcoOddsStorage.createOddModel(odd)
                val isOddSelected = platformUpcoOddsStorage.checkIfOddSelected(uiOddModel)
                val singleBetDialogFragment = SingleBetDialogFragment
                    .createFragment(upco, isOddSelected, odd.canComboSelection, betInfoRequest)
                // Closing the dialog refetches the markets without the loading flag, so the odds
                // reflect any bet just placed.
                singleBetDialogFragment.dismissCallback = {
                    it.fetchMarketsApi(false)
                }

                // The odd enters the combo pool only if checkBeforePut allows it, but the combo
                // float view and the page refresh happen either way.
                singleBetDialogFragment.addToComboCallback = {
                    val canAdd = platformUpcoOddsStorage.checkBeforePut(uiOddModel)
                    if (canAdd) {
                        platformUpcoOddsStorage.putInComboPool(uiOddModel, betInfoRequest)
                    }
                    it.showComboFloatView(false)
                    it.contentFragment.refreshCurrentPage()
                }
                // Kept on the activity before show() so that the activity can reach the open
                // dialog.
                it.singleBetDialog = singleBetDialogFragment
                singleBetDialogFragment.show(it.supportFragmentManager, SingleBetDialogFragment::class.java.name)
            }
        }
    }

    /**
     * Only drops the activity reference; scoreBoards keeps its rows until the next updateEvent.
     */
    override fun clear() {
        activity = null
    }

    /**
     * Keys a market by its bet type id as text plus the caller's sort order.
     */
    override fun getMarketKey(market: Market, sortId: Int): TopKey =
            TopKey(market.betTypeId.toString(), sortId)

    /**
     * Starts the live-broadcast fetch on the view model and always returns null, so no tag is
     * produced here.
     */
    override fun getEventTag(eventId: String, isAnimation: Boolean): String? {
        activity?.model?.fetchLiveBroadcast(eventId, isAnimation)
        return null
    }

    /**
     * Resolves to "OBMatchDetail".
     */
    override val pageKey: String
        get() = OBMatchDetail::class.java.simpleName

    override fun isEarlyOrComboMarket(): Boolean = super.isEarlyOrComboMarket()

    /**
     * The cast throws if the host is not a MatchDetailActivity. The activity is stored before
     * dispose(), which reads the model through it, and the event is rendered only if the model
     * already holds one.
     */
    override fun bind(host: Any) {
        val hostActivity = host as MatchDetailActivity
        activity = hostActivity
        dispose()
        hostActivity.model.eventUiModel.get()?.run {
            updateEvent(this)
            updateAppBarBackground(this.sportId)
        }
    }

    /**
     * Skips the rebind while the list scrolls; otherwise it clears the looper's cached model and
     * binds the update together with the latest bet type categories.
     */
    override fun refreshEvent(update: EventUiModel?) {
        activity?.run {
            if (!model.isScrolling) {
                model.latestUiModelForLooperMayBeNull = null
                contentFragment.bindData(update, model.latestBetTypeCategoryItems)
            }
        }
    }

    override fun updateLiveTime(liveTime: String) {
        activity?.model?.time?.set(liveTime)
    }

    /**
     * Picks a score-board builder by sportId; each builder also sets the team name limit and the
     * time text. The adapter gets the list only when rows were added, so an update with no score
     * rows leaves the rows already shown in place.
     */
    override fun updateEvent(uiModel: EventUiModel) {
        activity?.let {
            scoreBoards.clear()
            updateVideoAnimationFlags(it.model, uiModel)

            when(uiModel.sportId) {
                1 -> {
                    buildSoccerScoreBoards(uiModel)
                }
                2 -> {
                    buildHalfScoreBoards(uiModel)
                }
                5 -> {
                    buildBasketScoreBoards(uiModel)
                }
                6, 7, 10 -> {
                    buildSetScoreBoards(uiModel)
                }
                8, 9 -> {
                    buildSetScoreBoards(uiModel)
                }
                else -> {
                    // Other sports get per-set rows only when the scoreboard carries current
                    // scores; otherwise only the time text is updated.
                    if (uiModel.score?.scoreboard?.currentScores != null)  {
                        buildSetScoreBoards(uiModel)
                    } else {
                        it.model.teamNameAboutVideoMatchInfoLimitLength.set(7)
                        updateTimeDisplay(uiModel)
                    }
                }
            }

            if (scoreBoards.isNotEmpty())
                it.scoresAdapter.models = scoreBoards
        }
    }

    //网球 --> 局分与每局得分
    private fun buildBasketScoreBoards(event: EventUiModel) {
        activity?.run {
            model.teamNameAboutVideoMatchInfoLimitLength.set(7)
            event.score?.let {
                // The summary row needs exactly two entries with a non-empty first one; for
                // example ["6","4"] gives the row "6-4".
                it.halfScores?.let {
                    if (it.isNotEmpty() && it.size == 2) {
                        if (it[0]?.isNotEmpty() == true)
                            scoreBoards.add(ScoreBoard("局分", "${it[0]}-${it[1]}"))
                    }
                }
                it.getScoreBoardPair()?.let {
                    // The first text of the pair is split on spaces, with empty parts and "-"
                    // placeholders dropped; for example "25-20 23-25 - " gives Q1 "25-20" and Q2
                    // "23-25".
                    val scoreValues = it.first.split(" ").filter { it.isNotEmpty() && it != "-" }
                    scoreValues.forEachIndexed { index, s ->
                        scoreBoards.add(ScoreBoard("Q${index + 1}", s))
                    }
                    val secondStatus = it.second
                    if (secondStatus.isNotEmpty() && secondStatus != "-") {
                        // The second text is labelled by the count of home team scores and added
                        // with false as its third argument.
                        val finalSection = "Q${event.score?.scoreboard?.homeTeamScores?.size}"
                        scoreBoards.add(ScoreBoard(finalSection, it.second, false))
                    }
                }
            }
            // A live event with no phase shows the living text; a live event with sets shows the
            // sets and then the phase; an event that is not live shows its display time.
            val data: String = if (event.isLive) {
                if (event.timePart.isEmpty()) {
                    getString(R.string.text_living)
                } else {
                    if (event.score?.sets?.isNotEmpty() == true) {
                        val set = event.score?.sets
                        "$set ${event.timePart}"
                    } else
                        event.timePart
                }
            } else {
                event.displayTime
            }
            //比赛的时间
            model.time.set(data)
        }
    }

    //按局显示得分
    private fun buildSetScoreBoards(event: EventUiModel) {
        activity?.run {
            model.teamNameAboutVideoMatchInfoLimitLength.set(7)
            event.score?.let {
                it.getScoreBoardPair()?.let {
                    val scoreValues = it.first.split(" ").filter { it.isNotEmpty() && it != "-" }
                    scoreValues.forEachIndexed { index, s ->
                        scoreBoards.add(ScoreBoard("Q${index + 1}", s))
                    }
                    val secondStatus = it.second
                    if (secondStatus.isNotEmpty() && secondStatus != "-") {
                        val finalSection = "Q${event.score?.scoreboard?.homeTeamScores?.size}"
                        scoreBoards.add(ScoreBoard(finalSection, it.second, false))
                    }
                }
            }
            val data: String = if (event.isLive) {
                if (event.timePart.isEmpty()) {
                    getString(R.string.text_living)
                } else {
                    if (event.score?.sets?.isNotEmpty() == true) {
                        val set = event.score?.sets
                        "$set ${event.timePart}"
                    } else
                        event.timePart
                }
            } else {
                event.displayTime
            }
            //比赛的时间
            model.time.set(data)
        }
    }

    //篮球 --> 半场与每节得分
    private fun buildHalfScoreBoards(event: EventUiModel) {
        activity?.run {
            model.teamNameAboutVideoMatchInfoLimitLength.set(7)
            event.score?.let {
                // The half-score row is left out while timePart contains "第一节" or "第二节".
                if (event.timePart.contains("第一节").not() && event.timePart.contains("第二节").not()) {
                    it.halfScores?.let {
                        if (it.isNotEmpty() && it.size == 2) {
                            if (it[0]?.isNotEmpty() == true)
                                scoreBoards.add(ScoreBoard("半场", "${it[0]}-${it[1]}"))
                        }
                    }
                }
                it.getScoreBoardPair()?.let {
                    val scoreValues = it.first.split(" ").filter { it.isNotEmpty() && it != "-" }
                    scoreValues.forEachIndexed { index, s ->
                        scoreBoards.add(ScoreBoard("Q${index + 1}", s))
                    }
                    val secondStatus = it.second
                    if (secondStatus.isNotEmpty() && secondStatus != "-") {
                        val finalSection = "Q${event.score?.scoreboard?.homeTeamScores?.size}"
                        scoreBoards.add(ScoreBoard(finalSection, it.second, false))
                    }
                }
            }
            // For the listed phases the model's timer starts and the text becomes phase plus
            // display time, such as "第三节 08:12"; for any other phase the timer stops and the phase
            // is shown, or the display time when the phase is empty.
            val data: String = when(event.timePart) {
                "比赛延迟", "第一节", "第二节", "第三节", "第四节", "上半场", "下半场", "加时赛" -> {
                    model.startTimer(event.timePart)
                    event.timePart + " " + event.displayTime
                }
                else -> {
                    model.stopTimer()
                    event.timePart.ifEmpty { event.displayTime }
                }
            }
            //比赛的时间
            model.time.set(data)
        }
    }

    //足球 -->  每个阶段的比分信息
    private fun buildSoccerScoreBoards(event: EventUiModel) {
        activity?.run {
            model.teamNameAboutVideoMatchInfoLimitLength.set(7)
            event.score?.let {
                // The half-score row is left out while timePart contains "上半场".
                if (event.timePart.contains("上半场").not()) {
                    it.halfScores?.let {
                        if (it.isNotEmpty() && it.size == 2) {
                            if (it[0]?.isNotEmpty() == true)
                                scoreBoards.add(ScoreBoard("半场", "${it[0]}-${it[1]}"))
                        }
                    }
                }

                // A corner row is added only when both corner values exist and the first one is
                // not "-"; for example ("5","3") gives "5-3".
                if (it.cornerScore?.first != null && it.cornerScore?.second != null) {
                    if (it.cornerScore?.first != "-") {
                        scoreBoards.add(ScoreBoard("角球", "${it.cornerScore?.first}-${it.cornerScore?.second}"))
                    }
                }
            }

            // Same timer rule as buildHalfScoreBoards, limited to the two halves and the two
            // extra-time halves.
            val data: String = when(event.timePart) {
                "加时赛上半场", "加时赛下半场", "上半场", "下半场" -> {
                    model.startTimer(event.timePart)
                    event.timePart + " " + event.displayTime
                }
                else -> {
                    model.stopTimer()
                    event.timePart.ifEmpty { event.displayTime }
                }
            }
            //比赛的时间
            model.time.set(data)

        }
    }

    //更新时间
    private fun updateTimeDisplay(event: EventUiModel) {
        activity?.run {
            //直播中显示比赛阶段，否则显示开赛时间
            val data: String = if (event.isLive) {
                if (event.timePart.isEmpty()) {
                    getString(R.string.text_living)
                } else {
                    event.timePart
                }
            } else {
                event.displayTime
            }
            model.time.set(data)
        }
    }

    /**
     * Each flag is true only for a configured stream that is available and either playing or not
     * yet played.
     */
    private fun updateVideoAnimationFlags(model: MatchDetailViewModel, event: EventUiModel) {
        val hasVideo: Boolean = event.videoStatus is EventUiModel.VideoStatus.ConfiguredAvailableButNotYetPlayed
                || event.videoStatus is EventUiModel.VideoStatus.ConfiguredAvailablePlaying
        val hasAnim: Boolean = event.animationStatus is EventUiModel.AnimationStatus.ConfiguredAvailableButNotYetPlayed
                || event.animationStatus is EventUiModel.AnimationStatus.ConfiguredAvailablePlaying
        model.hasVideo.set(hasVideo)
        model.hasAnim.set(hasAnim)
    }

    /**
     * An unmapped or null sportId uses the default header; if setting the image throws, it falls
     * back to that default.
     */
    private fun updateAppBarBackground(sportId: Int?) {
        val bg = when (sportId) {
            1 -> R.mipmap.bg_match_detail_top_soccer
            2 -> R.mipmap.bg_match_detail_top_basketball
            8 -> R.mipmap.bg_match_detail_top_table_tennis
            5 -> R.mipmap.bg_match_detail_top_tennis
            4 -> R.mipmap.bg_match_detail_top_ice_hocket
            3 -> R.mipmap.bg_match_detail_top_baseball
            else -> R.mipmap.bg_match_detail_top
        }
        try {
            //更改比赛详情上边背景
            activity?.model?.appBarBackground?.set(bg)
        }catch (e: Exception) {
            activity?.model?.appBarBackground?.set(R.mipmap.bg_match_detail_top)
        }
    }

    /**
     * Sends the opposite of the current favourite state, so each call toggles the match in or out
     * of favourites.
     */
    override fun onEventUpdated(uiModel: EventUiModel) {
        activity?.run {
            model.addOrRemoveFavoriteMatch(
                FavouriteRequest.createAddOrRemoveMatchRequest(
                    !uiModel.isFavourite,
                    uiModel.eventId,
                    uiModel.sportId.toString()
                )
            )
        }
    }

    override fun onRelease() {
        super.onRelease()
    }

    /**
     * Rebuilds the view model's request for the event's tournament; it needs both eventUiModel and
     * its leagueId, because the !! throws when either is null.
     */
    override fun dispose() {
        activity?.run {
            model.eventsAndMarketsRequest = EventsAndMarketsRequest.createMatchesByTournamentIdRequest(model.eventUiModel.get()!!.leagueId!!,true)
        }
    }

    /**
     * Used by getErrorMessage with the default limit for timeouts and with explicit limits for
     * other errors.
     */
    override fun countRetryTimes(e: SdkException, maxRetryTimes: Int): Int {
        return super.countRetryTimes(e, maxRetryTimes)
    }

    override fun retryIfNeeded(
        errorRetryTimes: Int,
        condition: Boolean,
        delay: Long,
        delayAction: (() -> Unit)?,
        action: (() -> Unit)?
    ): Boolean {
        return super.retryIfNeeded(errorRetryTimes, condition, delay, delayAction, action)
    }

    override fun handleCommonError(e: SdkException): Boolean {
        return super.handleCommonError(e)
    }

    /**
     * An empty result means no message should be shown: a common handler took the error, a retry
     * was scheduled, or the branch stays silent.
     */
    override fun getErrorMessage(e: SdkException): String {
        val handle = handleCommonError(e)

        if (handle)
            return ""

        activity?.run {
            when {
                SdkException.isHttpTimeOutError(e) -> {
                    e.requestUrl?.let {
                        Umeng.onEventObject("code_1006_exception_time_out", "OB_Match_Detail", it)

                        // Retries only what failed: a tournament request refetches the tournament
                        // matches, and a category, odds or detail request refetches the markets
                        // only while no event has loaded yet.
                        val refetch = {
                            if (isTournamentDetailUrl(it))
                                model.fetchMatchesByTournamentId()

                            if ((isCategoryListUrl(it) || isMatchOddsInfoUrl(it) || isMatchDetailUrl(it))
                                && model.eventUiModel.get() == null
                            ) {
                                fetchMarketsApi(false)
                            }
                        }

                        // Timeouts use countRetryTimes with a 2000 ms delay and pass the refetch
                        // as action. If no retry is taken, only a tournament-detail request
                        // gets a message, the loading dialog hidden and the arrow set to 180f.
                        if (retryIfNeeded(countRetryTimes(e), delay = 2000, action = refetch))
                            // Leaves the run block, so the method ends with the empty string at
                            // the bottom.
                            return@run
                        else {
                            if (isTournamentDetailUrl(it)) {
                                hideLoadingDialog()
                                setToolbarArrowRotation(180f)
                                // Only a failed tournament-detail request produces this message;
                                // timeouts on other URLs return an empty string.
                                return "服务器连接超时, 暂时赛事列表数据~"
                            }
                        }
                    }
                }
                SdkException.isHttpBadGatewayError(e) -> {
                    e.requestUrl?.let {
                        Umeng.onEventObject("code_502_exception_bad_gateway", "OB_Match_Detail", it)

                        val refetch = {
                            if (isTournamentDetailUrl(it))
                                model.fetchMatchesByTournamentId()

                            if ((isCategoryListUrl(it) || isMatchOddsInfoUrl(it) || isMatchDetailUrl(it))
                                    && model.eventUiModel.get() == null
                            ) {
                                fetchMarketsApi(false)
                            }
                        }

                        // Bad-gateway errors count retries with a limit of 7 and a 1500 ms delay.
                        // Here the refetch is passed as delayAction, not action.
                        if (retryIfNeeded(countRetryTimes(e, UiHelper.MAX_CONSECUTIVE_RETRIES), delay = 1500, delayAction = refetch))
                         return@run
                        else {
                            if (isTournamentDetailUrl(it)) {
                                hideLoadingDialog()
                                setToolbarArrowRotation(180f)
                                // As with timeouts, only the tournament-detail request produces a
                                // message when no retry is taken.
                                return "服务器网关故障, 暂时赛事列表数据~"
                            }
                        }
                    }
                }
                //重试拉取盘口并标记比赛结束
                e.code in "0400500" -> {
                    e.requestUrl?.let {
                        val refetch = {
                            fetchMarketsApi(false)
                        }
                        // Tries at most twice, and only for category or odds requests; here the
                        // refetch is the delayAction argument. The match is marked as over whether
                        // or not a retry is taken.
                        retryIfNeeded(countRetryTimes(e, 2), (isCategoryListUrl(it) || isMatchOddsInfoUrl(it)), 1500, refetch)
                        model.matchIsOver()
                    }
                }
                // Frequent-operation errors produce neither a message nor any action.
                e.code in "0401038" || e.message().contains("当前操作频繁") -> {
                    //不提示
                }
                else -> {
                    val msg = e.message()
                    // These messages mean the event cannot be loaded, so the match is marked as
                    // over; either way the raw message is returned for display.
                    if (msg.contains("赛事id为空") || msg.contains("查询赛事详情异常")) {
                        model.matchIsOver()
                    } else {
                        e.requestUrl?.let {
                            if (isTournamentDetailUrl(it)) {
                                hideLoadingDialog()
                                setToolbarArrowRotation(180f)
                            }
                        }
                    }
                    return msg
                }
            }
        }
        return ""
    }

    /**
     * These checks match a path fragment anywhere in the URL, and a null URL matches none of them.
     */
    fun isCategoryListUrl(url: String?): Boolean {
        return url != null && url.contains("v1/m/category/getCategoryList")
    }

    fun isMatchDetailUrl(url: String?): Boolean {
        return url != null && url.contains("v1/m/matchDetail/getMatchDetailPB")
    }

    private fun isTournamentDetailUrl(url: String?): Boolean {
        return url != null && url.contains("v1/m/matchDetail/getMatchDetailByTournamentIdPB")
    }

    private fun isMatchOddsInfoUrl(url: String?): Boolean {
        return url != null && url.contains("v1/m/matchDetail/getMatchOddsInfo1PB")
    }


}
