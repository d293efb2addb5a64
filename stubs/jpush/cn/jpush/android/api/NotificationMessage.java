// Stand-in for JPush's notification model (a push service, not served by any registry); only what
// the chat module sets.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationTitle;
    public String notificationContent;
}
