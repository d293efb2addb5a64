package com.mt.jxf.data.model.accountcenter.vipcenter.entity;

import com.mt.jxf.core.net.base.BaseEntity;

import java.io.Serializable;

/**
 * Public-field result. Any of code, message or vipName stays null when absent.
 */
public class VipUpdateLevel implements BaseEntity, Serializable {

  public String code;
  public String message;
  public String vipName;
}
