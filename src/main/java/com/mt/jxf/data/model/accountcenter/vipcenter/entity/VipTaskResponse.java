/*
 * Holds the VIP task result: eight lists of KeyValue pairs, one maxAmount string and four Bean
 * objects. Every field has a getter, but only allVipDay and vipday have setters, and within Bean
 * only level can be set. All other values are therefore read-only in the shown code once filled,
 * and any field left unfilled reads as null.
 */
package com.mt.jxf.data.model.accountcenter.vipcenter.entity;

import com.mt.jxf.core.net.base.BaseEntity;

import java.util.List;

/**
 * Vip任务：返回
 */
public class VipTaskResponse implements BaseEntity {

    private List<KeyValue> allVipDay;

    private List<KeyValue> pointMax;

    private List<KeyValue> allVipFree;

    private List<KeyValue> withdrawalMax;

    private List<KeyValue> ximaMax;

    private List<KeyValue> holidayMax;

    private List<KeyValue> allBirthday;

    private List<KeyValue> allUpgrade;

    /**
     * Kept as a string, so any numeric use needs the caller to parse it.
     */
    private String maxAmount;

    private Bean vipFree;

    private Bean upgrade;

    private Bean birthday;

    private Bean vipday;

    public List<KeyValue> getAllBirthday() {
        return allBirthday;
    }

    public List<KeyValue> getAllUpgrade() {
        return allUpgrade;
    }

    public List<KeyValue> getAllVipDay() {
        return allVipDay;
    }

    public List<KeyValue> getAllVipFree() {
        return allVipFree;
    }


    public Bean getBirthday() {
        return birthday;
    }

    public List<KeyValue> getHolidayMax() {
        return holidayMax;
    }

    public String getMaxAmount() {
        return maxAmount;
    }

    public List<KeyValue> getPointMax() {
        return pointMax;
    }

    public Bean getUpgrade() {
        return upgrade;
    }

    public Bean getVipFree() {
        return vipFree;
    }

    public Bean getVipday() {
        return vipday;
    }

    public List<KeyValue> getWithdrawalMax() {
        return withdrawalMax;
    }

    public List<KeyValue> getXimaMax() {
        return ximaMax;
    }

    public void setAllVipDay(List<KeyValue> allVipDay) {
        this.allVipDay = allVipDay;
    }


    public void setVipday(Bean vipday) {
        this.vipday = vipday;
    }

    /**
     * A static nested class, so instances need no enclosing VipTaskResponse. It has no setters, so
     * key and value keep 0 and null unless their private fields are filled by reflection.
     */
    public static class KeyValue {
        private int key;
        private String value;

        public int getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }




    /**
     * A static nested class like KeyValue. amount and level are strings while newLevel is an int,
     * so any numeric comparison between level and newLevel has to parse level first.
     */
    public static class Bean {
        private String amount;
        private String level;
        private int newLevel;
        private String code;
        private String message;

        public String getAmount() {
            return amount;
        }

        public String getLevel() {
            return level;
        }

        public int getNewLevel() {
            return newLevel;
        }


        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        /**
         * The only mutator on Bean; it lets code overwrite level after the object has been filled.
         */
        public void setLevel(String level) {
            this.level = level;
        }
    }
}
