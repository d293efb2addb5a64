/*
 * Two bank lists from the deposit answer. In each BankCodeDTO only select is writable, so a screen
 * keeps its choice in the same objects it shows.
 */
package com.mt.jxf.data.model.capital.entity;

import com.mt.jxf.core.net.base.BaseEntity;

import java.util.List;

/**
 * 存款可选银行：dcBankCode 为一般通道的银行，ybBankCode 为 subType 52 通道的银行
 */
public class DepositBankModel implements BaseEntity {
    private List<BankCodeDTO> dcBankCode;
    private List<BankCodeDTO> ybBankCode;

    public List<BankCodeDTO> getDcBankCode() {
        return dcBankCode;
    }

    public List<BankCodeDTO> getYbBankCode() {
        return ybBankCode;
    }

    /**
     * 一家银行：代码、名称、图标；select 为界面上的选中状态
     */
    public static class BankCodeDTO implements BaseEntity {
        private String code;
        private String name;
        private String icon;
        /**
         * This starts false unless the answer sets it.
         */
        private boolean select;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * Returns the same field as isSelect under the get prefix.
         */
        public boolean getSelect() {
            return select;
        }

        /**
         * Changes only this bank. Nothing here clears the other banks' flags, so keeping a single
         * choice is left to the caller.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
