package com.live.shuoqiudi.widget.tablayout.listener;

/**
 * One tab of the custom tab layout: its title and the icons shown selected and unselected
 * (isSVG tells whether the icons are SVG resources).
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();

    boolean isSVG();
}
