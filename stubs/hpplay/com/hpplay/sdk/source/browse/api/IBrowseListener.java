/*
 * Stand-in for the Lelink casting SDK's browse callback (vendor device service, not served by any
 * registry); only what com.live.qiusubasdk uses.
 */
package com.hpplay.sdk.source.browse.api;

import java.util.List;

public interface IBrowseListener {
    void onBrowse(int resultCode, List<LelinkServiceInfo> list);
}
