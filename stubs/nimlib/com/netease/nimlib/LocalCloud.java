// Stand-in for NetEase's NIM SDK (com.netease.nimlib; not served by any registry, its cloud is out of
// reach here): the IM cloud and this client's services, in the process. Rooms, their members and
// their message history are kept on the device (files/nim/chatroom/<roomId>.json). An account logs
// in with the account and token the app server handed out (both needed); a room is entered after
// logging in and made on first entry; what this client sends goes into the room's history; what
// another member sends (sendAsMember) goes into the history and to this client's message observers
// while it is in that room. Callbacks and observers are called on the main thread.
package com.netease.nimlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.lifecycle.SdkLifecycleObserver;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LocalCloud implements AuthService, ChatRoomService, ChatRoomServiceObserver, MsgService,
        SdkLifecycleObserver {
    /** Login refused: account or token missing. */
    public static final int CODE_LOGIN_REFUSED = 302;
    /** Bad argument (no room id). */
    public static final int CODE_BAD_ARGUMENT = 414;
    /** Not logged in, or not in the room. */
    public static final int CODE_NOT_IN_ROOM = 13002;

    private static LocalCloud instance;

    private final File dir;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Room> rooms = new HashMap<>();
    private final Map<String, ChatRoomMember> entered = new HashMap<>();
    private final Map<String, Integer> enterErrors = new HashMap<>();
    private final List<Observer<List<ChatRoomMessage>>> messageObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<ChatRoomStatusChangeData>> statusObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<ChatRoomKickOutEvent>> kickOutObservers = new CopyOnWriteArrayList<>();
    private MsgAttachmentParser parser;
    private LoginInfo account;

    private LocalCloud(Context context) {
        dir = new File(context.getFilesDir(), "nim/chatroom");
    }

    /** Sets the SDK up once; a given login info logs that account in. */
    public static synchronized void start(Context context, SDKOptions options, LoginInfo loginInfo) {
        if (instance == null) {
            instance = new LocalCloud(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        if (loginInfo != null && valid(loginInfo)) {
            instance.account = loginInfo;
        }
    }

    /** The running cloud, or null before NIMClient.initDelay. */
    public static synchronized LocalCloud get() {
        return instance;
    }

    private static boolean valid(LoginInfo info) {
        return info.getAccount() != null && !info.getAccount().isEmpty()
                && info.getToken() != null && !info.getToken().isEmpty();
    }

    // ---- another member of a room ----

    /**
     * Another member (account, nick) sends the message to its room: it enters the room's history,
     * and this client's message observers get it while this client is in the room.
     */
    public synchronized ChatRoomMessage sendAsMember(String account, String nick, ChatRoomMessage message) {
        Room room = room(message.getSessionId());
        ChatRoomMember member = room.members.get(account);
        if (member == null) {
            member = new ChatRoomMember(room.id, account);
            member.setEnterTime(System.currentTimeMillis());
            room.members.put(account, member);
        }
        member.setNick(nick);
        member.setOnline(true);
        stamp(message, member);
        room.messages.add(message);
        save(room);
        if (entered.containsKey(room.id)) {
            List<ChatRoomMessage> list = Collections.singletonList(message.copy(MsgDirectionEnum.In));
            for (Observer<List<ChatRoomMessage>> o : messageObservers) {
                main.post(() -> o.onEvent(list));
            }
        }
        return message;
    }

    // ---- AuthService ----

    @Override
    public synchronized InvocationFuture<LoginInfo> login(LoginInfo info) {
        // Any non-empty account and token are accepted here, whereas the NIM cloud checks the
        // token against the account and refuses a wrong pair.
        if (info == null || !valid(info)) {
            return failed(CODE_LOGIN_REFUSED);
        }
        if (account != null && !account.getAccount().equals(info.getAccount())) {
            entered.clear();
        }
        account = info;
        return done(info);
    }

    // ---- ChatRoomService ----

    @Override
    public synchronized InvocationFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount) {
        // retryCount is ignored here, whereas the SDK uses it to retry an entry that failed.
        String roomId = data == null ? null : data.getRoomId();
        if (roomId == null || roomId.isEmpty()) {
            return failed(CODE_BAD_ARGUMENT);
        }
        if (account == null) {
            enterErrors.put(roomId, CODE_NOT_IN_ROOM);
            return failed(CODE_NOT_IN_ROOM);
        }
        Room room = room(roomId);
        ChatRoomMember member = room.members.get(account.getAccount());
        if (member == null) {
            member = new ChatRoomMember(roomId, account.getAccount());
            room.members.put(account.getAccount(), member);
        }
        member.setNick(data.getNick() != null ? data.getNick() : account.getAccount());
        member.setAvatar(data.getAvatar());
        member.setEnterTime(System.currentTimeMillis());
        member.setOnline(true);
        save(room);
        entered.put(roomId, member);
        enterErrors.remove(roomId);
        ChatRoomStatusChangeData status = new ChatRoomStatusChangeData(roomId, StatusCode.LOGINED);
        for (Observer<ChatRoomStatusChangeData> o : statusObservers) {
            main.post(() -> o.onEvent(status));
        }
        return done(new EnterChatRoomResultData(roomId, member));
    }

    @Override
    public synchronized void exitChatRoom(String roomId) {
        ChatRoomMember member = entered.remove(roomId);
        if (member != null) {
            member.setOnline(false);
            save(room(roomId));
        }
    }

    @Override
    public synchronized InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend) {
        // In the NIM cloud, a sent message reaches the room's other members. Here it is only
        // stamped and added to this device's room history, so no other client's observers see it.
        ChatRoomMember member = message == null ? null : entered.get(message.getSessionId());
        if (member == null) {
            return failed(CODE_NOT_IN_ROOM);
        }
        Room room = room(message.getSessionId());
        stamp(message, member);
        if (resend) {
            for (Iterator<ChatRoomMessage> it = room.messages.iterator(); it.hasNext(); ) {
                if (it.next().getUuid().equals(message.getUuid())) {
                    it.remove();
                }
            }
        }
        room.messages.add(message);
        save(room);
        return done(null);
    }

    @Override
    public synchronized InvocationFuture<List<ChatRoomMessage>> pullMessageHistoryEx(String roomId, long startTime, int limit,
            QueryDirectionEnum direction) {
        if (!entered.containsKey(roomId)) {
            return failed(CODE_NOT_IN_ROOM);
        }
        List<ChatRoomMessage> all = room(roomId).messages;
        List<ChatRoomMessage> result = new ArrayList<>();
        boolean old = direction != QueryDirectionEnum.QUERY_NEW;
        for (int i = 0; i < all.size() && result.size() < limit; i++) {
            ChatRoomMessage m = all.get(old ? all.size() - 1 - i : i);
            if (old ? m.getTime() < startTime : m.getTime() > startTime) {
                result.add(m.copy(account.getAccount().equals(m.getFromAccount()) ? MsgDirectionEnum.Out : MsgDirectionEnum.In));
            }
        }
        return done(result);
    }

    @Override
    public synchronized int getEnterErrorCode(String roomId) {
        Integer code = enterErrors.get(roomId);
        return code == null ? 0 : code;
    }

    // ---- observers ----

    @Override
    public void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register) {
        toggle(messageObservers, observer, register);
    }

    @Override
    public void observeOnlineStatus(Observer<ChatRoomStatusChangeData> observer, boolean register) {
        toggle(statusObservers, observer, register);
    }

    /** No manager acts in this cloud, so nobody is put out of a room: the observer just waits. */
    @Override
    public void observeKickOutEvent(Observer<ChatRoomKickOutEvent> observer, boolean register) {
        toggle(kickOutObservers, observer, register);
    }

    @Override
    public void observeMainProcessInitCompleteResult(Observer<Boolean> observer, boolean register) {
        // This always reports TRUE on the next main-loop turn, whatever setup happened before. In
        // the SDK, the observer gets the actual result of the main process's initialisation.
        if (register) {
            main.post(() -> observer.onEvent(Boolean.TRUE));
        }
    }

    @Override
    public synchronized void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        this.parser = parser;
        rooms.clear();
    }

    // ---- inside ----

    private static <T> void toggle(List<T> list, T item, boolean register) {
        if (item == null) {
            return;
        }
        list.remove(item);
        if (register) {
            list.add(item);
        }
    }

    private static void stamp(ChatRoomMessage message, ChatRoomMember from) {
        message.setFromAccount(from.getAccount());
        message.setFromNick(from.getNick());
        message.setTime(System.currentTimeMillis());
        message.setChatRoomMessageExtension(new ChatRoomMessageExtension(from.getNick(), from.getAvatar(), null));
    }

    private <T> InvocationFuture<T> done(T result) {
        return callback -> {
            if (callback != null) {
                main.post(() -> callback.onSuccess(result));
            }
        };
    }

    private <T> InvocationFuture<T> failed(int code) {
        return callback -> {
            if (callback != null) {
                main.post(() -> callback.onFailed(code));
            }
        };
    }

    private static final class Room {
        final String id;
        final Map<String, ChatRoomMember> members = new LinkedHashMap<>();
        final List<ChatRoomMessage> messages = new ArrayList<>();

        Room(String id) {
            this.id = id;
        }
    }

    private File file(String roomId) {
        return new File(dir, roomId.replaceAll("[^A-Za-z0-9_-]", "_") + ".json");
    }

    private Room room(String roomId) {
        Room room = rooms.get(roomId);
        if (room != null) {
            return room;
        }
        room = new Room(roomId);
        rooms.put(roomId, room);
        File f = file(roomId);
        if (!f.exists()) {
            return room;
        }
        try {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
            JSONArray members = json.optJSONArray("members");
            for (int i = 0; members != null && i < members.length(); i++) {
                JSONObject o = members.getJSONObject(i);
                ChatRoomMember m = new ChatRoomMember(roomId, o.getString("account"));
                m.setNick(o.optString("nick", null));
                m.setAvatar(o.optString("avatar", null));
                m.setEnterTime(o.optLong("enterTime"));
                m.setOnline(o.optBoolean("online"));
                room.members.put(m.getAccount(), m);
            }
            JSONArray messages = json.optJSONArray("messages");
            for (int i = 0; messages != null && i < messages.length(); i++) {
                JSONObject o = messages.getJSONObject(i);
                ChatRoomMessage m = new ChatRoomMessage(roomId, MsgTypeEnum.valueOf(o.getString("type")));
                m.setUuid(o.getString("uuid"));
                m.setFromAccount(o.optString("from", null));
                m.setFromNick(o.optString("nick", null));
                m.setTime(o.optLong("time"));
                m.setContent(o.optString("content", null));
                m.setSubtype(o.optInt("subtype"));
                JSONObject ext = o.optJSONObject("ext");
                if (ext != null) {
                    m.setRemoteExtension(toMap(ext));
                }
                String attach = o.optString("attach", null);
                if (attach != null && parser != null) {
                    m.setAttachment(parser.parse(attach));
                }
                ChatRoomMember sender = room.members.get(m.getFromAccount());
                m.setChatRoomMessageExtension(new ChatRoomMessageExtension(m.getFromNick(),
                        sender == null ? null : sender.getAvatar(), null));
                room.messages.add(m);
            }
        } catch (IOException | JSONException | IllegalArgumentException e) {
            android.util.Log.w("LocalCloud", "unreadable room file " + f, e);
        }
        return room;
    }

    private void save(Room room) {
        try {
            JSONArray members = new JSONArray();
            for (ChatRoomMember m : room.members.values()) {
                members.put(new JSONObject().put("account", m.getAccount()).put("nick", m.getNick())
                        .put("avatar", m.getAvatar()).put("enterTime", m.getEnterTime()).put("online", m.isOnline()));
            }
            JSONArray messages = new JSONArray();
            for (ChatRoomMessage m : room.messages) {
                JSONObject o = new JSONObject().put("uuid", m.getUuid()).put("type", m.getMsgType().name())
                        .put("from", m.getFromAccount()).put("nick", m.getFromNick()).put("time", m.getTime())
                        .put("content", m.getContent()).put("subtype", m.getSubtype());
                if (m.getRemoteExtension() != null) {
                    o.put("ext", new JSONObject(m.getRemoteExtension()));
                }
                if (m.getAttachment() != null) {
                    o.put("attach", m.getAttachment().toJson(false));
                }
                messages.put(o);
            }
            dir.mkdirs();
            Files.write(file(room.id).toPath(), new JSONObject().put("members", members).put("messages", messages)
                    .toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            android.util.Log.w("LocalCloud", "room " + room.id + " not saved", e);
        }
    }

    private static Map<String, Object> toMap(JSONObject json) throws JSONException {
        Map<String, Object> map = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = json.get(key);
            map.put(key, value == JSONObject.NULL ? null : value);
        }
        return map;
    }
}
