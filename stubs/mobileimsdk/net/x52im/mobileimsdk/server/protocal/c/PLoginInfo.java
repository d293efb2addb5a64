// Stand-in for MobileIMSDK's login packet body (the IM client library is not served by any
// registry).
package net.x52im.mobileimsdk.server.protocal.c;

public class PLoginInfo {
    private final String loginUserId;
    private final String loginToken;
    private final String extra;

    public PLoginInfo(String loginUserId, String loginToken, String extra) {
        this.loginUserId = loginUserId;
        this.loginToken = loginToken;
        this.extra = extra;
    }

    public String getLoginUserId() { return loginUserId; }
    public String getLoginToken() { return loginToken; }
    public String getExtra() { return extra; }
}
