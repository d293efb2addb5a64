/*
 * Adapts the match-detail screen to the FB platform, working through one bound MatchDetailActivity
 * that every other method reads. bind stores the activity, rebuilds the model's events-and-markets
 * request from the current event, then runs updateEvent. updateEvent fills a shared list of
 * ScoreBoard rows and the model's time field according to sportId, then hands the rows to the
 * activity's scores adapter. The remaining overrides use the same activity reference to rebind
 * market content, cache video and animation URLs and start playback, turn SdkExceptions into
 * messages with delayed retries, toggle favourites and open the single-bet dialog. Until bind
 * runs, and after clear, each method returns early or does nothing.
 */
package com.norvonor.sport.ui.pages.detail.platform.fb

import android.view.View
import com.norvonor.runtime.Umeng
import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.data.ScoreBoard
import com.norvonor.sport.ui.pages.SportDataRepository
import com.norvonor.sport.ui.pages.UiHelper
import com.norvonor.sport.ui.pages.bet.SingleBetDialogFragment
import com.norvonor.sport.ui.pages.detail.MatchDetailActivity
import com.norvonor.sport.ui.pages.detail.MatchDetailUiHelper
import com.norvonor.sport.ui.pages.detail.MatchDetailViewModel
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.entities.TopKey
import com.welvarix.sport.sdk.core.data.fb.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.FavouriteRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LiveStreamingUrlsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market
import com.welvarix.sport.sdk.core.network.exception.SdkException

/**
 * FB 平台赛事详情辅助类
 * 
 * 用于 MatchDetailActivity 的 FB 平台数据处理
 * 
 */
class FBMatchDetail : MatchDetailUiHelper {
    
    /**
     * Both helpers match on a substring, so any URL that contains the path counts, including one
     * with a query string; a null URL gives false.
     */
    companion object {
        /**
         * 检查URL是否为赛事详情接口
         */
        private fun isMatchDetailUrl(url: String?): Boolean {
            return url?.contains("v1/match/getMatchDetail") == true
        }
        
        /**
         * 检查URL是否为赛事列表接口
         */
        private fun isMatchListUrl(url: String?): Boolean {
            return url?.contains("v1/match/getList") == true
        }
    }
    
    /**
     * Set by bind and nulled by clear; every method reaches the screen only through this nullable
     * reference.
     */
    private var activity: MatchDetailActivity? = null
    /**
     * Shared across updates: updateEvent clears it, the bind helpers append rows in display order,
     * and this same list instance is passed to the scores adapter.
     */
    private val scoreBoards = mutableListOf<ScoreBoard>()
    
    
    /**
     * 绑定 Activity
     */
    override fun bind(host: Any) {
        // The cast throws ClassCastException for any host that is not a MatchDetailActivity.
        val activity = host as MatchDetailActivity
        this.activity = activity
        
        // Runs before the first updateEvent, so the request already carries the event's sport,
        // market type and leagueId when updateEvent inspects it.
        dispose()
        
        // With no event loaded yet, nothing is drawn and the background is left as it was; a later
        // updateEvent fills the scores.
        val eventUiModel = activity.model?.eventUiModel?.get()
        if (eventUiModel != null) {
            updateEvent(eventUiModel)
            // 根据运动类型设置背景图
            setBackgroundBySport(eventUiModel.sportId)
        }
    }
    
    /**
     * 清理引用
     */
    override fun clear() {
        activity = null
    }
    
    /**
     * Null whenever no activity is bound.
     */
    override val handler: WeakHandler? get() {
        return activity?.handler
    }
    
    /**
     * Uses the runtime class's simple name, so a subclass would get its own key.
     */
    override val pageKey: String get() {
        return this::class.java.simpleName
    }
    
    /**
     * 更新直播时间
     */
    override fun updateLiveTime(liveTime: String) {
        // Later bind helpers also write this field, so whichever of these two runs last decides
        // what is shown.
        activity?.model?.time?.set(liveTime)
    }
    
    /**
     * 更新比分与时间数据
     */
    override fun updateEvent(uiModel: EventUiModel) {
        // leagueId 为0时尝试用赛事的 leagueId
        activity?.model?.let { model ->
            model.eventsAndMarketsRequest?.let { req ->
                val bus = req as EventsAndMarketsRequest.Request
                // Only a request whose league list is exactly one 0 entry is repaired. For
                // example, [0] with leagueId "123" becomes [123], while "0" or a non-numeric id
                // leaves it unchanged; a null list or one with several ids is never touched. The
                // request is cast to EventsAndMarketsRequest.Request unconditionally above, so any
                // other request type throws.
                if (bus.leagueIds?.singleOrNull() == 0 && uiModel.leagueId.isNotEmpty()) {
                    uiModel.leagueId.toIntOrNull()?.takeIf { it != 0 }?.let { league ->
                        model.eventsAndMarketsRequest = bus.copy(leagueIds = intArrayOf(league))
                    }
                }
            }
        }

        // The bind helpers only append, so without this clear, rows from earlier updates would
        // pile up.
        scoreBoards.clear()

        // 先更新视频和动画标志
        activity?.let { act ->
            updateVideoAnimFlags(act.model, uiModel)
            
            // 按运动类型设置比分和时间
            when (uiModel.sportId) {
                // Each branch writes both the score rows and the time text; the chosen layout
                // depends only on sportId.
                1, 177 -> bindHalvesAndCorners(uiModel)

                3, 178 -> bindHalvesWithTimer(uiModel)

                // These five sport ids share the per-period layout.
                13, 47, 6, 15, 16 -> bindQuarterScores(uiModel)
                
                5 -> bindSetScores(uiModel)
                
                else -> {
                    // Unlisted sports get the per-period layout only when the scoreboard reports
                    // current scores; otherwise only the time is shown.
                    val scoreboard = uiModel.score?.scoreboard
                    if (scoreboard?.currentScores != null) {
                        bindQuarterScores(uiModel)
                    } else {
                        // Set here because bindTimeOnly does not set the name-length limit itself,
                        // unlike the other helpers.
                        act.model?.teamNameAboutVideoMatchInfoLimitLength?.set(7)
                        bindTimeOnly(uiModel)
                    }
                }
            }
            
            // 更新比分数据
            if (scoreBoards.isNotEmpty()) {
                // When no rows were built, setModels is not called, so the adapter keeps whatever
                // models it held before.
                act.scoresAdapter?.setModels(scoreBoards)
            }
        }
    }
    
    /**
     * 刷新盘口内容
     */
    override fun refreshEvent(uiModel: EventUiModel?) {
        // Returns silently without an activity or model.
        val act = activity ?: return
        val model = act.model ?: return
        
        // The uiModel passed in is dropped, not queued; the next call after scrolling ends binds
        // whatever it is given.
        if (model.isScrolling) {
            // 滑动中不更新数据
            return
        }
        
        // Cleared only when content is actually bound; a scroll-time call leaves it untouched.
        model.latestUiModelForLooperMayBeNull = null
        // uiModel may be null and is passed through as is, together with the model's latest
        // bet-type categories.
        act.contentFragment?.bindData(uiModel, model.latestBetTypeCategoryItems)
    }
    
    /**
     * 更新赛事列表请求
     */
    override fun dispose() {
        // Despite the name, replaces model.eventsAndMarketsRequest with a matches-by-tournament
        // request for the current event; without a model or event it does nothing.
        val model = activity?.model ?: return
        val eventUiModel = model.eventUiModel.get() ?: return
        
        val sportId = eventUiModel.sportId
        // An empty or non-numeric leagueId becomes 0; for example "12a" gives 0 and "45" gives 45.
        val leagueId = if (eventUiModel.leagueId.isNotEmpty()) {
            eventUiModel.leagueId.toIntOrNull() ?: 0
        } else {
            0
        }
        
        model.eventsAndMarketsRequest = EventsAndMarketsRequest.createMatchesByTournamentIdRequest(
            sportId,
            eventUiModel.marketType,
            leagueId,
            eventUiModel.isHKOddsType,
            true
        )
    }
    
    /**
     * 获取市场Tag
     */
    override fun getMarketKey(market: Market, sortId: Int): TopKey {
        // The key joins id and name with an underscore, for example betTypeId 1 and name
        // "Handicap" give "1_Handicap" with the given sortId; markets with the same id and name
        // share a key.
        return TopKey("${market.betTypeId}_${market.betTypeName}", sortId)
    }
    
    /**
     * 缓存视频和动画地址, 可以播放时返回 null, 否则返回提示
     */
    override fun getEventTag(eventId: String, isAnimation: Boolean): String? {
        // Any missing reference returns the unavailable message at once, before anything is
        // cached.
        val activity = activity ?: return "播放源暂时不可用~"
        val model = activity.model ?: return "播放源暂时不可用~"
        val eventUiModel = model.eventUiModel.get() ?: return "播放源暂时不可用~"
        
        // A missing URL is cached as an empty string.
        val animUrl = eventUiModel.animationStatus.url ?: ""
        val videoUrl = eventUiModel.videoStatus.url ?: ""
        
        val availableUrl = run {
            val platformId = PlatformIdentifier.FB
            // The cast throws if the FB sport storage is not a SportDataRepository.
            val liveStreamingRepository = DataManager.getOrCreate(platformId).sportStorage as SportDataRepository
            // Stays -1 when the event has neither animation nor video, which leads to the
            // unavailable message.
            var picked = -1

            
            // Status codes: 2 playing, 1 available but not yet played, 0 configured but
            // unavailable, -1 any other state.
            if (eventUiModel.hasAnim()) {
                picked = when (eventUiModel.animationStatus) {
                    is EventUiModel.AnimationStatus.ConfiguredAvailablePlaying -> 2
                    is EventUiModel.AnimationStatus.ConfiguredAvailableButNotYetPlayed -> 1
                    is EventUiModel.AnimationStatus.ConfiguredButUnavailable -> 0
                    else -> -1
                }
                
                // The repository receives a one-element list holding a map keyed by this eventId.
                val states = listOf(
                    hashMapOf<String, LiveStreamingUrlsUiModel.Info>().also {
                        it[eventUiModel.eventId] = LiveStreamingUrlsUiModel.Info(
                            type = "FB",
                            defaultUrl = animUrl,
                            primary = animUrl,
                            playStatus = picked,
                        )
                    }
                )
                
                liveStreamingRepository.cacheVideoAndAnimUrls(
                    liveUiModel = LiveStreamingUrlsUiModel(
                        platformIdentifier = platformId,
                        animationList = states,
                    ),
                    isAnimation = true
                )
            }
            
            // Evaluated after animation and overwrites picked, so when both exist only the video
            // status decides the result; for example, animation playing (2) with video unavailable
            // (0) returns the message.
            if (eventUiModel.hasVideo()) {
                picked = when (eventUiModel.videoStatus) {
                    is EventUiModel.VideoStatus.ConfiguredAvailablePlaying -> 2
                    is EventUiModel.VideoStatus.ConfiguredAvailableButNotYetPlayed -> 1
                    is EventUiModel.VideoStatus.ConfiguredButUnavailable -> 0
                    else -> -1
                }
                
                val states = listOf(
                    hashMapOf<String, LiveStreamingUrlsUiModel.Info>().also {
                        // The same video URL fills the default, primary and m3u8 slots; extra URLs
                        // come from videoStatus.moreUrls.
                        it[eventUiModel.eventId] = LiveStreamingUrlsUiModel.Info(
                            type = "FB",
                            defaultUrl = videoUrl,
                            primary = videoUrl,
                            m3u8 = videoUrl,
                            playStatus = picked,
                            moreUrls = eventUiModel.videoStatus.moreUrls,
                        )
                    }
                )
                
                liveStreamingRepository.cacheVideoAndAnimUrls(
                    liveUiModel = LiveStreamingUrlsUiModel(
                        platformIdentifier = platformId,
                        videoList = states,
                    ),
                    isAnimation = false
                )
            }
            
            // Last status computed becomes the result of the run block.
            picked
        }
        
        // Only status 2 starts playback and returns null; statuses 1 and 0 still return the
        // message even though their URLs were cached above.
        return if (availableUrl == 2) {
            activity.liveFragment?.play(true)
            null
        } else {
            "播放源暂时不可用~"
        }
    }
    
    /**
     * 获取错误消息
     */
    override fun getErrorMessage(e: SdkException): String {
        // 检查是否为通用错误
        if (handleCommonError(e)) {
            // An error that handleCommonError takes care of yields an empty message.
            return ""
        }
        
        // Stays empty when no activity is bound, when the request URL is null, or when a retry was
        // scheduled.
        val message = StringBuilder("")
        
        activity?.let { act ->
            when {
                // A timeout is logged to Umeng with the URL, then retried after 2000 ms, with the
                // retry budget taken from countRetryTimes(e).
                SdkException.isHttpTimeOutError(e) -> {
                    val requestUrl = e.requestUrl
                    if (requestUrl != null) {
                        Umeng.onEventObject(
                            "code_1006_exception_time_out",
                            "FB_Match_Detail",
                            requestUrl
                        )
                        
                        // 尝试重试
                        val retryHandled = countRetryTimes(e).let { maxAutoRetry ->
                            retryIfNeeded(maxAutoRetry, delay = 2000L, delayAction = {
                                if (isMatchListUrl(requestUrl)) {
                                    // The delayed retry repeats only the call that failed: a list
                                    // URL refetches matches.
                                    act.model?.fetchMatchesByTournamentId()
                                }
                                if (isMatchDetailUrl(requestUrl) && act.model?.eventUiModel?.get() == null) {
                                    // A detail URL is refetched only if no event has been loaded
                                    // yet; an already loaded event is left alone.
                                    act.fetchMarketsApi(false)
                                }
                            })
                        }
                        
                        // When no retry is scheduled, only list-URL failures reset the loading
                        // dialog and toolbar arrow and produce text; other URLs return an empty
                        // message.
                        if (!retryHandled) {
                            if (isMatchListUrl(requestUrl)) {
                                act.hideLoadingDialog()
                                act.setToolbarArrowRotation(180f)
                                message.append("服务器连接超时, 暂时赛事列表数据~")
                            }
                        }
                    }
                }
                
                // Bad gateway follows the same flow as a timeout, but with the budget bounded by
                // UiHelper.MAX_CONSECUTIVE_RETRIES and a 1500 ms delay.
                SdkException.isHttpBadGatewayError(e) -> {
                    val requestUrl = e.requestUrl
                    if (requestUrl != null) {
                        Umeng.onEventObject(
                            "code_502_exception_bad_gateway",
                            "FB_Match_Detail",
                            requestUrl
                        )
                        
                        // 尝试重试
                        val retryHandled = countRetryTimes(e, UiHelper.MAX_CONSECUTIVE_RETRIES).let { retryTimes ->
                            retryIfNeeded(retryTimes, delay = 1500L, delayAction = {
                                if (isMatchListUrl(requestUrl)) {
                                    act.model?.fetchMatchesByTournamentId()
                                }
                                if (isMatchDetailUrl(requestUrl) && act.model?.eventUiModel?.get() == null) {
                                    act.fetchMarketsApi(false)
                                }
                            })
                        }
                        
                        if (!retryHandled) {
                            if (isMatchListUrl(requestUrl)) {
                                act.hideLoadingDialog()
                                act.setToolbarArrowRotation(180f)
                                message.append("服务器网关故障, 暂时赛事列表数据~")
                            }
                        }
                    }
                }
                
                else -> {
                    // Other errors are never retried; the exception's own message is returned, and
                    // list-URL failures still reset the loading UI.
                    message.append(e.message())
                    // 对于其他错误，如果是赛事列表接口，也需要隐藏加载
                    val requestUrl = e.requestUrl
                    if (isMatchListUrl(requestUrl)) {
                        act.hideLoadingDialog()
                        act.setToolbarArrowRotation(180f)
                    }
                }
            }
        }
        
        return message.toString()
    }
    
    /**
     * 收藏或取消收藏赛事
     */
    override fun onEventUpdated(uiModel: EventUiModel) {
        activity?.model?.let { model ->
            val addToFavorite = !uiModel.isFavourite
            // The numeric sportId is sent as a string together with the eventId.
            val request = FavouriteRequest.createAddOrRemoveMatchRequest(
                addToFavorite,
                uiModel.sportId.toString(),
                uiModel.eventId
            )
            model.addOrRemoveFavoriteMatch(request)
        }
    }
    
    /**
     * 赔率点击处理
     */
    override fun onOddClick(v: View, item: Market.Odd?) {
        // Any missing activity, odd, platform or FB data ends the click silently, before a dialog
        // is created.
        val act = activity ?: return
        item ?: return
        val platForm = item.platform ?: return
        val fb = platForm.fb ?: return
        val platformId = PlatformIdentifier.FB
        val betsStorage = DataManager.getOrCreate(platformId).oddsStorage
        
        // 创建 BetInfo 列表
        val betInfo = fb.createBetInfo()
        // The request always holds exactly one bet, built from this odd's FB data.
        val betInfoList = mutableListOf(betInfo)
        
        // 非欧洲赔率类型时为 true
        val isEU = !DataManager.getOrCreate(platformId).sportStorage.isEUOddsType()
        val betInfoRequest = BetInfoRequest.createBetInfoRequest(false, betInfoList, isEU)
        
        // 创建赔率模型
        val oddModel = betsStorage.createOddModel(item)
        // Selection state is read once at click time; both callbacks below capture this same
        // oddModel and request.
        val isSelected = betsStorage.checkIfOddSelected(oddModel)
        
        // 创建并显示 SingleBetDialogFragment
        val singleBetDialog = SingleBetDialogFragment.createFragment(
            platformId,
            isSelected,
            item.canComboSelection,
            betInfoRequest
        )
        
        // Closing the dialog always refetches markets, whether or not a bet was placed.
        singleBetDialog.dismissCallback = {
            act.fetchMarketsApi(false)
        }
        
        // checkBeforePut gates only the insertion; the float view and page refresh run even when
        // the odd is rejected.
        singleBetDialog.addToComboCallback = {
            // 添加到串关池
            if (betsStorage.checkBeforePut(oddModel)) {
                betsStorage.putInComboPool(oddModel, betInfoRequest)
            }
            // 显示串关浮动按钮
            act.showComboFloatView(false)
            // 刷新分页
            act.contentFragment?.refreshCurrentPage()
        }
        
        // Stored on the activity before show, so the activity can reach the dialog while it is
        // open.
        act.singleBetDialog = singleBetDialog
        singleBetDialog.show(act.supportFragmentManager, SingleBetDialogFragment::class.java.name)
    }
    
    /**
     * 设置分节比分
     */
    private fun bindQuarterScores(uiModel: EventUiModel) {
        // 设置队名字数限制
        activity?.model?.teamNameAboutVideoMatchInfoLimitLength?.set(7)
        // 显示分节比分
        uiModel.score?.getScoreBoardPair()?.let { pair ->
            pair.first.split(" ").filter { it.isNotEmpty() && it != "-" }
                .forEachIndexed { index, s ->
                    scoreBoards.add(ScoreBoard("Q${index + 1}", s))
                }
            // 加上当前一节
            if (pair.second.isNotEmpty() && pair.second != "-") {
                // Finished periods come from pair.first split on spaces, skipping blanks and "-":
                // "10-8 12-15" gives Q1 "10-8" and Q2 "12-15". The current period is named from
                // the size of homeTeamScores (size 3 gives "Q3", null gives an empty name) and is
                // added with false as its third argument.
                val name =
                    uiModel.score?.scoreboard?.homeTeamScores?.let { "Q${it.size}" } ?: ""
                scoreBoards.add(ScoreBoard(name, pair.second, false))
            }
        }
        
        // 显示比赛时间
        activity?.model?.time?.let { timeField ->
            val timeStr = if (uiModel.isLive) {
                // A live event with an empty timePart shows the text_living string.
                if (uiModel.timePart.isEmpty()) {
                    activity?.getString(R.string.text_living)
                } else {
                    // 时间和节数在一行显示
                    uiModel.score?.sets?.let { sets ->
                        if (sets.isNotEmpty()) {
                            // Non-empty sets are prefixed: sets "S" with timePart "T" gives "S T";
                            // null or empty sets give timePart alone.
                            uiModel.score?.sets + " " + uiModel.timePart
                        } else {
                            uiModel.timePart
                        }
                    } ?: uiModel.timePart
                }
            } else {
                // Events that are not live show displayTime.
                uiModel.displayTime
            }
            timeField.set(timeStr)
        }
    }
    
    /**
     * 设置各局比分
     */
    private fun bindSetScores(uiModel: EventUiModel) {
        // 设置队名字数限制
        activity?.model?.teamNameAboutVideoMatchInfoLimitLength?.set(7)
        // 显示分局比分
        uiModel.score?.let { score ->
            // 判断是否有局分数据
            score.halfScores?.takeIf { it.isNotEmpty() }?.takeIf { it.size == 2 }?.let { halfScores ->
                if (halfScores[0].isNotEmpty()) {
                    // Used only when halfScores has exactly two entries and the first is
                    // non-empty; for example ["6","4"] gives "6-4".
                    val value = "${halfScores[0]}-${halfScores[1]}"
                    scoreBoards.add(ScoreBoard("局分", value))
                }
            }
            score.getScoreBoardPair()?.let { pair ->
                pair.first.split(" ").filter { it.isNotEmpty() && it != "-" }
                    .forEachIndexed { index, s ->
                        scoreBoards.add(ScoreBoard("Q${index + 1}", s))
                    }
                // 加上当前一局
                if (pair.second.isNotEmpty() && pair.second != "-") {
                    // Unlike bindQuarterScores, the name is built with a plain template and has no
                    // empty fallback.
                    val name = "Q${uiModel.score?.scoreboard?.homeTeamScores?.size}"
                    scoreBoards.add(ScoreBoard(name, pair.second, false))
                }
            }
        }
        
        // 显示比赛时间
        activity?.model?.time?.let { timeField ->
            val timeStr = if (uiModel.isLive) {
                // Same time rules as bindQuarterScores: text_living, then sets plus timePart, else
                // displayTime.
                if (uiModel.timePart.isEmpty()) {
                    activity?.getString(R.string.text_living)
                } else {
                    // 时间和盘数在一行显示
                    uiModel.score?.sets?.let { sets ->
                        if (sets.isNotEmpty()) {
                            uiModel.score?.sets + " " + uiModel.timePart
                        } else {
                            uiModel.timePart
                        }
                    } ?: uiModel.timePart
                }
            } else {
                uiModel.displayTime
            }
            timeField.set(timeStr)
        }
    }
    
    /**
     * 设置半场和角球比分
     */
    private fun bindHalvesAndCorners(uiModel: EventUiModel) {
        // 设置队名字数限制
        activity?.model?.teamNameAboutVideoMatchInfoLimitLength?.set(7)
        
        // Builds at most two rows: the half-time score and corners. The corner row needs both
        // values non-null and the first not equal to "-".
        uiModel.score?.let { score ->
            // 判断是否有半场数据
            if (!uiModel.timePart.contains("上半场")) {
                score.halfScores?.takeIf { it.isNotEmpty() }?.takeIf { it.size == 2 }?.let { halfScores ->
                    if (halfScores[0].isNotEmpty()) {
                        val value = "${halfScores[0]}-${halfScores[1]}"
                        scoreBoards.add(ScoreBoard("半场", value))
                    }
                }
            }
            // 显示角球比分
            score.cornerScore?.takeIf { it.first != null && it.second != null && it.first != "-" }
                ?.let { cornerScore ->
                    scoreBoards.add(ScoreBoard("角球", "${cornerScore.first}-${cornerScore.second}"))
                }
        }
        
        // 显示比赛时间
        activity?.model?.time?.let { timeField ->
            val timeStr = when {
                // During either half or either extra-time half, the timer is started with that
                // label and the text is the label plus displayTime. Any other timePart stops the
                // timer and shows timePart, or displayTime when it is empty. The timer calls
                // repeat on every update.
                uiModel.timePart == "加时赛上半场" || uiModel.timePart == "加时赛下半场" ||
                        uiModel.timePart == "上半场" || uiModel.timePart == "下半场" -> {
                    activity?.model?.startTimer(uiModel.timePart)
                    uiModel.timePart + " " + uiModel.displayTime
                }

                else -> {
                    activity?.model?.stopTimer()
                    uiModel.timePart.ifEmpty { uiModel.displayTime }
                }
            }
            timeField.set(timeStr)
        }
    }
    
    
    
    /**
     * 仅更新时间，不显示比分数据
     */
    private fun bindTimeOnly(uiModel: EventUiModel) {
        // 只显示时间，不处理比分数据
        activity?.model?.time?.let { timeField ->
            val timeStr = if (uiModel.isLive) {
                // 实时赛事：没有时间时显示直播中
                 uiModel.timePart.ifEmpty { activity?.getString(R.string.text_living) }
            } else {
                // 非实时赛事：显示开赛时间
                uiModel.displayTime
            }
            // Score rows are never added here, so scoreBoards stays empty and the adapter is not
            // updated; live events show timePart, or text_living when it is empty.
            timeField.set(timeStr)
        }
    }

    /**
     * 设置半场（含计时）和分节比分
     */
    private fun bindHalvesWithTimer(uiModel: EventUiModel) {
        // 设置队名字数限制
        activity?.model?.teamNameAboutVideoMatchInfoLimitLength?.set(7)

        // The half-time row is hidden while timePart contains either of the first two period
        // labels; the same two-entry rule applies as in the other helpers.
        uiModel.score?.let { score ->
            // 判断是否有半场数据
            if (!uiModel.timePart.contains("第一节") && !uiModel.timePart.contains("第二节")) {
                score.halfScores?.takeIf { it.isNotEmpty() }?.takeIf { it.size == 2 }
                    ?.let { halfScores ->
                        if (halfScores[0].isNotEmpty()) {
                            val value = "${halfScores[0]}-${halfScores[1]}"
                            scoreBoards.add(ScoreBoard("半场", value))
                        }
                    }
            }
            // Period rows follow the same split-and-filter rule as bindQuarterScores.
            score.getScoreBoardPair()?.let { pair ->
                pair.first.split(" ").filter { it.isNotEmpty() && it != "-" }
                    .forEachIndexed { index, s ->
                        scoreBoards.add(ScoreBoard("Q${index + 1}", s))
                    }
                // 加上当前一节
                if (pair.second.isNotEmpty() && pair.second != "-") {
                    val name = "Q${uiModel.score?.scoreboard?.homeTeamScores?.size}"
                    scoreBoards.add(ScoreBoard(name, pair.second, false))
                }
            }
        }

        // 显示比赛时间
        activity?.model?.time?.let { timeField ->
            val timeStr = when {
                // This branch and the next do the same thing, so moving a label between them
                // changes nothing; both start the timer and show the label plus displayTime.
                uiModel.timePart == "上半场" || uiModel.timePart == "下半场" || uiModel.timePart == "加时赛" || uiModel.timePart == "第一节" || uiModel.timePart == "第三节" -> {
                    activity?.model?.startTimer(uiModel.timePart)
                    uiModel.timePart + " " + uiModel.displayTime
                }

                uiModel.timePart == "第二节" || uiModel.timePart == "第四节" || uiModel.timePart == "比赛延迟" -> {
                    activity?.model?.startTimer(uiModel.timePart)
                    uiModel.timePart + " " + uiModel.displayTime
                }

                else -> {
                    // Any other label, including an empty one, stops the timer.
                    activity?.model?.stopTimer()
                    uiModel.timePart.ifEmpty { uiModel.displayTime }
                }
            }
            timeField.set(timeStr)
        }
    }
    
    
    
    /**
     * A null or unlisted sportId falls back to the default top background.
     */
    private fun setBackgroundBySport(sportId: Int?) {
        val backgroundRes = when (sportId) {
            1 -> R.mipmap.bg_match_detail_top_soccer
            3 -> R.mipmap.bg_match_detail_top_basketball
            15 -> R.mipmap.bg_match_detail_top_table_tennis
            5 -> R.mipmap.bg_match_detail_top_tennis
            2 -> R.mipmap.bg_match_detail_top_ice_hocket
            7 -> R.mipmap.bg_match_detail_top_baseball
            else -> R.mipmap.bg_match_detail_top
        }
        // If setting the chosen resource throws, the default background is set instead.
        try {
            activity?.model?.appBarBackground?.set(backgroundRes)
        } catch (e: Exception) {
            activity?.model?.appBarBackground?.set(R.mipmap.bg_match_detail_top)
        }
    }
    
    /**
     * 更新视频和动画标志
     */
    private fun updateVideoAnimFlags(model: MatchDetailViewModel, uiModel: EventUiModel) {

        // Only the two available states count; ConfiguredButUnavailable and any other state give
        // false. Both flags are rewritten on every updateEvent.
        val hasVideo = (uiModel.videoStatus is EventUiModel.VideoStatus.ConfiguredAvailableButNotYetPlayed) ||
                (uiModel.videoStatus is EventUiModel.VideoStatus.ConfiguredAvailablePlaying)
        val hasAnim = (uiModel.animationStatus is EventUiModel.AnimationStatus.ConfiguredAvailableButNotYetPlayed) ||
                (uiModel.animationStatus is EventUiModel.AnimationStatus.ConfiguredAvailablePlaying)
        
        model.hasVideo.set(hasVideo)
        model.hasAnim.set(hasAnim)
    }
}
