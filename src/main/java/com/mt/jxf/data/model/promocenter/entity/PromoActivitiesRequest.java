/*
 * Carries an activity type plus one page's index and size for a paged promo-activity query; these
 * can only be set through the constructor, since no accessors exist.
 */
package com.mt.jxf.data.model.promocenter.entity;

import com.mt.jxf.core.net.base.BaseEntity;

public class PromoActivitiesRequest implements BaseEntity {

    private String type;
    private int pageIndex;
    private int pageSize;

    public PromoActivitiesRequest(String type, int pageIndex, int pageSize) {
        this.type = type;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }
}
