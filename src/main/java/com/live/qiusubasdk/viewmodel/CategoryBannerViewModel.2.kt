package com.live.qiusubasdk.viewmodel

/**
 * Top-level public constant, so any other top-level TAG declared in this package would be a
 * conflicting declaration.
 */
const val TAG = "CategoryBannerViewModel"
