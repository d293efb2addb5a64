/*
 * Wraps a list of promo-activity tabs, where each TypeData pairs an itemNo string with a value
 * string.
 */
package com.mt.jxf.data.model.promocenter.entity;

import com.mt.jxf.core.net.base.BaseEntity;

import java.util.List;

public class PromoActivitiesTabResponse implements BaseEntity {


    /**
     * Null until setTypeData runs or the field is otherwise filled, so callers should check before
     * iterating.
     */
    private List<TypeData> typeData;

    public List<TypeData> getTypeData() {
        return typeData;
    }

    public void setTypeData(List<TypeData> typeData) {
        this.typeData = typeData;
    }


    /**
     * Non-static inner class, so each instance belongs to an enclosing PromoActivitiesTabResponse.
     */
    public class TypeData {

        private String itemNo;
        private String value;

        public String getItemNo() {
            return itemNo;
        }

        public String getValue() {
            return value;
        }

        public void setItemNo(String itemNo) {
            this.itemNo = itemNo;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
