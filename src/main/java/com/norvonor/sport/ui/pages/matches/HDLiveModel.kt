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
     * Rewrites url in place, so the stored url changes as well. replace swaps every "https" in the
     * string, not only the leading scheme.
     */
    fun transformUrl(): String{
        if(url.isNotEmpty() && url.startsWith("https")){
            url = url.replace("https","http")
        }
        return url
    }
}
