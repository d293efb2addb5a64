/*
 * Carries the amount and platform value that transferSelfHelpCheckIn posts, read only reflectively
 * since it has no getters.
 */
package com.mt.jxf.data.model.promocenter.checkin.entity;

public class CheckInTransferRequest {

    private String remit;
    private String plat_value;

    public CheckInTransferRequest(String remit, String plat_value) {
        this.remit = remit;
        this.plat_value = plat_value;
    }
}
