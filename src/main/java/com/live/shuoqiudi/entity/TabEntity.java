/*
 * Supplies one entry to the tab layout: the constructor stores a title, a selected and an
 * unselected icon value and an isSvg flag, and the four CustomTabEntity getters return them
 * unchanged.
 */
package com.live.shuoqiudi.entity;

import com.live.shuoqiudi.widget.tablayout.listener.CustomTabEntity;

public class TabEntity extends BaseVo implements CustomTabEntity {

    /**
     * The fields are public and mutable, so a change made after construction is what the getters
     * report next.
     */
    public String title;
    public int selectedIcon;
    public int unSelectedIcon;
    public boolean isSvg;

    public TabEntity(String title, int selectedIcon, int unSelectedIcon,
                     boolean isSvg) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
        this.isSvg = isSvg;
    }


    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }

    @Override
    public boolean isSVG() {
        return isSvg;
    }
}
