package com.mt.jxf.data.model.capital.entity;

import com.mt.jxf.core.net.base.BaseEntity;

/**
 * Deposit bank answer; no field of it is read yet.
 */
public class DepositBankModel implements BaseEntity {
}
