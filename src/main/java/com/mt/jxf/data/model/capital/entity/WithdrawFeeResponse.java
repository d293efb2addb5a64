/*
 * Fee result with amounts as doubles plus numeric flag and type codes, read as public fields.
 */
package com.mt.jxf.data.model.capital.entity;

import java.io.Serializable;

public class WithdrawFeeResponse implements Serializable {
    public double newAmount;
    public double fee;
    public String minMax;
    public int flang;
    public int withdrawType;
}
