/*
 * Holds amount, message and status as public strings that are read and written directly with no
 * accessors, and the class is Serializable.
 */
package com.mt.jxf.data.model.accountcenter.vipcenter.entity;

import com.mt.jxf.core.net.base.BaseEntity;

import java.io.Serializable;

public class DrawVipMoneyResponse implements BaseEntity, Serializable {

  public String amount;
  public String message;
  public String status;
}
