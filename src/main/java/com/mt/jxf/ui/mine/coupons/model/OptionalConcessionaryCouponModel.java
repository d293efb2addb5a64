/*
 * Holds one selectable coupon option; key and name are fixed at construction while the selected
 * flag changes.
 */
package com.mt.jxf.ui.mine.coupons.model;

/**
 * 可选的优惠券（平台类型）：key 为平台类型代码，name 为显示名，selected 为界面上的选中状态
 */
public class OptionalConcessionaryCouponModel {
    private String key;
    private String name;
    /**
     * Starts false; isSelected() and getSelected() both read it, so either accessor style sees the
     * same value.
     */
    private boolean selected;

    public OptionalConcessionaryCouponModel(String key, String name) {
        this.key = key;
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
