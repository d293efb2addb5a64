package com.renvovan.rainbowchat.widgt.bubble

/**
 * The tabs of the gift card: gifts, level packs, chat bubbles and the user's own items; value is
 * the tab's title.
 */
enum class CardTitle(val value: String) {
    GIFT("礼物"),
    LEVEL("等级"),
    BUBBLE("气泡"),
    MY("我的")
}
