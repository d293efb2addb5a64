/*
 * Mutable bean for one promotion row, filled from the parsed answer. Each field has a getter and
 * setter that only read or assign it, so a screen can change a row in place. Nothing here decides
 * night or day, or how openType and openUrl open the promotion.
 */
package com.mt.jxf.data.model.promocenter.entity;

import com.mt.jxf.core.net.base.BaseEntity;

/**
 * One promotion of the promotions list: its title, summary, night and day images, and where a tap
 * opens it (an empty openUrl opens the promotion detail by id).
 */
public class PromoActivitiesResponse implements BaseEntity {

    /**
     * The default is 0 when the answer lacks the id.
     */
    private int id;
    private String activityTitle;
    private String activitySummary;
    /**
     * The unsuffixed field is the night image and the Day-suffixed field the day image; a screen
     * picks one of the two by theme.
     */
    private String h5ActivityImageUrl;
    private String h5ActivityImageUrlDay;
    /**
     * Kept as raw text; it is not parsed or checked here.
     */
    private String openType;
    private String openUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public String getActivitySummary() {
        return activitySummary;
    }

    public void setActivitySummary(String activitySummary) {
        this.activitySummary = activitySummary;
    }

    public String getH5ActivityImageUrl() {
        return h5ActivityImageUrl;
    }

    public void setH5ActivityImageUrl(String h5ActivityImageUrl) {
        this.h5ActivityImageUrl = h5ActivityImageUrl;
    }

    public String getH5ActivityImageUrlDay() {
        return h5ActivityImageUrlDay;
    }

    public void setH5ActivityImageUrlDay(String h5ActivityImageUrlDay) {
        this.h5ActivityImageUrlDay = h5ActivityImageUrlDay;
    }

    public String getOpenType() {
        return openType;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public String getOpenUrl() {
        return openUrl;
    }

    public void setOpenUrl(String openUrl) {
        this.openUrl = openUrl;
    }
}
