/*
 * Carries match and play id pairs for a timing-info request through IMatchTimingInfoRequest. Gson
 * writes each Item under the keys "mid" and "pids".
 */
package com.welvarix.sport.sdk.core.data.ob.model.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welvarix.sport.sdk.core.network.entities.IMatchTimingInfoRequest
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * The outer class declares no properties, so Parcelize has nothing to write for it.
 */
@Parcelize
class MatchTimingInfoRequest : Serializable, Parcelable {

    data class Request(
        val items: List<Item>
    ) : Serializable, IMatchTimingInfoRequest {
        data class Item(
            @SerializedName("mid")
            var matchId: String,
            @SerializedName("pids")
            var playId: String,
        ) : Serializable
    }
}
