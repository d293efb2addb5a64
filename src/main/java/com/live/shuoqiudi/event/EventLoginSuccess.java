/*
 * Event carrying a login flag and a flag for a login from the chat alarms activity. Both are
 * package-private and mutable through setters, and the one-argument constructor leaves the second
 * flag at its default false.
 */
package com.live.shuoqiudi.event;

public class EventLoginSuccess extends EventBase{
    boolean isLogin;
    boolean isLoginFromChatAlarmsActivity;
    public EventLoginSuccess(boolean isLogin) {
        this.isLogin = isLogin;
    }
    public EventLoginSuccess(boolean isLogin,boolean isLoginFromChatAlarmsActivity) {
        this.isLogin = isLogin;
        this.isLoginFromChatAlarmsActivity = isLoginFromChatAlarmsActivity;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public boolean isLoginFromChatAlarmsActivity() {
        return isLoginFromChatAlarmsActivity;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public void setLoginFromChatAlarmsActivity(boolean loginFromChatAlarmsActivity) {
        isLoginFromChatAlarmsActivity = loginFromChatAlarmsActivity;
    }

    /**
     * Prints only isLogin, so the chat-alarms flag never shows in this text.
     */
    @Override
    public String toString() {
        return "EventLoginSuccess{" +
                "isLogin=" + isLogin +
                '}';
    }
}
