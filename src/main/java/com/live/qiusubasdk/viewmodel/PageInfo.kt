/*
 * Bundles poster videos, card items and name text for one page; msg defaults to null.
 */
package com.live.qiusubasdk.viewmodel

import com.live.qiusubasdk.data.VideoInfo
import com.live.qiusubasdk.ui.page.CardItem

data class PageInfo(
    val posterVideos: List<VideoInfo>,
    val cardItems: List<CardItem>,
    val nameText: String,
    val msg: String? = null,
)
