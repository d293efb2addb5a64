// Stand-in for Walle's channel reader (com.meituan.android.walle, not served on Maven Central).
// Packages built here carry no Walle signing block, so there is never a channel to read.
package com.meituan.android.walle;

import android.content.Context;

public class WalleChannelReader {
    public static ChannelInfo getChannelInfo(Context context) {
        return null;
    }
}
