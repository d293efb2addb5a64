/*
 * Stand-in for the Lelink casting SDK's cast session record (vendor device service, not served by
 * any registry): the player callbacks of com.live.qiusubasdk receive it and only log it.
 */
package com.hpplay.sdk.source.bean;

public class CastBean {
    public String url;

    @Override
    public String toString() {
        return "CastBean{" + url + "}";
    }
}
