package com.mt.jxf.data.model.promocenter.selfrebate.entity;

import com.mt.jxf.core.net.base.BaseEntity;

/**
 * Answer of receiving every self rebate at once; no field of it is read yet.
 */
public class ReceiveAllSelfRebateResponse implements BaseEntity {
}
