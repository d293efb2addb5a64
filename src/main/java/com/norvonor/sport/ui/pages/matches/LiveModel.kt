/*
 * Serializable record of an event's url, playability, optional referer and extra urls.
 */
package com.norvonor.sport.ui.pages.matches

import java.io.Serializable

data class LiveModel(
    val eventId : String,
    var url : String,
    val canPlay : Boolean,
    var referer : String? = null,
    val moreUrls: List<String>? = null,
): Serializable
