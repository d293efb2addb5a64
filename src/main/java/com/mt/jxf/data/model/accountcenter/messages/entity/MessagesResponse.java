package com.mt.jxf.data.model.accountcenter.messages.entity;

import com.mt.jxf.core.net.base.BaseEntity;

/**
 * A page of messages; no field of it is read yet.
 */
public class MessagesResponse implements BaseEntity {
}
