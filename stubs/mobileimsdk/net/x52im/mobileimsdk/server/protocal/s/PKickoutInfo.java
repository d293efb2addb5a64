// Stand-in for MobileIMSDK's kick-out notice (the IM client library is not served by any registry).
package net.x52im.mobileimsdk.server.protocal.s;

public class PKickoutInfo {
    /** Another login of the same user replaced this one. */
    public static final int KICKOUT_FOR_DUPLICATE_LOGIN = 1;

    private final int code;
    private final String reason;

    public PKickoutInfo(int code, String reason) {
        this.code = code;
        this.reason = reason;
    }

    public int getCode() { return code; }
    public String getReason() { return reason; }
}
