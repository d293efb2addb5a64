package com.mt.jxf.data.model.accountcenter.messages.entity;

import com.mt.jxf.core.net.base.BaseEntity;

/**
 * Answer of the unread registration messages call; no field of it is read yet.
 */
public class UnReadRegisterMsgResponse implements BaseEntity {
}
