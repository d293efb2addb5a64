/*
 * Stand-in for the Lelink casting SDK's bind callback (vendor device service, not served by any
 * registry); only what com.live.qiusubasdk uses.
 */
package com.hpplay.sdk.source.api;

public interface IBindSdkListener {
    void onBindCallback(boolean success);
}
