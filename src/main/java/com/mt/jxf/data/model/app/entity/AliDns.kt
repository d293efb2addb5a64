/*
 * Maps a JSON DNS resolution reply, binding its upper-case keys through SerializedName; every
 * field is nullable, so absent keys stay null.
 */
package com.mt.jxf.data.model.app.entity

import com.google.gson.annotations.SerializedName
import com.mt.jxf.core.net.base.BaseEntity

data class AliDns(
    @SerializedName("Status")
    var status: Int? = null,
    @SerializedName("TC") var tc: Boolean? = null,
    @SerializedName("RD") var rd: Boolean? = null,
    @SerializedName("RA") var ra: Boolean? = null,
    @SerializedName("AD") var ad: Boolean? = null,
    @SerializedName("CD") var cd: Boolean? = null,
    @SerializedName("question") var question: Question? = null,
    @SerializedName("Answer") var answer: List<Answer>? = null,
    @SerializedName("uid") var uid: Int? = null
) : BaseEntity {
    /**
     * One resolved record, where data holds the record value and TTL its lifetime in seconds.
     */
    data class Answer(
        @SerializedName("name") var name: String? = null,
        @SerializedName("TTL") var ttl: Int? = null,
        @SerializedName("type") var type: Int? = null,
        @SerializedName("data") var data: String? = null
    )
    /**
     * Echoes the queried name and record type.
     */
    data class Question(
        @SerializedName("name") var name: String? = null,
        @SerializedName("type") var type: Int? = null
    )
}
