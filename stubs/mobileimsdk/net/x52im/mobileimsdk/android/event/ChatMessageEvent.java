// Stand-in for MobileIMSDK's message callbacks (the IM client library is not served by any registry).
package net.x52im.mobileimsdk.android.event;

public interface ChatMessageEvent {
    void onReceiveMessage(String fingerPrintOfProtocal, String userid, String dataContent, int typeu);

    void onErrorResponse(int errorCode, String errorMsg);
}
