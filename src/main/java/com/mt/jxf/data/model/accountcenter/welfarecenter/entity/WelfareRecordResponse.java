package com.mt.jxf.data.model.accountcenter.welfarecenter.entity;

import com.mt.jxf.core.net.base.BaseEntity;

/**
 * Welfare record answer; no field of it is read yet.
 */
public class WelfareRecordResponse implements BaseEntity {
}
