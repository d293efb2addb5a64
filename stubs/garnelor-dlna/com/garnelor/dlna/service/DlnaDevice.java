package com.garnelor.dlna.service;

/**
 * Stand-in for the DLNA engine's device record (the engine is not served by any registry); only
 * what the casting library reads. A device of a type (renderer DMR or media server DMS) with its
 * name, UDN, address and whether it is online now.
 */
public class DlnaDevice {
    public static final int DEVICE_TYPE_DMS = 1;
    public static final int DEVICE_TYPE_DMR = 2;

    public static final int STATE_OFFLINE = 0;
    public static final int STATE_ONLINE = 1;

    public String nameString;
    public String udnString;
    public int type;
    public int stateNow;
    public String ipString;
    public int port;

    public DlnaDevice() {
    }

    public DlnaDevice(DlnaDevice device) {
        this.nameString = device.nameString;
        this.udnString = device.udnString;
        this.type = device.type;
        this.stateNow = device.stateNow;
        this.ipString = device.ipString;
        this.port = device.port;
    }
}
