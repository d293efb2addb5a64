/*
 * Event payload holding one required platformName string, compared by value.
 */
package com.mt.jxf.event

data class SwitchToRollBallTabEvent(
    val platformName: String // 作为切换后的最上层tab名，标识我们要切换到哪一个楼层底下的“滚球”tab.
)
