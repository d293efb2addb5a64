/*
 * One tag's entry, holding two Media lists plus the tag's id and name.
 */
package com.live.qiusubasdk.remote.resp

data class Get020ResponseListNew(
    val List_new: List<Media>,
    val List_rand: List<Media>,
    val TagId: String,
    val TagName: String
)
