/*
 * Stand-in for the Lelink casting SDK's QR code callback (vendor device service, not served by
 * any registry); only what com.live.qiusubasdk uses. resultCode 1 means the code named a device.
 */
package com.hpplay.sdk.source.browse.api;

public interface IQRCodeListener {
    void onResult(int resultCode, LelinkServiceInfo info);
}
