/*
 * Carries one public platform string, set and read directly with no accessors.
 */
package com.mt.jxf.data.model.accountcenter.vipcenter.entity;

import com.mt.jxf.core.net.base.BaseEntity;

public class VipDayRequest implements BaseEntity {

  public String platform;
}
