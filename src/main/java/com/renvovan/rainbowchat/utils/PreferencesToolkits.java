package com.renvovan.rainbowchat.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.renvovan.rainbowchat.IMClientManager;
import com.renvovan.rainbowchat.bean.Bubble;
import com.renvovan.rainbowchat.bean.BubbleInfo;
import com.renvovan.rainbowchat.bean.KzbInfo;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.logic.main.loginimpl.LoginInfoToSave;
import com.renvovan.rainbowchat.m.YYIMManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static access to app preferences. Login info and per-user settings live in the named file, while
 * unread counts, bubbles, kzb info, the resource URL and the test flag live in the default
 * preferences, so clearing one store leaves the other intact.
 */
public class PreferencesToolkits
{
	final public static String logTag = "PreferencesToolkits";

	/** SharedPreferences 文件名 */
	final public static String preferencesFileName = "__sharedpreferences__";

	/**
	 * 登录信息保存的key。
	 */
	final public static String loginInfoKey = "__app_l_n__";
	/**
	 * 消息提示音开关值 key。
	 */
	final public static String msgToneOpenKey = "__app_m_t__";
	/**
	 * 某个群的消息提示音设置值key前缀。
	 */
	final public static String groupMsgToneKeyPrefix = "__g_m_t__";
	/**
	 * 某个朋友的消息提示音设置值key前缀。
	 */
	final public static String friendMsgToneKeyPrefix = "__f_o_rid__";
	/**
	 * 某个群的是否显示昵称设置值key前缀。
	 */
	final public static String groupShowNickKeyPrefix = "__g_i_s_n__";

	/**
	 * 上次更新朋友列表的时间戳。
	 */
	final public static String lastFriendRefreshTimeKey = "__l_f_r_t__";

	/**
	 * app是否在测试环境打开设置开关。
	 */
	final public static String testEnvironmentKey = "isTestEnvironment";

	/**
	 * 注册是否超过一周标记。
	 */
	final public static String registrationOverOneWeekKey = "sharedPreferencesKeyRegistrationOverOneWeek";

	/**
	 * 资源访问基础地址key。
	 */
	final public static String resourceBaseUrlKey = "resourceBaseUrl";

	/**
	 * 私聊未读消息数（旧版本）。
	 */
	@Deprecated
	final public static String privateChatUnreadKey = "private_chat_unread";
	/**
	 * 私聊未读消息数（新版本）。
	 */
	final public static String privateChatUnreadMapKey = "private_chat_unread_map";

	final public static String bubbleListKey = "bubbleList";

	final public static String userKzbInfoKey = "userKzbInfo";
	final public static String isShowBubbleKey = "isShowBubble";

	/**
	 * 保存登录用户的登录信息。
	 * 
	 * @param context
	 * @param la
	 */
	public static void saveLoginInfo(Context context, LoginInfoToSave la)
	{
		SharedPreferences settings = getPreferences(context, true);
		SharedPreferences.Editor editor = settings.edit();
		// A null login info removes the key, because SharedPreferences treats a null string as
		// removal; commit blocks until written.
		editor.putString(loginInfoKey, la == null ? null : LoginInfoToSave.toJSON(la));
		editor.commit();
	}

	/**
	 * 获取保存登录用户的登录信息。
	 * 
	 * @param context
	 * @return
	 */
	public static LoginInfoToSave getLoginInfo(Context context)
	{
		SharedPreferences settings = getPreferences(context, true);
		String s = settings.getString(loginInfoKey, null);

		return s != null ? LoginInfoToSave.fromJSON(s) : null;
	}

	@Deprecated
	public static String getUnreadMessage(Context context)
	{
		return PreferenceManager.getDefaultSharedPreferences(context).getString(privateChatUnreadKey, null);
	}

	@Deprecated
	public static void setUnreadMessage(Context context, String unreadMessage)
	{
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString(privateChatUnreadKey, unreadMessage).apply();
	}

	/**
	 * 保存未读数 map 到 SP
	 */
	public static void saveUnreadMap(Context context, JSONObject map)
	{
		// apply() writes asynchronously, unlike the commit() used for the named preferences file.
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		sp.edit().putString(privateChatUnreadMapKey, map.toString()).apply();
	}

	/**
	 * 清除指定用户 uid 的未读数
	 */
	public static void clearPrivateUnread(Context context, String uid)
	{
		setPrivateUnreadCount(context, uid, 0);
	}

	/**
	 * 获取全部未读消息数。
	 *
	 * @return
	 */
	public static int getTotalPrivateUnread(Context context){
		// Sums every entry; values that are not numbers count as 0, and any failure returns 0
		// rather than a partial sum.
		try {
			JSONObject unreadMap = loadPrivateUnreadMap(context);
			org.json.JSONArray names = unreadMap.names();
			// names() is null for an empty map.
			if (names == null) return 0;

			int total = 0;
			for (int i=0; i<names.length(); i++)
			{
				String uid = names.getString(i);
				total += unreadMap.optInt(uid, 0);
			}
			return total;
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	public static void clearPrivateUnreadMap(Context context) {
		PreferenceManager.getDefaultSharedPreferences(context)
				.edit()
				.remove(privateChatUnreadMapKey)
				.apply();
	}

	/**
	 * 获取某指定人的未读消息数
	 * 同步方法，可能会阻塞（访问 SP）
	 * @return
	 */
	public static int getPrivateUnreadCount(Context context, String uid)
	{
		try {
			JSONObject unreadMap = loadPrivateUnreadMap(context);
			return unreadMap.optInt(uid, 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * 获取未读消息数的map集合。
	 *
	 * @return
	 */
	public static JSONObject getPrivateUnreadMap(Context context) {
		return loadPrivateUnreadMap(context);
	}

	/**
	 * 从 SP 读取未读消息 map（JSON 格式），读取失败时返回空对象。
	 */
	public static JSONObject loadPrivateUnreadMap(Context context) {
		try {
			String mapJson = PreferenceManager.getDefaultSharedPreferences(context).getString(privateChatUnreadMapKey, null);
			if (mapJson != null && !mapJson.isEmpty()) {
				return new JSONObject(mapJson);
			}
			return new JSONObject();
		} catch (Exception e) {
			e.printStackTrace();
			return new JSONObject();
		}
	}

	/**
	 * 设置指定用户的未读数 count（支持 0 或负数删除）
	 * @param context 上下文
	 * @param uid 用户标识
	 * @param count 未读数（<=0 则删除）
	 */
	public static void setPrivateUnreadCount(Context context, String uid, int count) {
		// A count of 0 or less removes the uid, so the map only holds positive counts and absent
		// uids read as 0.
		try {
			JSONObject unreadMap = loadPrivateUnreadMap(context);
			if (count <= 0) {
				unreadMap.remove(uid);
			} else {
				unreadMap.put(uid, count);
			}
			saveUnreadMap(context, unreadMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 增加指定用户的未读计数
	 * @return 增加后的未读数（count<=0 时返回当前未读数）
	 * @param count 增加的未读数量（<=0 时不做修改）
	 */
	public static int addPrivateUnread(Context context, String uid, int count) {
		// Read-modify-write: a stored 3 plus a count of 2 saves and returns 5. A count of 0 or
		// less leaves storage untouched.
		int unreadCount = getPrivateUnreadCount(context, uid);
		if (count <= 0) {
			// 如果增加的数量小于等于 0，直接返回当前未读数
			return getPrivateUnreadCount(context, uid);
		}
		// A negative stored count is treated as zero before adding.
		if (unreadCount < 0) unreadCount = 0;
		int newUnread = unreadCount + count;
		setPrivateUnreadCount(context, uid, newUnread);
		return newUnread;
	}

	/**
	 * 指定用户的未读数加1
	 * @return 新的未读数（增加后的结果）
	 */
	public static int incrementPrivateUnread(Context context, String uid) {
		return PreferencesToolkits.addPrivateUnread(context, uid, 1);
	}

	/**
	 * 保存资源URL。
	 *
	 * @param context
	 * @param s
	 */
	public static void setResourceBaseUrl(Context context, String s)
	{
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		sp.edit().putString(resourceBaseUrlKey, s).apply();
	}

	/**
	 * 获取url
	 *
	 * @param context
	 * @return
	 */
	/** The remote web page address kept for the user (null when none was kept). */
	public static String getWebhrefRemote(Context context)
	{
		return getUserString(context, "webhref_remote", null);
	}

	public static String getResourceBaseUrl(Context context)
	{
		// The built-in default applies until a URL has been saved.
		return PreferenceManager.getDefaultSharedPreferences(context).getString(resourceBaseUrlKey, "https://oss.resources.example");
	}

	/**
	 * 保存气泡列表（JSON 文本）。
	 *
	 * @param context
	 * @param b
	 */
	public static void saveBubbleList(Context context, String b)
	{
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		sp.edit().putString(bubbleListKey, b).apply();
	}

	/**
	 * 获取气泡
	 *
	 * @param context
	 * @return
	 */
	public static List<Bubble> getBubbleList(Context context)
	{
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
		String bubbleListJson = settings.getString(bubbleListKey, null);
		if (bubbleListJson == null) {
			return null;
		}
		try {
			List<Bubble> bubbleList = new ArrayList<>();
			JSONArray jsonArray = new JSONArray(bubbleListJson);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				int id;
				String bubbleName = null;
				String bubbleFrontColor = null;
				String bubbleSpecimenUrl = null;
				String bubbleBackgroundUrl = null;
				String bubbleBackgroundAndroidUrl = null;
				int bubbleLevel;

				// 获取 id
				if (jsonObject.has("id") && !jsonObject.isNull("id")) {
					id = jsonObject.optInt("id", -1);
				} else {
					continue;
				}

				// 获取 bubbleName
				if (jsonObject.has("bobble_name") && !jsonObject.isNull("bobble_name")) {
					bubbleName = jsonObject.optString("bobble_name", null);
				}

				// 获取 bubbleLevel
				bubbleLevel = jsonObject.optInt("bobble_level", 999);
				// 获取 bubbleFrontColor
				if (jsonObject.has("bobble_front_color") && !jsonObject.isNull("bobble_front_color")) {
					bubbleFrontColor = jsonObject.optString("bobble_front_color", null);
				}

				// 获取 bubbleSpecimenUrl
				if (jsonObject.has("bobble_specimen_url") && !jsonObject.isNull("bobble_specimen_url")) {
					bubbleSpecimenUrl = jsonObject.optString("bobble_specimen_url", null);
				}

				// 获取 bubbleBackgroundUrl
				if (jsonObject.has("bobble_background_url") && !jsonObject.isNull("bobble_background_url")) {
					bubbleBackgroundUrl = jsonObject.optString("bobble_background_url", null);
				}

				// 获取 bubbleBackgroundAndroidUrl
				if (jsonObject.has("bobble_background_android_url") && !jsonObject.isNull("bobble_background_android_url")) {
					bubbleBackgroundAndroidUrl = jsonObject.optString("bobble_background_android_url", null);
				}

				bubbleList.add(new Bubble(id, bubbleName,bubbleLevel, bubbleFrontColor, bubbleSpecimenUrl, bubbleBackgroundUrl, bubbleBackgroundAndroidUrl));
			}
			return bubbleList;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static boolean isTestEnvironment(Context context)
	{
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		return sp.getBoolean(testEnvironmentKey, false);
	}

	public static void setTestEnvironment(Context context, boolean b)
	{
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		sp.edit().putBoolean(testEnvironmentKey, b).apply();
	}

	/**
	 * 保存用户kzb信息
	 *
	 * @param context
	 * @param s
	 */
	public static void saveKzbInfo(Context context, String s)
	{
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		sp.edit().putString(userKzbInfoKey, s).apply();
	}

	/**
	 * 更新kzb信息
	 *
	 * @param context
	 * @param bobbleId
	 * @param bobbleLevel
	 * @param openBobble
	 */
	public static void updateBubbleSettings(Context context, int bobbleId, int bobbleLevel, int openBobble) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		String json = sp.getString(userKzbInfoKey, null);
		if (json == null) {
			return;
		}
		try {
			JSONObject jsonObject = new JSONObject(json);

			// 更新字段
			if (bobbleId != -1) jsonObject.put("bobbleId", bobbleId);
			if (bobbleLevel != -1) jsonObject.put("bobbleLevel", bobbleLevel);
			jsonObject.put("openBobble", openBobble);

			// 保存回 SharedPreferences
			sp.edit().putString(userKzbInfoKey, jsonObject.toString()).apply();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取用户kzb信息
	 *
	 * @param context
	 * @return
	 */
	public static KzbInfo getKzbInfo(Context context)
	{
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
		String kzbJson = settings.getString(userKzbInfoKey, null);
		if (kzbJson == null) {
			return null;
		}
		try {
			// Missing numeric fields default to -1.
			JSONObject jsonObject = new JSONObject(kzbJson);
			int level = jsonObject.optInt("level", -1);
			int openBobble = jsonObject.optInt("openBobble", -1);
			int bobbleId;
			String userUid = null;
			String username = null;

			// 获取 bobbleId
			if (jsonObject.has("bobbleId") && !jsonObject.isNull("bobbleId")) {
				bobbleId = jsonObject.optInt("bobbleId");
			} else {
				bobbleId = -1;
			}

			// 获取 userUid
			userUid = jsonObject.optString("userUid", null);

			// 获取 username
			username = jsonObject.optString("username", null);

			return new KzbInfo(level, openBobble, bobbleId, userUid, username);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String getKzbInfoJson(Context context)
	{
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
		return settings.getString(userKzbInfoKey, null);
	}

	public static boolean isShowBubble(Context context)
	{
		return getBooleanSetting(context, isShowBubbleKey, true);
	}

	public static void setShowBubble(Context context, boolean b)
	{
		putUserBoolean(context, isShowBubbleKey, b);
	}

	/**
	 * 获取指定id的气泡信息
	 *
	 * @param context
	 * @return
	 */
	public static BubbleInfo getBubbleInfo(Context context, int bubbleId)
	{
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
		String bubbleListJson = settings.getString(bubbleListKey, null);
		if (bubbleListJson == null) {
			return null;
		}
		try {
			JSONArray jsonArray = new JSONArray(bubbleListJson);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				int id;
				String bobbleBackgroundUrl = null;
				String bobbleFrontColor = null;

				// 获取 id
				if (jsonObject.has("id") && !jsonObject.isNull("id")) {
					id = jsonObject.optInt("id", -1);
				} else {
					continue;  // 如果没有 id，跳过此项
				}

				if (id == bubbleId) {
					// 获取 bobble_background_android_url
					if (jsonObject.has("bobble_background_android_url") && !jsonObject.isNull("bobble_background_android_url")) {
						bobbleBackgroundUrl = jsonObject.optString("bobble_background_android_url", null);
					}

					// 获取 bobble_front_color
					if (jsonObject.has("bobble_front_color") && !jsonObject.isNull("bobble_front_color")) {
						bobbleFrontColor = jsonObject.optString("bobble_front_color", null);
					}

					return new BubbleInfo(id, bobbleBackgroundUrl, bobbleFrontColor);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 保存消息提示音开关值。
	 * 
	 * @param activity
	 * @param s
	 */
	public static void setMsgToneOpen(Context activity, boolean s)
	{
		putUserBoolean(activity, msgToneOpenKey, s);
	}

	/** 获取消息提示音开关值。 */
	public static boolean isMsgToneOpen(Context context)
	{
		// Off by default, unlike group tones and nickname display, which default to on.
		return getBooleanSetting(context, msgToneOpenKey, false);
	}
	
	public static void setAutoLogin(Context context, boolean autoLogin)
	{
		try
		{
			// Without saved login info this still saves null, which leaves the key absent.
			LoginInfoToSave la = getLoginInfo(context);
			if(la != null)
				la.setAutoLogin(autoLogin);
			saveLoginInfo(context, la);
		}
		catch(Exception e)
		{
			Logger.error(logTag, e.getMessage());
		}
	}
	
	public static void setFriendMsgTone(Context activity, boolean s, String friendUid)
	{
		// The final key is uid, then prefix, then friend uid, so the setting is scoped to both the
		// local account and the friend.
		putUserBoolean(activity, friendMsgToneKeyPrefix+friendUid, s);
	}
	
	/** 获取与指定好友聊天的消息提示音开关值（默认开）。 */
	public static boolean isFriendMsgToneOpen(Context context, String friendUid)
	{
		return getBooleanSetting(context, friendMsgToneKeyPrefix+friendUid, true);
	}

	/** 设置某群的消息提示音开关值。 */
	public static void setGroupMsgTone(Context activity, boolean s, String gid)
	{
		putUserBoolean(activity, groupMsgToneKeyPrefix+gid, s);
	}
	
	/** 获取指定群的消息提示音开关值。 */
	public static boolean isGroupMsgToneOpen(Context context, String gid)
	{
		return getBooleanSetting(context, groupMsgToneKeyPrefix+gid, true);
	}
	
	

	/** 获取指定群是否显示昵称的设置值。 */
	public static boolean isGroupShowNick(Context context, String gid)
	{
		return getBooleanSetting(context, groupShowNickKeyPrefix+gid, true);
	}
	
	/** 设置某群是否显示昵称。 */
	public static void setGroupShowNick(Context context, boolean s, String gid)
	{
		putUserBoolean(context, groupShowNickKeyPrefix+gid, s);
		
		Logger.verbose(logTag, "............. 正在设置 "+groupShowNickKeyPrefix+gid+"的值："+s);
	}
	
	
	

	/** 获取上次更新朋友列表的时间戳。 */
	public static long getLastFriendRefreshTime(Context context)
	{
		// 0 means no refresh has been recorded for this account.
		return getUserLong(context, lastFriendRefreshTimeKey, 0);
	}
	
	/** 设置上次更新朋友列表的时间戳。 */
	public static void setLastFriendRefreshTime(Context context, long tmampe)
	{
		putUserLong(context, lastFriendRefreshTimeKey, tmampe);
		
		Logger.verbose(logTag, "............. 正在设置 "+lastFriendRefreshTimeKey+"的值："+tmampe);
	}
	
	
	// ===================================================================================================== public methods
	public static String getCurrentUid()
	{
		IMClientManager imcm = YYIMManager.getImClientManager();
		if (imcm == null)
			return "";

		RosterElementEntity localUserInfo = imcm.getLocalUserInfo();

		return localUserInfo == null ? "" : localUserInfo.getUser_uid();
	}

	/**
	 * Per-user keys are the current uid followed by the key, so a value written under one account
	 * is not seen after switching accounts.
	 */
	public static boolean getUserBoolean(Context context, String key, boolean b)
	{
		return getPreferences(context, false).getBoolean(getCurrentUid() + key, b);
	}

	public static long getUserLong(Context context, String key, long b)
	{
		return getPreferences(context, false).getLong(getCurrentUid() + key, b);
	}

	public static String getUserString(Context context, String key, String b)
	{
		return getPreferences(context, false).getString(getCurrentUid() + key, b);
	}

	public static void putUserBoolean(Context activity, String key, boolean b)
	{
		SharedPreferences settings = getPreferences(activity, true);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(getCurrentUid() + key, b);
		editor.commit();
	}

	public static void putUserLong(Context activity, String key, long b)
	{
		SharedPreferences settings = getPreferences(activity, true);
		SharedPreferences.Editor editor = settings.edit();
		editor.putLong(getCurrentUid() + key, b);
		editor.commit();
	}

	public static void putUserString(Context activity, String key, String b)
	{
		SharedPreferences settings = getPreferences(activity, true);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(getCurrentUid() + key, b);
		editor.commit();
	}
	
	// ===================================================================================================== common static methods
	public static boolean readUserBoolean(Context activity, String key, boolean b)
	{
		SharedPreferences settings = getPreferences(activity, true);
		SharedPreferences.Editor editor = settings.edit();
		return settings.getBoolean(getCurrentUid() + key, b);
	}

	/** 获取指定key的开关或设置值。 */
	public static boolean getBooleanSetting(Context context, String key, boolean b)
	{
		return getPreferences(context, false).getBoolean(getCurrentUid() + key, b);
	}
	
	public static void removeLoginInfo(Context context)
	{
		SharedPreferences settings = getPreferences(context, true);
		SharedPreferences.Editor editor = settings.edit();
		editor.remove(loginInfoKey);
		editor.commit();
	}
	
	/**
	 * Removes only the current account's copy of the key.
	 */
	public static void removeUserPreference(Context context, String key)
	{
		SharedPreferences settings = getPreferences(context, true);
		SharedPreferences.Editor editor = settings.edit();
		editor.remove(getCurrentUid() + key);
		editor.commit();
	}

	/**
	 * Matches by substring, so the uid prefix does not matter and entries of every account are
	 * removed in one commit.
	 */
	public static void clearGroupCache() {
		Context context = YYIMManager.getAppContext();
		SharedPreferences settings = context.getSharedPreferences(PreferencesToolkits.preferencesFileName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		Map<String, ?> allEntries = settings.getAll();
		for (String key : allEntries.keySet()) {
			if (key.contains("group_user_data_json_") || key.contains("group_forbid_") || key.contains("group_top_msg_list_")) {
				editor.remove(key);
			}
		}
		editor.commit();
	}

	/**
	 * Every call resolves the same private file through the application context; neither the
	 * passed context nor the flag changes which store is returned.
	 */
	public static SharedPreferences getPreferences(Context context, boolean editor){
		return YYIMManager.getAppContext().getSharedPreferences(preferencesFileName, Context.MODE_PRIVATE);
	}
}
