/*
 * Keeps track of whether the logged-in user is muted in a group by storing a string in that user's
 * preferences under the key uid + "-say-" + group id. The reader and the writer build this key the
 * same way and look up the current user through the same helper. When no user can be found, the
 * reader returns "not muted" and the writer does nothing.
 */
package com.renvovan.rainbowchat.logic.chat_root.config;

import android.text.TextUtils;

import com.renvovan.rainbowchat.bean.RosterElementEntity2;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.utils.PreferencesToolkits;

/**
 * 群相关的配置项数据
 */
public class GroupConfig {
    /**
     * 判断当前登录用户是否在指定群中被禁言了。
     *
     * @param g_id 指定的群id
     * @return true表示该用户被禁言无法发言，否则表示还允许发言
     */
    public static boolean isUserInGroupNoSay(String g_id) {
        RosterElementEntity user = GroupConfig.getLoginUserEntity();
        // With no logged-in user, the user is treated as allowed to speak.
        if (user == null)
            return false;

        // For uid "100" and group "g7", the key is "100-say-g7". It must stay identical to the key
        // built in setUserInfoGroupSayState.
        String key = user.getUser_uid() + "-say-" + g_id;
        String userSayValue = PreferencesToolkits.getUserString(YYIMManager.getAppContext(), key, "");
        if (TextUtils.isEmpty(userSayValue))
            return false;

        // Only the exact value "2" means muted. "1" or any other stored value lets the user speak.
        return "2".equals(userSayValue);
    }

    private static RosterElementEntity2 getLoginUserEntity() {
        // Any exception from the client manager is swallowed here, so callers simply see null.
        try {
            return YYIMManager.getImClientManager().getLocalUserInfo();
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 更新当前登录用户在群中发言状态属性
     *
     * @param g_id 群id
     * @param say  2非法用户,无法发言,其它可以发言
     */
    public static void setUserInfoGroupSayState(String g_id, String say) {
        RosterElementEntity user = GroupConfig.getLoginUserEntity();
        if (user == null)
            return;

        // A null or empty state leaves any stored value unchanged.
        if (TextUtils.isEmpty(say))
            return;
        String key = user.getUser_uid() + "-say-" + g_id;
        PreferencesToolkits.putUserString(YYIMManager.getAppContext(), key, say);
    }
}
