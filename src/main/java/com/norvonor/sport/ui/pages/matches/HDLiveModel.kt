package com.norvonor.sport.ui.pages.matches

import java.io.Serializable

data class HDLiveModel(
    val eventId : String,
    var url : String,
    val canPlay : Boolean,
    var referer : String? = null,
    val moreUrls: List<String>? = null,
): Serializable{
    /**
     * Rewrites url in place, so the stored url changes as well. Only the leading "https" scheme is
     * swapped; the rest of the string is kept as is.
     */
    fun transformUrl(): String{
        if(url.isNotEmpty() && url.startsWith("https")){
            url = url.replaceFirst("https","http")
        }
        return url
    }
}
