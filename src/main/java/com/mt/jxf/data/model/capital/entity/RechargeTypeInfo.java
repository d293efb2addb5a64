/*
 * Describes one recharge type level: display texts, image urls, sort data, a bonus and an optional
 * list of LinkData entries, all read through getters. Two boolean getters interpret string codes:
 * isOpenStatus checks flag for "Y", and isFree looks for the character 1 in columnTag.
 */
package com.mt.jxf.data.model.capital.entity;

import android.text.TextUtils;

import com.mt.jxf.core.net.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class RechargeTypeInfo implements BaseEntity {

    private int id;
    private String name;
    private String selectedImageUrl;
    private String unselectedImageUrl;
    private String type;

    private int parentId;

    private int itemSort;

    private String columnTag;

    private float giftBonus;

    private String flag;

    private String title;

    private String remark;

    private String subType;

    private List<LinkData> linkList;

    public String getColumnTag() {
        return columnTag;
    }

    public float getGiftBonus() {
        return giftBonus;
    }

    public int getId() {
        return id;
    }

    public int getItemSort() {
        return itemSort;
    }

    /**
     * Returns the linkList field itself, or null when it was never set.
     */
    public List<LinkData> getLinkData() {
        return linkList;
    }

    public String getName() {
        return name;
    }

    public int getParentId() {
        return parentId;
    }

    public String getRemark() {
        return remark;
    }

    public String getSelectedImageUrl() {
        return selectedImageUrl;
    }

    public String getSubType() {
        return subType;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUnselectedImageUrl() {
        return unselectedImageUrl;
    }

    /**
     * 是否开启
     */
    public boolean isOpenStatus() {
        // Case-sensitive and null-safe: a null flag, or a lowercase "y", returns false.
        return TextUtils.equals("Y", flag);
    }

    /**
     * 是否免费
     */
    public boolean isFree() {
        // Substring test on the tag text: "1" and "1,3" return true, while "2,3" returns false. A
        // null or empty tag returns false, because the isEmpty check runs first and stops contains
        // from being called on null.
        return !TextUtils.isEmpty(columnTag)&&columnTag.contains(String.valueOf(1));
    }

    /**
     * Inner Serializable entry that exposes only jumpLink and name. id and specialId have no
     * getters.
     */
    public class LinkData implements Serializable {

        private int id;

        private int specialId;

        private String name;

        private String jumpLink;

        public String getJumpLink() {
            return jumpLink;
        }

        public String getName() {
            return name;
        }

    }
}
