/*
 * Room data-access interface for private chat messages in chat_msg_new, plus cursor-based keyword
 * search that also reads groupchat_msg_new. The get and listHistory overloads build a raw query
 * that binds only the owning account uid and append the caller's condition text verbatim, then
 * pass it to the @RawQuery methods of the same name. The annotated methods insert, update, delete
 * and de-duplicate rows by protocol fingerprint. The three search methods assemble SQL, bind their
 * arguments in placeholder order and return an open Cursor from searchCursor.
 */
package com.renvovan.rainbowchat.room.dao

import android.database.Cursor

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

import com.renvovan.rainbowchat.room.entity.ChatMsg

@Dao
interface ChatMsgDAO {
    /**
     * Room returns the first row of the result, or null when nothing matches.
     */
    @RawQuery
    fun get(s: SupportSQLiteQuery): ChatMsg?

    fun get(acountUidOfOwner: String?, condition: String?): ChatMsg? {
        // condition内部已经自带'and'前缀了
        var condition = condition
        condition = if (condition == null) "" else condition
        // The condition is joined as SQL text right after the bound account filter, so it must
        // begin with and, order by or similar, and a null condition yields every message of the
        // account.
        val query = "SELECT * FROM chat_msg_new where _acount_uid = ? " + condition
        return get(SimpleSQLiteQuery(query, arrayOf<Any?>(acountUidOfOwner)))
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: ChatMsg)

    @RawQuery
    fun listHistory(s: SupportSQLiteQuery): List<ChatMsg>

    /**
     * @param acountUidOfOwner 消息的持有者ID（相当于登陆时使用的第三方uid）。注意：这个字段是绝对有用的，用于区分多账号情况下同时出现唯一fp的问题
     * @param condition 用法例子：<pre>
     * " and (senderId = '" + uid + "' and receiverId = '" + OtherUID + "' ) " +
     * " or (senderId = '" + OtherUID + "' and receiverId = '" + uid + "' ) " +   // 相当于也取出了“OtherUID与本人”的所有消息
     * " order by date desc limit " + (pagenum * CommonConstants.CHAT_MSG_PAGE_SIZE) + "," + CommonConstants.CHAT_MSG_PAGE_SIZE;
    </pre> *
     */
    fun listHistory(acountUidOfOwner: String?, condition: String?): List<ChatMsg> {
        // condition内部已经自带'and'前缀了
        var condition = condition
        condition = if (condition == null) "" else condition
        val query = "SELECT * FROM chat_msg_new where _acount_uid = ? " + condition
        return listHistory(SimpleSQLiteQuery(query, arrayOf<Any?>(acountUidOfOwner)))
    }

    /**
     * Keeps only the lowest-rowid copy of each finger_print_of_protocal, across every account's
     * rows.
     */
    @Query(
        "\n        DELETE FROM chat_msg_new WHERE rowid NOT IN( SELECT MIN(rowid) FROM chat_msg_new GROUP BY finger_print_of_protocal)    \n        "
    )
    fun removeAlarmRepeatMsg()

    @Delete
    fun delete(model: ChatMsg?)

    /**
     * Matches on fingerprint alone, so rows with the same fingerprint in every account get the new
     * state.
     */
    @Query("update chat_msg_new set send_state = :state where finger_print_of_protocal = :fingerPrint")
    fun updateMsgSendState(fingerPrint: String?, state: Int)

    @Query("delete from chat_msg_new where _acount_uid =:acountUidOfOwner and _uid = :srcUid")
    fun deleteHistory(acountUidOfOwner: String, srcUid: String)

    @Query("delete from chat_msg_new where _acount_uid =:acountUidOfOwner and finger_print_of_protocal = :fpForMessage")
    fun deleteHistoryWithFp(acountUidOfOwner: String, fpForMessage: String)

    @Query("update chat_msg_new set user_head_url = '' where senderId = :uid")
    fun clearUserHeadUrl(uid: String?)

    /**
     * Returns the number of rows changed, so 0 means no message of that account has this
     * fingerprint.
     */
    @Query("update chat_msg_new set msgType = :msgType, text = :textObj where _acount_uid =:acountUidOfOwner and finger_print_of_protocal = :fpForMessage ")
    fun updateForRevoke(acountUidOfOwner: String, fpForMessage: String, msgType: String, textObj: String?): Int

    /**
     * Returns one row per conversation that has a match: chatType 0 for private _uid groups and 1
     * for group _gid groups, cnt for the number of matching messages, and date, text and fp taken
     * from one row of that group. The combined result is sorted newest first.
     */
    fun search(keyword: String, localUid: String): Cursor {
        var sql = ""
        sql += "\n"
        sql += "        select chatType, cnt, dataId, date, text, fp, msgType\n"
        sql += "        from (\n"
        sql += "         (SELECT 0 as chatType, count(_uid) AS cnt, _uid as dataId, date, text, finger_print_of_protocal as fp, msgType\n"
        sql += "          FROM chat_msg_new\n"
        sql += "          WHERE _acount_uid = ?\n"
        sql += "            AND (msgType = 0 OR msgType = 10)\n"
        // With keyword hi the pattern becomes %hi%, a substring match; SQLite LIKE ignores ASCII
        // case and treats any % or _ inside the keyword as wildcards.
        sql += "            AND text like '%' || ? || '%'\n"
        sql += "          GROUP BY _uid\n"
        sql += "          UNION all\n"
        sql += "          SELECT 1 as chatType, count(_gid) AS cnt, _gid as dataId, date, text, finger_print_of_protocal as fp, msgType\n"
        sql += "          FROM groupchat_msg_new\n"
        sql += "          WHERE _acount_uid = ?\n"
        sql += "            AND (msgType = 0 OR msgType = 10)\n"
        sql += "            AND text like '%' || ? || '%'\n"
        sql += "          GROUP BY _gid)) order by date desc\n"
        // trimIndent only strips shared leading whitespace and the blank first and last lines, so
        // the query keeps its meaning.
        sql = """
    $sql        
    """.trimIndent()
        // Arguments follow placeholder order, account then keyword for each half of the union, and
        // the caller must close the returned Cursor.
        return searchCursor(SimpleSQLiteQuery(sql, arrayOf<Any?>(localUid, keyword, localUid, keyword)))
    }

    /**
     * 相当于查询单个聊天记录结果
     */
    fun searchDetail(localUid: String, uidOrGid: String, keyword: String): Cursor {
        var sql = ""
        sql += "\n"
        sql += "       select _uid, senderId, senderDisplayName, date, text, finger_print_of_protocal, msgType\n"
        sql += "       from chat_msg_new\n"
        sql += "       where _acount_uid = ?\n"
        sql += "         and _uid = ?\n"
        sql += "         AND (msgType = 0 OR msgType = 10)\n"
        sql += "         AND text like '%' || ? || '%'\n"
        // Only the newest 100 matches from this one private conversation are returned.
        sql += "       order by date desc limit 100\n"
        sql = """
    $sql        
    """.trimIndent()
        return searchCursor(SimpleSQLiteQuery(sql, arrayOf<Any?>(localUid, uidOrGid, keyword)))
    }

    /**
     * 相当于查询单个群聊天记录结果
     */
    fun searchGroupDetail(localUid: String, uidOrGid: String, keyword: String): Cursor {
        var sql = ""
        sql += "\n"
        sql += "       select _gid, senderId, senderDisplayName, date, text, finger_print_of_protocal, msgType\n"
        sql += "       from groupchat_msg_new\n"
        sql += "       where _acount_uid = ?\n"
        sql += "         and _gid = ?\n"
        sql += "         AND (msgType = 0 OR msgType = 10)\n"
        sql += "         AND text like '%' || ? || '%'\n"
        sql += "       order by date desc limit 100\n"
        sql = """
    $sql        
    """.trimIndent()
        return searchCursor(SimpleSQLiteQuery(sql, arrayOf<Any?>(localUid, uidOrGid, keyword)))
    }

    @RawQuery
    abstract fun searchCursor(s: SupportSQLiteQuery): Cursor
}
