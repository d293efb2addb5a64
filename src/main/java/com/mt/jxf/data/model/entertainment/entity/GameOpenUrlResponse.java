/*
 * Holds a game URL response: a single URL, an HTML label, open type, platform, cycle and two URL
 * lists, all exposed through plain getters and setters.
 */
package com.mt.jxf.data.model.entertainment.entity;

import com.mt.jxf.core.net.base.BaseEntity;

import java.util.List;

public class GameOpenUrlResponse implements BaseEntity {

    private String cycle;
    private String gameUrl;
    private String htmlLabel;
    private String openType;
    private String platform;
    /**
     * gameUrlList holds bare strings, while gameUrlListV2 pairs each open URL with an API URL. The
     * two lists are set independently, either may be null, and nothing keeps their sizes or order
     * matched.
     */
    private List<String> gameUrlList;
    private List<GameUrlV2Bean> gameUrlListV2;

    public String getCycle() {
        return cycle;
    }

    public String getGameUrl() {
        return gameUrl;
    }

    public String getHtmlLabel() {
        return htmlLabel;
    }

    public String getOpenType() {
        return openType;
    }

    public String getPlatform() {
        return platform;
    }

    public List<String> getGameUrlList() {
        return gameUrlList;
    }

    public List<GameUrlV2Bean> getGameUrlListV2() {
        return gameUrlListV2;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public void setGameUrl(String gameUrl) {
        this.gameUrl = gameUrl;
    }

    public void setHtmlLabel(String htmlLabel) {
        this.htmlLabel = htmlLabel;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setGameUrlList(List<String> gameUrlList) {
        this.gameUrlList = gameUrlList;
    }

    public void setGameUrlListV2(List<GameUrlV2Bean> gameUrlListV2) {
        this.gameUrlListV2 = gameUrlListV2;
    }

    /**
     * A static nested class, so it can be created without an outer instance. Unlike the outer
     * class, it does not implement BaseEntity.
     */
    public static class GameUrlV2Bean {

        private String openUrl;
        private String apiUrl;

        public String getOpenUrl() {
            return openUrl;
        }

        public String getApiUrl() {
            return apiUrl;
        }

        public void setOpenUrl(String openUrl) {
            this.openUrl = openUrl;
        }

        public void setApiUrl(String apiUrl) {
            this.apiUrl = apiUrl;
        }
    }
}
