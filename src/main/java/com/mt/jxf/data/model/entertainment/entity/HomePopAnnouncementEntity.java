/*
 * Holds the home pop-up announcement: a top title, a bottom title and two lists of
 * HomePopAnnouncementMiddleEntity items between them. HomeInfoResponse carries it as opoMgtMap.
 */
package com.mt.jxf.data.model.entertainment.entity;

import com.mt.jxf.core.net.base.BaseEntity;

import java.util.ArrayList;

public class HomePopAnnouncementEntity implements BaseEntity {

    private String bottomTitle;
    /**
     * The field is declared as an ArrayList of Parcelable items, so either list can go straight
     * into a Bundle or Intent extra; middleListLogin uses the same item type.
     */
    private ArrayList<HomePopAnnouncementMiddleEntity> middleList;
    private ArrayList<HomePopAnnouncementMiddleEntity> middleListLogin;
    private String topTitle;

    public String getBottomTitle() {
        return bottomTitle;
    }

    public ArrayList<HomePopAnnouncementMiddleEntity> getMiddleList() {
        return middleList;
    }

    public ArrayList<HomePopAnnouncementMiddleEntity> getMiddleListLogin() {
        return middleListLogin;
    }

    public String getTopTitle() {
        return topTitle;
    }

    public void setBottomTitle(String bottomTitle) {
        this.bottomTitle = bottomTitle;
    }

    public void setMiddleList(ArrayList<HomePopAnnouncementMiddleEntity> middleList) {
        this.middleList = middleList;
    }

    public void setMiddleListLogin(ArrayList<HomePopAnnouncementMiddleEntity> middleListLogin) {
        this.middleListLogin = middleListLogin;
    }

    public void setTopTitle(String topTitle) {
        this.topTitle = topTitle;
    }
}
