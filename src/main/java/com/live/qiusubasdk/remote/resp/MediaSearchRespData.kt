/*
 * Search payload holding the Media list together with the pg, ps and total_pg values.
 */
package com.live.qiusubasdk.remote.resp

data class MediaSearchRespData(
    val list: List<Media>,
    val pg: String,
    val ps: Int,
    val total_pg: Int
)
