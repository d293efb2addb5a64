/*
 * Stand-in for the Lelink casting SDK's connection callback (vendor device service, not served by
 * any registry); only what com.live.qiusubasdk overrides.
 */
package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

public interface IConnectListener {
    void onConnect(LelinkServiceInfo info, int errorCode);

    void onDisconnect(LelinkServiceInfo info, int errorCode, int extra);
}
