// Stand-in for Walle's channel reader (com.meituan.android.walle, not served on Maven Central):
// the channel written into the APK's signing block.
package com.meituan.android.walle;

public class ChannelInfo {
    private final String channel;

    public ChannelInfo(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }
}
