/*
 * Carries a list of match timing records together with a platform identifier, and can be passed
 * between Android components through @Parcelize or written with Java serialization; the identifier
 * is mutable and overrides the BaseUiModel property.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels

import android.os.Parcelable
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MatchTimingInfoUiModel(
    val matches: List<Match>,
    override var platformIdentifier: PlatformIdentifier,
) : Serializable, Parcelable, BaseUiModel {

    /**
     * Dates, live time, period duration and score are kept as plain strings, so nothing here
     * parses or checks them.
     */
    @Parcelize
    data class Match(
        val eventId: String,
        val sportId: Int,
        val sportName: String,
        val periodDuration: String,
        val eventStatus: EventStatus,
        val eventDateTime: String,
        val liveTime: String,
        val timePart: String,
        val currentScore: String,
    ) : Serializable, Parcelable {
        /**
         * Codes are not contiguous, so code and ordinal differ from INTERRUPTED onward, for
         * example INTERRUPTED has ordinal 8 but code 10.
         */
        enum class EventStatus(val code: Int) {
            NOT_STARTED(0),
            IN_PLAY(1),
            PAUSED(2),
            FINISHED(3),
            CLOSED(4),
            CANCELED(5),
            ABANDONED(6),
            DELAYED(7),
            INTERRUPTED(10),
            ABOUT_TO_START(11),
            UNKNOWN(100),
        }
    }

}
