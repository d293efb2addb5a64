/*
 * Groups integer max and min bounds, a first RechargeChannelResponse and a list of
 * RechargeTypeInfo levels. It has getters only, so unset ints read 0 and unset references read
 * null.
 */
package com.mt.jxf.data.model.capital.entity;

import com.mt.jxf.core.net.base.BaseEntity;

import java.util.List;

public class RechargeCategoryResponse implements BaseEntity {

    private int max;

    private int min;

    private RechargeChannelResponse firstChannel;

    private List<RechargeTypeInfo> levels;

    public RechargeChannelResponse getFirstChannel() {
        return firstChannel;
    }

    public List<RechargeTypeInfo> getLevels() {
        return levels;
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }
}
