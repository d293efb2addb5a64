// Stand-in for MobileIMSDK's connection callbacks (the IM client library is not served by any registry).
package net.x52im.mobileimsdk.android.event;

import net.x52im.mobileimsdk.server.protocal.s.PKickoutInfo;

public interface ChatBaseEvent {
    /** The server answered the login: 0 is success. */
    void onLoginResponse(int errorCode);

    /** The connection to the server closed. */
    void onLinkClose(int errorCode);

    /** The server ended this session. */
    void onKickout(PKickoutInfo kickoutInfo);
}
