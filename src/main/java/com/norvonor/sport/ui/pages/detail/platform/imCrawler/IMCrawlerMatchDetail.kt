/*
 * Fills a match detail screen for the IM_CRAWLER platform and handles bets placed from it. bind
 * stores the host activity and runs updateEvent, which clears scoreBoards, caches stream and
 * animation URLs, then sends the event to one score binder chosen by sport id. Each binder adds
 * ScoreBoard rows to the shared list and writes the time text into the activity's model.
 * onOddClick builds a BetInfoRequest from a tapped odd and either adds it to the combo pool or
 * opens a single-bet dialog. The remaining overrides either write to the activity or return fixed
 * values.
 */
package com.norvonor.sport.ui.pages.detail.platform.imCrawler

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.sport.DataManager
import com.norvonor.sport.ui.extension.android.app.animateFlyToFloatView
import com.norvonor.sport.R
import com.norvonor.sport.data.ScoreBoard
import com.norvonor.sport.ui.pages.SportDataRepository
import com.norvonor.sport.ui.pages.bet.SingleBetDialogFragment
import com.norvonor.sport.ui.pages.detail.MatchDetailActivity
import com.norvonor.sport.ui.pages.detail.MatchDetailUiHelper
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.entities.TopKey
import com.welvarix.sport.sdk.core.data.im.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.im.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LiveStreamingUrlsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market
import com.welvarix.sport.sdk.core.network.exception.SdkException

/**
 * Holds no data of its own except the activity reference and the scoreBoards list, so bind must
 * run before the other methods can reach the screen's model.
 */
class IMCrawlerMatchDetail : MatchDetailUiHelper {

    /**
     * Set only in bind; most methods reach it through safe calls, so before bind they change
     * nothing on screen.
     */
    private var activity: MatchDetailActivity? = null
    /**
     * Rebuilt from scratch on every updateEvent; the binders only append to it, in the order their
     * rows should appear.
     */
    val scoreBoards = mutableListOf<ScoreBoard>()

    override fun bind(host: Any) {
        // The cast throws ClassCastException if the host is any other type.
        val activity = host as MatchDetailActivity
        this.activity = activity
        val uiModel: EventUiModel? = activity.model.eventUiModel.get()
        // With no event model yet, neither the background nor the scores are set.
        uiModel?.let {
            updateAppBarBackground(uiModel.sportId)
            updateEvent(uiModel)
        }
    }

    private fun updateAppBarBackground(sportId: Int?) {
        // Ids 3, 36 and 40 share the table tennis background, and any id not listed, null
        // included, gets the default one.
        val background = when (sportId) {
            1 -> R.mipmap.bg_match_detail_top_soccer
            2 -> R.mipmap.bg_match_detail_top_basketball
            36, 40, 3 -> R.mipmap.bg_match_detail_top_table_tennis
            else -> R.mipmap.bg_match_detail_top
        }
        // If setting the chosen background throws, the default background is set instead.
        try {
            activity?.model?.appBarBackground?.set(background)
        } catch (e: Exception) {
            activity?.model?.appBarBackground?.set(R.mipmap.bg_match_detail_top)
        }
    }

    override fun updateEvent(uiModel: EventUiModel) {
        // Cleared first so that rows from an earlier update are not kept when the binders append
        // again.
        with(scoreBoards) {
            clear()
        }
        // Runs before the score binders, so hasVideo and hasAnim are set on every update, whatever
        // the sport.
        loadStreamUrls()
        when (uiModel.sportId) {
            1 -> {//足球
                bindSoccerScores(uiModel)
            }

            2 -> {//篮球
                bindBasketballScores(uiModel)
            }

            // Sport id 3 also shows a per-set score row, unlike the other ids whose backgrounds
            // match it.
            3 -> {
                bindSetScores(uiModel)
            }

            // Ids 34, 7, 19, 36 and 40 all use the same period-by-period binder.
            34 -> {
                bindQuarterScores(uiModel)
            }

            7 -> {
                bindQuarterScores(uiModel)
            }

            19 -> {
                bindQuarterScores(uiModel)
            }
            36 -> {
                bindQuarterScores(uiModel)
            }
            40 -> {
                bindQuarterScores(uiModel)
            }

            else -> {
                // Any unlisted sport gets no score rows, only the name length limit and the time
                // text.
                activity?.model?.teamNameAboutVideoMatchInfoLimitLength?.set(7)
                bindTimeOnly(uiModel)
            }

        }

    }

    /**
     * The first string of getScoreBoardPair holds finished periods separated by spaces; each
     * becomes a row labelled Q1, Q2 and so on. The second string, if not empty, is added with the
     * flag false and labelled by the count of home team scores. Example: "25-20 18-25" and "10-8"
     * with three home scores give Q1 "25-20", Q2 "18-25", Q3 "10-8".
     */
    private fun bindQuarterScores(uiModel: EventUiModel) {
        activity?.model?.teamNameAboutVideoMatchInfoLimitLength?.set(7)
        uiModel.score?.let { score ->
            score.getScoreBoardPair()?.let {
                it.first
                    .split(
                        " "
                    ).filter { str ->
                        str.isNotEmpty()
                    }
                    .forEachIndexed { index, s ->
                        scoreBoards.add(
                            ScoreBoard(
                                "Q${index + 1}",
                                s
                            )
                        )
                    }
                if (it.second.isNotEmpty()) scoreBoards.add(
                    ScoreBoard(
                        "Q${score.scoreboard?.homeTeamScores?.size}",
                        it.second,
                        false
                    )
                )
            }
        }
        activity?.model?.time?.let {
            if (uiModel.isLive) {
                // While live, an empty timePart shows the text_living string; otherwise sets is
                // put before timePart when it has text, e.g. sets "1-0" and timePart "Set 2" give
                // "1-0 Set 2".
                it.set(
                    if (uiModel.timePart.isEmpty()) activity?.getString(R.string.text_living) else uiModel.score?.sets?.takeIf { sets -> sets.isNotEmpty() }
                        ?.let { uiModel.score?.sets + " " + uiModel.timePart } ?: uiModel.timePart
                )
            } else it.set(uiModel.displayTime)
        }
    }
    /**
     * Shows timePart while live, falling back to text_living when it is empty, and displayTime
     * once the match is not live.
     */
    private fun bindTimeOnly(uiModel: EventUiModel) {
        activity?.model?.time?.let {
            if (uiModel.isLive) {
                val timePart = uiModel.timePart
                it.set(if (timePart.isEmpty()) activity?.getString(R.string.text_living) else timePart)
            } else it.set(uiModel.displayTime)
        }

    }

    private fun bindBasketballScores(uiModel: EventUiModel) {
        activity?.model?.teamNameAboutVideoMatchInfoLimitLength?.set(7)
        // The half-time row is left out while timePart mentions the first or second quarter.
        uiModel.score?.let { score ->
            if (!uiModel.timePart.contains("第一节") &&
                !uiModel.timePart.contains("第二节")
            ) {
                //半场比分
                score.halfScores?.let {
                    // A row is added only when halfScores has exactly two entries, joined as
                    // "home-away".
                    if (it.isNotEmpty() && it.size == 2) {
                        scoreBoards.add(
                            ScoreBoard(
                                "半场",
                                "${it[0]}-${it[1]}"
                            )
                        )
                    }

                }
            }
            // Quarter rows are built as in bindQuarterScores, after the half-time row.
            score.getScoreBoardPair()?.let {
                it.first
                    .split(
                        " "
                    ).filter { str ->
                        str.isNotEmpty()
                    }
                    .forEachIndexed { index, s ->
                        scoreBoards.add(
                            ScoreBoard(
                                "Q${index + 1}",
                                s
                            )
                        )
                    }
                if (it.second.isNotEmpty()) scoreBoards.add(
                    ScoreBoard(
                        "Q${score.scoreboard?.homeTeamScores?.size}",
                        it.second,
                        false
                    )
                )
            }
        }
        // For the four quarter labels and overtime the model's timer is started with that label
        // and the text reads "label displayTime"; any other non-empty timePart is shown as is, and
        // an empty one falls back to displayTime.
        activity?.model?.time?.let {
            it.set(
                when (uiModel.timePart) {
                    "加时赛", "第一节", "第二节", "第三节", "第四节" -> {
                        activity?.model?.startTimer(uiModel.timePart)
                        "${uiModel.timePart} ${uiModel.displayTime}"
                    }

                    else ->
                        uiModel.timePart.takeIf { part -> part.isNotEmpty() } ?: uiModel.displayTime
                }
            )
        }
    }

    /**
     * Soccer sets a name length limit of 6, one less than the other sports.
     */
    private fun bindSoccerScores(uiModel: EventUiModel) {
        activity?.model?.teamNameAboutVideoMatchInfoLimitLength?.set(6)
        // The half-time row is left out while timePart mentions the first half.
        uiModel.score?.let { score ->
            if (!uiModel.timePart.contains("上半场")) {
                //半场比分
                score.halfScores?.let {
                    if (it.isNotEmpty() && it.size == 2) {
                        scoreBoards.add(
                            ScoreBoard(
                                "半场",
                                "${it[0]}-${it[1]}"
                            )
                        )
                    }

                }
            }
            //角球
            score.cornerScore?.let {
                // The corner row needs both sides present; a pair with a null side adds nothing.
                if (it.first != null && it.second != null)
                    scoreBoards.add(
                        ScoreBoard(
                            "角球",
                            "${it.first}-${it.second}"
                        )
                    )
            }
        }
        // The timer is started only for the exact first-half and second-half labels; a timePart
        // that merely contains one of them shows the plain timePart.
        activity?.model?.time?.let {
            it.set(
                if (uiModel.timePart == "下半场" || uiModel.timePart == "上半场") {
                    activity?.model?.startTimer(uiModel.timePart)
                    "${uiModel.timePart} ${uiModel.displayTime}"
                } else {
                    uiModel.timePart.takeIf { part -> part.isNotEmpty() } ?: uiModel.displayTime

                }
            )
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindSetScores(uiModel: EventUiModel) {
        activity?.model?.teamNameAboutVideoMatchInfoLimitLength?.set(7)
        uiModel.score?.let { score ->
            //盘比分
            score.currentJiePanJuScoreParts?.let {
                // The per-set row is added only when the first part is non-null and not empty.
                if (it.first != null && it.first!!.isNotEmpty())
                    scoreBoards.add(
                        ScoreBoard(
                            "盘分",
                            "${it.first}-${it.second}"
                        )
                    )

            }
            // Per-period rows follow the per-set row, built as in bindQuarterScores.
            score.getScoreBoardPair()?.let {
                it.first
                    .split(
                        " "
                    ).filter { str ->
                        str.isNotEmpty()
                    }
                    .forEachIndexed { index, s ->
                        scoreBoards.add(
                            ScoreBoard(
                                "Q${index + 1}",
                                s
                            )
                        )
                    }
                if (it.second.isNotEmpty()) scoreBoards.add(
                    ScoreBoard(
                        "Q${score.scoreboard?.homeTeamScores?.size}",
                        it.second,
                        false
                    )
                )
            }
        }
        // Sets the time text by the same live rules as bindQuarterScores.
        activity?.model?.time?.let {
            if (uiModel.isLive)
                it.set(
                    if (uiModel.timePart.isEmpty()) activity?.getString(R.string.text_living) else uiModel.score?.sets?.takeIf { sets -> sets.isNotEmpty() }
                        ?.let { uiModel.score?.sets + " " + uiModel.timePart } ?: uiModel.timePart
                )
            else it.set(uiModel.displayTime)
        }
    }

    /**
     * Resolves to the simple class name, "IMCrawlerMatchDetail".
     */
    override val pageKey: String get() {
        return IMCrawlerMatchDetail::class.java.simpleName
    }

    /**
     * No handler is provided for this platform.
     */
    override val handler: WeakHandler? get() {
        return null
    }


    override fun clear() {
    }

    /**
     * Writes the given text straight into the model's time, replacing what the binders set.
     */
    override fun updateLiveTime(liveTime: String) {
        activity?.model?.time?.set(liveTime)
    }

    /**
     * Does nothing unless the odd and its im platform data are both present. The request always
     * holds exactly one entry built from the current event, the odd and the stored odds type for
     * IM_CRAWLER, and its wt is 2 in combo mode and 1 otherwise.
     */
    override fun onOddClick(v: View, item: Market.Odd?) {
        item?.let {
            item.platform?.im?.let {
                // The !! throws if the activity or its event model is null at click time.
                val eventUiModel = activity?.model?.eventUiModel?.get()!!
                val requestAll = activity?.request as MarketsRequest.Request
                val betInfoRequestWssListModels = mutableListOf(
                    it.createBetInfoRequestWssModel(
                        eventUiModel,
                        item,
                        DataManager.getOrCreate(PlatformIdentifier.IM_CRAWLER).sportStorage.getOddsType(
                            PlatformIdentifier.IM_CRAWLER
                        ).toInt()
                    )
                )
                val betInfoRequest =
                    BetInfoRequest(
                        wss = betInfoRequestWssListModels,
                        wt = if (requestAll.isCombo) 2 else 1,
                        "",
                        ""
                    )
                // In combo mode the odd goes straight to the combo pool instead of opening a
                // dialog.
                if (requestAll.isCombo) {
                    val oddModel =
                        DataManager.getOrCreate(PlatformIdentifier.IM_CRAWLER).oddsStorage.createOddModel(
                            item
                        )
                    // The odd is put in the pool and the fly animation played only when
                    // checkBeforePut passes; the page is refreshed either way.
                    if (DataManager.getOrCreate(PlatformIdentifier.IM_CRAWLER).oddsStorage.checkBeforePut(
                            oddModel
                        )
                    ) {
                        DataManager.getOrCreate(PlatformIdentifier.IM_CRAWLER).oddsStorage.putInComboPool(
                            oddModel,
                            betInfoRequest
                        )
                        animateFlyToFloatView(v)
                    }
                    activity?.contentFragment?.refreshCurrentPage()
                } else {
                    val oddModel =
                        DataManager.getOrCreate(PlatformIdentifier.IM_CRAWLER).oddsStorage.createOddModel(
                            item
                        )
                    // Tells the dialog whether this odd is already selected in storage.
                    val checkIfOddSelected =
                        DataManager.getOrCreate(PlatformIdentifier.IM_CRAWLER).oddsStorage.checkIfOddSelected(
                            oddModel
                        )
                    val singleBetDialogFragment =
                        SingleBetDialogFragment.createFragment(
                            PlatformIdentifier.IM_CRAWLER,
                            checkIfOddSelected,
                            item.canComboSelection,
                            betInfoRequest
                        )
                    // Closing the dialog fetches markets again, passing false.
                    singleBetDialogFragment.dismissCallback = {
                        activity?.fetchMarketsApi(false)
                    }
                    // Adding to combo from the dialog goes through the same checkBeforePut gate,
                    // then shows the combo float view and refreshes the page.
                    singleBetDialogFragment.addToComboCallback = {
                        if (DataManager.getOrCreate(PlatformIdentifier.IM_CRAWLER).oddsStorage.checkBeforePut(
                                oddModel
                            )
                        ) {
                            DataManager.getOrCreate(PlatformIdentifier.IM_CRAWLER).oddsStorage.putInComboPool(
                                oddModel,
                                betInfoRequest
                            )
                        }
                        activity?.showComboFloatView(false)
                        activity?.contentFragment?.refreshCurrentPage()
                    }
                    // If the activity or its fragment manager is gone, the dialog is never shown.
                    activity?.supportFragmentManager?.let {
                        singleBetDialogFragment.show(
                            it,
                            SingleBetDialogFragment::class.java.name
                        )
                    }
                }
            }


        }

    }

    /**
     * Skipped entirely while the model reports scrolling; otherwise the looper's latest model is
     * cleared before the content is rebound with the latest bet type categories.
     */
    override fun refreshEvent(uiModel: EventUiModel?) {
        activity?.model?.let {
            if (it.isScrolling) return
            it.latestUiModelForLooperMayBeNull = null
            activity?.contentFragment?.bindData(
                uiModel,
                it.latestBetTypeCategoryItems
            )
        }
    }

    override fun dispose() {
    }

    override fun onEventUpdated(uiModel: EventUiModel) {
    }

    /**
     * 获取直播视频和动画
     */
    fun loadStreamUrls() {
        // The activity's request is cast to MarketsRequest.Request and supplies the URLs and event
        // id for both the video and animation branches.
        val requestAll = activity?.request as MarketsRequest.Request
        if (!requestAll.videoUrls.isNullOrEmpty()) {
            activity?.model?.hasVideo?.set(true)
            // Entries are keyed by event id, with the URL's index as the id of each video entry.
            val streamUrls = HashMap<String, LiveStreamingUrlsUiModel.Info>()
            requestAll.videoUrls?.forEachIndexed { index, s ->
                streamUrls[requestAll.eventId.toString()] =
                    LiveStreamingUrlsUiModel.Info(
                        index.toString(),
                        s,
                        "",
                        s,
                        null,
                        null,
                        1,
                        ""
                    )
            }
            (DataManager.getOrCreate(PlatformIdentifier.IM_CRAWLER).sportStorage as SportDataRepository)
                .cacheVideoAndAnimUrls(
                    LiveStreamingUrlsUiModel(
                        PlatformIdentifier.IM_CRAWLER,
                        listOf(streamUrls),
                        null
                    ), false
                )
        }
        // The animation URL is cached separately, with id "animation" and true as the second
        // argument, where video entries pass false.
        if (!TextUtils.isEmpty(requestAll.animUrl)) {
            activity?.model?.hasAnim?.set(true)
            val streamUrls = HashMap<String, LiveStreamingUrlsUiModel.Info>()
            streamUrls[requestAll.eventId.toString()] =
                LiveStreamingUrlsUiModel.Info(
                    "animation",
                    requestAll.animUrl!!,
                    "",
                    requestAll.animUrl!!,
                    null,
                    null,
                    1,
                    ""
                )
            (DataManager.getOrCreate(PlatformIdentifier.IM_CRAWLER).sportStorage as SportDataRepository)
                .cacheVideoAndAnimUrls(
                    LiveStreamingUrlsUiModel(
                        PlatformIdentifier.IM_CRAWLER,
                        null,
                        listOf(streamUrls)
                    ), true
                )
        }
    }

    override fun getErrorMessage(e: SdkException): String {
        // When handleCommonError reports that it dealt with the error, no message text is
        // returned.
        if (handleCommonError(e)) {
            return ""
        }
        // Timeouts and bad gateways show no message
        return if (!SdkException.isHttpTimeOutError(e) && !SdkException.isHttpBadGatewayError(e)) e.message() else ""
    }

    /**
     * Keys combine bet type id and name, e.g. id 5 and name "Handicap" give "5_Handicap" with the
     * given sortId.
     */
    override fun getMarketKey(market: Market, sortId: Int): TopKey {
        return TopKey("${market.betTypeId}_${market.betTypeName}", sortId)
    }

    /**
     * Returns no tag for any event id, for both video and animation.
     */
    override fun getEventTag(eventId: String, isAnimation: Boolean): String? {
        return null
    }
}
