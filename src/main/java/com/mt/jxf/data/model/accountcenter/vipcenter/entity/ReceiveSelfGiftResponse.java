/*
 * Holds a code and a message as public strings with no accessors, and the class is Serializable.
 */
package com.mt.jxf.data.model.accountcenter.vipcenter.entity;

import com.mt.jxf.core.net.base.BaseEntity;

import java.io.Serializable;

public class ReceiveSelfGiftResponse implements BaseEntity, Serializable {

  public String code;
  public String message;
}
