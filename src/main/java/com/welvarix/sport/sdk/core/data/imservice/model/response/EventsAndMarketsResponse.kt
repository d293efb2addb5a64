/*
 * Models an events-and-markets response that Gson fills from JSON: a list of sports, each with its
 * events, each with its live-stream entries, matched by the keys in SerializedName. The event
 * model also turns its live-state fields, mostly rbTime from BaseEventsAndMarketsModel, into
 * display text. getCurrentPartScores picks one side's score, liveTime pulls out the clock and
 * timePart maps the period code to a Chinese label that depends on sportId. These methods only
 * read the object's own fields, so they can be called in any order; the two rbTime parsers log any
 * exception with Timber and return an empty string.
 */
package com.welvarix.sport.sdk.core.data.imservice.model.response

import com.google.gson.annotations.SerializedName
import com.welvarix.sport.sdk.core.common.SetsType
import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import timber.log.Timber
import java.io.Serializable

/**
 * Root of the response: Gson fills sports from the "Sports" key, and the "Delta" string is kept
 * exactly as it arrives.
 */
data class EventsAndMarketsResponse(
    @SerializedName("Sports") val sports: List<SportModel>,
    @SerializedName("Delta") val delta: String,
) : BaseIMResponse(), Serializable {

    /**
     * One sport in the response, holding its ordered list of events.
     */
    data class SportModel(
        @SerializedName("SportId") val sportId: Int,
        @SerializedName("SportName") val sportName: String,
        @SerializedName("OrderNumber") val orderNumber: Int,
        @SerializedName("Events") val events: List<EventModel>
    ) : Serializable {

        /**
         * One event as sent by the server. It extends BaseEventsAndMarketsModel, which supplies
         * the isLive, leagueName, sportId, rbTime and current-point score members that the methods
         * below read.
         */
        data class EventModel(
            @SerializedName("OrderNumber") val orderNumber: Int,
            @SerializedName("EventGroupID") val eventGroupID: Int,
            @SerializedName("GroundTypeId") val groundTypeId: Int,
            @SerializedName("OpenParlay") val openParlay: Boolean,
            @SerializedName("HomeTeamId") val homeTeamId: Int,
            @SerializedName("HomeTeam") val homeTeam: String?,
            @SerializedName("AwayTeamId") val awayTeamId: Int,
            @SerializedName("AwayTeam") val awayTeam: String?,
            @SerializedName("BrEventId") val brEventId: Long?,
            @SerializedName("SourceId") val sourceId: String?,
            @SerializedName("HasVisualization") val hasVisualization: Boolean,
            @SerializedName("HasStatistic") val hasStatistic: Boolean,
            @SerializedName("IsPopular") val isPopular: Boolean,
            @SerializedName("EventDate") val eventDate: String,
            @SerializedName("TotalMarketlineCount") val totalMarketlineCount: Int?,
            @SerializedName("HomeScore") val homeScore: Int?,
            @SerializedName("AwayScore") val awayScore: Int?,
            @SerializedName("AwayRedCard") val awayRedCard: String?,
            @SerializedName("HomeRedCard") val homeRedCard: String?,
            @SerializedName("MatchDay") val matchDay: Int?,
            @SerializedName("Season") val season: Int?,
            @SerializedName("LiveStreaming") val liveStreaming: Boolean,
            @SerializedName("LiveStreamingUrl") val liveStreamingUrl: List<LiveStreamingModel>,
            @SerializedName("EventStatusId") val eventStatusId: Int,
            @SerializedName("Market") val market: Int,
        ) : BaseEventsAndMarketsModel(), Serializable {

            // One streaming entry for an event. url, priority and type are all nullable, so an
            // entry that lacks one of these keys still parses.
            data class LiveStreamingModel(
                @SerializedName("Url") val url: String?,
                @SerializedName("Priority") val priority: Int?,
                @SerializedName("Type") val type: Int?,
            ) : Serializable


            /** 是否开放串关 */
            fun comboSelection(): Boolean {
                return openParlay
            }

            /**
             * 获取赛事进行中的比分
             * @param isHomeTeam 是否主队
             * @return 比分
             */
            fun getCurrentPartScores(isHomeTeam: Boolean): String {
                // Live scores are blank when the event is not live or its league name starts with
                // "ES -". Otherwise a null homeScore or awayScore is shown as a blank.
                return if (!isLive || leagueName.startsWith("ES -")) ""
                else if (SetsType.IM.maybeNeedToShowCurrentScores(sportId)) {
                    // For sports where SetsType.IM.maybeNeedToShowCurrentScores(sportId) is true,
                    // the text comes from the base model's current-point helpers rather than
                    // homeScore or awayScore. Otherwise, for example, a homeScore of 2 gives "2".
                    if (isHomeTeam) homeCurrentPointScores() else awayCurrentPointScores()
                } else "${(if (isHomeTeam) homeScore else awayScore) ?: ""}"
            }

            // Returns the token after the first space in rbTime and adds ":00" when that token has
            // no colon. For example, "1H 03:27" gives "03:27" and "Q2 45" gives "45:00". A value
            // of "HT", a null value or a value with no space gives an empty string.
            fun liveTime(): String? {
                try {
                    //比赛时间
                    if (rbTime.equals("HT", true)) {
                        return ""
                    }
                    val rbTimeParts = rbTime?.split(" ")
                    if (!rbTimeParts.isNullOrEmpty() && rbTimeParts.size >= 2) {
                        //比赛时间
                        val timePart = rbTimeParts[1]
                        val colonParts = timePart.split(":")
                        // A single token with no colon counts as whole minutes, so ":00" is
                        // appended.
                        if (colonParts.isNullOrEmpty() || colonParts.size <= 1) {
                            return "$timePart:00"
                        }
                        return timePart
                    }
                } catch (e: Exception) {
                    Timber.e("Failed to . ${e.message}")
                    e.printStackTrace()
                    return ""
                }
                return ""
            }

            // Maps rbTime to a period label chosen by sportId. Any sportId not listed, and any
            // rbTime shorter than two characters, gives an empty string.
            fun timePart(): String? {
                try {
                    //比赛时间 例如足球："1H 03:27";篮球：Q2 04:00
                    //1H上半场，2H下半场，Q1第一节，Q2第二节，Q3第三节，Q4第四节，HT半场，OT 加时赛
                    var period = ""
                    if (rbTime.isNullOrEmpty() || rbTime.length < 2) {
                        return period
                    }
                    // "HT" is checked before the sportId switch, so it always returns a half-time
                    // label: "中场休息" for sportId 1 and "半场" for every other sport.
                    if (rbTime.equals("HT", true)) {
                        period = if (sportId == 1) "中场休息" else "半场"
                        return period
                    }
                    when (sportId) {
                        1 -> {
                            //足球
                            val rbTimeParts = rbTime.split(" ")
                            // Only a value containing a space is read, and its first token is the
                            // period code. An unknown code is shown as it is, so "ET 95:00" gives
                            // "ET".
                            if (rbTimeParts.size >= 2) {
                                val timePart = rbTimeParts[0]
                                period = when {
                                    timePart.equals("1H", true) -> {
                                        "上半场"
                                    }

                                    timePart.equals("2H", true) -> {
                                        "下半场"
                                    }

                                    timePart.equals("HT", true) -> {
                                        "中场休息"
                                    }

                                    else -> {
                                        timePart
                                    }
                                }
                            }
                        }

                        7 -> {
                            // For sportId 7 the number is everything after the first character, so
                            // "G3" gives "第3局". A value containing "!LIVE" leaves the label empty.
                            if (!rbTime.contains("!LIVE", true)) {
                                val periodNumber = rbTime.substring(1)
                                period = "第" + periodNumber + "局"
                            }
                        }

                        2 -> {
                            //篮球
                            val rbTimeParts = rbTime.split(" ")
                            // Unlike football, an unknown basketball code gives an empty label
                            // instead of the raw token.
                            if (rbTimeParts.size >= 2) {
                                val timePart = rbTimeParts[0]
                                period = when {
                                    timePart.equals("Q1", true) -> {
                                        "第一节"
                                    }

                                    timePart.equals("Q2", true) -> {
                                        "第二节"
                                    }

                                    timePart.equals("Q3", true) -> {
                                        "第三节"
                                    }

                                    timePart.equals("Q4", true) -> {
                                        "第四节"
                                    }

                                    timePart.equals("HT", true) -> {
                                        "半场"
                                    }

                                    timePart.equals("OT", true) -> {
                                        "加时赛"
                                    }

                                    else -> {
                                        ""
                                    }
                                }
                            }
                        }

                        36, 9 -> {
                            // This drops the first character in the same way, so "G2" gives "第2局".
                            // Unlike sportId 7, there is no "!LIVE" check here.
                            val periodNumber = rbTime.substring(1)
                            period = "第" + periodNumber + "局"
                        }

                        3 -> {
                            //网球
                            val periodNumber = rbTime.substring(1)
                            period = "第" + periodNumber + "盘"
                        }

                        51 -> {
                            // A label is set only when market is 3. It is "开市" when rbTime
                            // contains "!LIVE" (case ignored) and "休市" otherwise; any other market
                            // gives an empty label.
                            if (market == 3) {
                                period = if (rbTime.contains("!LIVE", true)) {
                                    "开市"
                                } else {
                                    "休市"
                                }

                            }
                        }
                    }
                    return period
                } catch (e: Exception) {
                    // Any exception while parsing is logged here, and the caller gets an empty
                    // label instead of a crash.
                    Timber.e("Failed to . ${e.message}")
                    e.printStackTrace()
                    return ""
                }
            }
        }
    }
}
