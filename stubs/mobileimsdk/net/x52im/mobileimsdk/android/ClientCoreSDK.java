// Stand-in for MobileIMSDK's client core (the IM client library is not served by any registry):
// holds the app's callbacks and the login state of the connection that LocalDataSender opens to
// the server at ConfigEntity.serverIP:serverPort. Only what the chat module calls.
package net.x52im.mobileimsdk.android;

import android.content.Context;

import net.x52im.mobileimsdk.android.core.LocalDataSender;
import net.x52im.mobileimsdk.android.event.ChatBaseEvent;
import net.x52im.mobileimsdk.android.event.ChatMessageEvent;
import net.x52im.mobileimsdk.android.event.MessageQoSEvent;
import net.x52im.mobileimsdk.server.protocal.c.PLoginInfo;

public class ClientCoreSDK {
    /** Verbose logging of the IM core. */
    public static boolean DEBUG = true;

    private static ClientCoreSDK instance;

    private Context context;
    private boolean initialized;
    private volatile boolean connectedToServer;
    private volatile PLoginInfo currentLoginInfo;
    private ChatBaseEvent chatBaseEvent;
    private ChatMessageEvent chatMessageEvent;
    private MessageQoSEvent messageQoSEvent;

    public static synchronized ClientCoreSDK getInstance() {
        if (instance == null)
            instance = new ClientCoreSDK();
        return instance;
    }

    public void init(Context context) {
        if (!initialized) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            initialized = true;
        }
    }

    /** Closes the connection and forgets the login; the callbacks stay until replaced. */
    public void release() {
        LocalDataSender.getInstance().closeConnection();
        connectedToServer = false;
        currentLoginInfo = null;
        initialized = false;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public Context getContext() {
        return context;
    }

    public boolean isConnectedToServer() {
        return connectedToServer;
    }

    public void setConnectedToServer(boolean connectedToServer) {
        this.connectedToServer = connectedToServer;
    }

    public PLoginInfo getCurrentLoginInfo() {
        return currentLoginInfo;
    }

    public void setCurrentLoginInfo(PLoginInfo currentLoginInfo) {
        this.currentLoginInfo = currentLoginInfo;
    }

    public String getCurrentLoginUserId() {
        PLoginInfo info = currentLoginInfo;
        return info == null ? null : info.getLoginUserId();
    }

    public ChatBaseEvent getChatBaseEvent() {
        return chatBaseEvent;
    }

    public void setChatBaseEvent(ChatBaseEvent chatBaseEvent) {
        this.chatBaseEvent = chatBaseEvent;
    }

    public ChatMessageEvent getChatMessageEvent() {
        return chatMessageEvent;
    }

    public void setChatMessageEvent(ChatMessageEvent chatMessageEvent) {
        this.chatMessageEvent = chatMessageEvent;
    }

    public MessageQoSEvent getMessageQoSEvent() {
        return messageQoSEvent;
    }

    public void setMessageQoSEvent(MessageQoSEvent messageQoSEvent) {
        this.messageQoSEvent = messageQoSEvent;
    }
}
