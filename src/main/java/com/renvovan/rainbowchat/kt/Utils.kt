/*
 * Turns a JSON array of offline chat messages, each a positional string array, into OfflineMsgDTO2
 * objects, adding group or private chat context from the caller's arguments. Gson parses the whole
 * payload into nested string lists, then each inner list is copied field by field by index, and
 * the same gid, gName and userId are applied to every item.
 */
package com.renvovan.rainbowchat.kt

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renvovan.rainbowchat.bean.OfflineMsgDTO2

object Utils {

    fun parseOfflineChatMessages(
        json: String,
        gid: String?,
        gName: String?,
        userId: String,
    ): List<OfflineMsgDTO2> {
        val gson = Gson()
        // 每条消息是一个字符串数组，按下标依次对应各字段
        val dataItems = gson.fromJson(json, object : TypeToken<ArrayList<ArrayList<String>>>() {}.type) as ArrayList<ArrayList<String>>

        val resultItems = dataItems.map {
            OfflineMsgDTO2().apply {
                // Each inner array needs at least 12 entries, or an index lookup throws.
                h = it[0];
                history_time2 = it[1];
                msg_content = it[2];
                msg_content2 = it[3];
                // Index 4 must hold a numeric string for toInt to succeed.
                msg_type = it[4].toInt();
                nickName = it[5];
                user_uid = it[6];

                parent_fp = it[7];
                st = it[8];
                wid = it[9]
                levelData = it[10]
                userType = it[11]

                // With no group id, the friend uid falls back to userId.
                friend_user_uid = gid ?: userId
                group_id = gid ?: ""
                group_name = gName ?: ""
                // "0"：私聊，"2"：群聊
                chat_type = when (gid) {
                    null -> "0"
                    else -> "2"
                }
            }
        }

        return resultItems

    }
}
