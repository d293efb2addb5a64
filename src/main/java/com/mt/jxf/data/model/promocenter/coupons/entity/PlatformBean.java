/*
 * Describes one selectable platform with a code, name, value, sort order, selection flag and
 * optional hint text. It is Serializable, so a whole bean can be written to a stream.
 * PlatformsResponse holds these beans both in a flat list and grouped in a map.
 */
package com.mt.jxf.data.model.promocenter.coupons.entity;

import com.mt.jxf.core.net.base.BaseEntity;

import java.io.Serializable;

public class PlatformBean implements BaseEntity, Serializable {
    private String code;
    private String name;
    private boolean isSelected;
    private int order;
    private String value;
    private String hintTxt;
    private boolean showHint;

    public PlatformBean() {
    }

    /**
     * Takes name before code, the reverse of the field order; both are Strings, so swapped
     * arguments still compile. hintTxt stays null and showHint stays false until their setters
     * run.
     */
    public PlatformBean(String name, String code, String value, int order, boolean isSelected) {
        this.name = name;
        this.code = code;
        this.value = value;
        this.order = order;
        this.isSelected = isSelected;
    }

    public String getCode() {
        return code;
    }

    public String getHintTxt() {
        return hintTxt;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isShowHint() {
        return showHint;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setHintTxt(String hintTxt) {
        this.hintTxt = hintTxt;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setShowHint(boolean showHint) {
        this.showHint = showHint;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
