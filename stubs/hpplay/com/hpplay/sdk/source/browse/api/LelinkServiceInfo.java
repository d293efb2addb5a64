/*
 * Stand-in for the Lelink casting SDK's device record (the SDK is a vendor device service, not
 * served by any registry); only what com.live.qiusubasdk reads: name, uid and ip.
 */
package com.hpplay.sdk.source.browse.api;

import java.util.Objects;

public class LelinkServiceInfo {
    private String name;
    private String uid;
    private String ip;

    public LelinkServiceInfo() {
    }

    public LelinkServiceInfo(String name, String uid, String ip) {
        this.name = name;
        this.uid = uid;
        this.ip = ip;
    }

    public String getName() {
        return name;
    }

    public String getUid() {
        return uid;
    }

    public String getIp() {
        return ip;
    }

    /** One device is one uid at one address under one name. */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LelinkServiceInfo)) return false;
        LelinkServiceInfo that = (LelinkServiceInfo) o;
        return Objects.equals(name, that.name) && Objects.equals(uid, that.uid) && Objects.equals(ip, that.ip);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, uid, ip);
    }

    @Override
    public String toString() {
        return "LelinkServiceInfo{" + name + ", " + uid + ", " + ip + "}";
    }
}
