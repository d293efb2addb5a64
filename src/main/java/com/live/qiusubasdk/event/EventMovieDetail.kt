/*
 * Immutable value object carrying a single movie URL string as its payload.
 */
package com.live.qiusubasdk.event

data class EventMovieDetail(
    val movieUrl: String,
)
