/*
 * Pairs an account string with a selection flag. The flag starts false and changes only through
 * setSelect.
 */
package com.mt.jxf.data.model.capital.entity;

import com.mt.jxf.core.net.base.BaseEntity;

public class DepositExclusiveTextModel implements BaseEntity {

    private String account;
    private boolean isSelect;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
