package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

/**
 * desc   : 虚拟赛事 -> 赛果 (篮球)
 */
data class VirtualMatchResultBasketballResponse(
        val S1: String,
        val S2: String? = "",
        val S3: String? = "",
        val S4: String? = "",
        val S5: String? = ""
) : Serializable
