/*
 * Groups platform entries from one response into a single main-account entry and three lists of
 * TransferPlatInfo, all filled and read through plain accessors. The class is marked deprecated,
 * so code that still uses it gets compiler warnings.
 */
package com.mt.jxf.data.model.capital.entity;

import com.mt.jxf.core.net.base.BaseEntity;

import java.util.ArrayList;

@Deprecated
public class TransferPlatInfoResponse implements BaseEntity {

    /**
     * A single entry, not a list; it is null when the JSON has no key with this name.
     */
    private TransferPlatInfo mainAccount;
    /**
     * Each list keeps the JSON key name of its field; a missing key leaves the list null, not
     * empty, so callers must check before iterating.
     */
    private ArrayList<TransferPlatInfo> other;
    private ArrayList<TransferPlatInfo> real;
    private ArrayList<TransferPlatInfo> slotMachine;

    public TransferPlatInfo getMainAccount() {
        return mainAccount;
    }

    public ArrayList<TransferPlatInfo> getOther() {
        return other;
    }

    public ArrayList<TransferPlatInfo> getReal() {
        return real;
    }

    public ArrayList<TransferPlatInfo> getSlotMachine() {
        return slotMachine;
    }

    public void setMainAccount(TransferPlatInfo mainAccount) {
        this.mainAccount = mainAccount;
    }

    public void setOther(ArrayList<TransferPlatInfo> other) {
        this.other = other;
    }

    public void setReal(ArrayList<TransferPlatInfo> real) {
        this.real = real;
    }

    public void setSlotMachine(ArrayList<TransferPlatInfo> slotMachine) {
        this.slotMachine = slotMachine;
    }

}
