package com.mt.jxf.data.model.promocenter.entity;

import com.mt.jxf.core.net.base.BaseEntity;

/**
 * Answer of the promotions list call; no field of it is read yet.
 */
public class PromoActivitiesResponse implements BaseEntity {
}
