package com.mt.jxf.data.model.accountcenter.home.entity;

import com.mt.jxf.core.net.base.BaseEntity;

/**
 * A page of announcements; no field of it is read yet.
 */
public class AnnouncementResponse implements BaseEntity {
}
