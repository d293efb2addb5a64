/*
 * Names the two bottom-navigation tabs that the activity switches between.
 */
package com.norvonor.sport.ui

/** 底部导航Tab类型 */
enum class BottomNavType {
    SPORT,
    DEMOUI;
}
