/*
 * Exposes three string values through getters only. With no setters or constructor arguments, they
 * stay null unless the fields are assigned directly.
 */
package com.mt.jxf.data.model.capital.entity;

import com.mt.jxf.core.net.base.BaseEntity;

public class DepositHistoryNameResponse implements BaseEntity {

    private String uaccountname;
    private String ubankno;
    private String depositId;


    public String getUaccountname() {
        return uaccountname;
    }

    public String getUbankno() {
        return ubankno;
    }

    public String getDepositId() {
        return depositId;
    }

}
