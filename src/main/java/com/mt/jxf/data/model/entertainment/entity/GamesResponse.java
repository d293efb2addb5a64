/*
 * Groups the game list with its category, switch, tag, line and type lists and one download
 * record. The plain getters and setters hand back and store the references as they are.
 */
package com.mt.jxf.data.model.entertainment.entity;

import com.mt.jxf.core.net.base.BaseEntity;

import java.util.ArrayList;
import java.util.List;

public class GamesResponse implements BaseEntity {

    private List<GameBean> dataList;
    private List<GameCategoryBean> categoryList;
    private List<GameSwitchBean> switchList;
    /**
     * Because these three are declared as ArrayList of Parcelable beans, they can be passed
     * straight to Bundle or Intent methods that take an ArrayList<? extends Parcelable>, unlike
     * the List-typed fields above.
     */
    private ArrayList<GameTagBean> tagList;
    private ArrayList<GameLineBean> lineList;
    private ArrayList<GameTypeBean> typeList;
    /**
     * Despite its name, this holds a single GameDownloadBean, not a list; it is null when never
     * set.
     */
    private GameDownloadBean downloadList;

    public List<GameCategoryBean> getCategoryList() {
        return categoryList;
    }

    public List<GameBean> getDataList() {
        return dataList;
    }

    public GameDownloadBean getDownloadList() {
        return downloadList;
    }

    public ArrayList<GameLineBean> getLineList() {
        return lineList;
    }

    public List<GameSwitchBean> getSwitchList() {
        return switchList;
    }

    public ArrayList<GameTagBean> getTagList() {
        return tagList;
    }

    public ArrayList<GameTypeBean> getTypeList() {
        return typeList;
    }

    public void setCategoryList(List<GameCategoryBean> categoryList) {
        this.categoryList = categoryList;
    }

    public void setDataList(List<GameBean> dataList) {
        this.dataList = dataList;
    }

    public void setDownloadList(GameDownloadBean downloadList) {
        this.downloadList = downloadList;
    }

    public void setLineList(ArrayList<GameLineBean> lineList) {
        this.lineList = lineList;
    }

    public void setSwitchList(List<GameSwitchBean> switchList) {
        this.switchList = switchList;
    }

    public void setTagList(ArrayList<GameTagBean> tagList) {
        this.tagList = tagList;
    }

    public void setTypeList(ArrayList<GameTypeBean> typeList) {
        this.typeList = typeList;
    }
}
