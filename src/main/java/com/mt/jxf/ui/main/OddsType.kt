/*
 * An exhaustive when over this enum needs branches for both HANDICAP and ODDS.
 */
package com.mt.jxf.ui.main

/**
 * 侧边栏弹出的两种赔率设置：盘口类型、赔率显示
 */
enum class OddsType {
    HANDICAP,
    ODDS,
}
