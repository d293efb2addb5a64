/*
 * Room data-access interface for group chat messages in groupchat_msg_new, built the same way as
 * the private-chat DAO. The get and listHistory wrappers bind the owning account uid, always
 * exclude msgType 93, append the caller's condition text verbatim and delegate to the
 * underscore-prefixed @RawQuery methods. The other methods count, insert, update and delete rows
 * by fingerprint, parent fingerprint, group id or ex1.
 */
package com.renvovan.rainbowchat.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

import com.renvovan.rainbowchat.room.entity.GroupChatMsg

@Dao
interface GroupChatMsgDAO {
    @RawQuery
    fun _get(s: SupportSQLiteQuery): GroupChatMsg?

    fun get(acountUidOfOwner: String?, condition: String?): GroupChatMsg? {
        // condition内部已经自带'and'前缀了
        var condition = condition
        condition = if (condition == null) "" else condition
        // The condition follows the msgType filter, so it must start with and, order by or
        // similar, and a null condition adds nothing.
        val query = "SELECT * FROM groupchat_msg_new where _acount_uid = ? and msgType != 93 " + condition
        return _get(SimpleSQLiteQuery(query, arrayOf<Any?>(acountUidOfOwner)))
    }

    @RawQuery
    fun _listHistory(s: SupportSQLiteQuery): List<GroupChatMsg>

    /**
     * @param acountUidOfOwner 消息的持有者ID（相当于登陆时使用的第三方uid）。注意：这个字段是绝对有用的，用于区分多账号情况下同时出现唯一fp的问题
     * @param condition 用法例子：<pre>
     * " and (senderId = '" + uid + "' and receiverId = '" + OtherUID + "' ) " +
     * " or (senderId = '" + OtherUID + "' and receiverId = '" + uid + "' ) " +   // 相当于也取出了“OtherUID与本人”的所有消息
     * " order by date desc limit " + (pagenum * CommonConstants.CHAT_MSG_PAGE_SIZE) + "," + CommonConstants.CHAT_MSG_PAGE_SIZE;
    </pre> *
     */
    fun listHistory(acountUidOfOwner: String?, condition: String?): List<GroupChatMsg> {
        // condition内部已经自带'and'前缀了
        var condition = condition
        condition = if (condition == null) "" else condition
        val query = "SELECT * FROM groupchat_msg_new where _acount_uid = ? and msgType != 93 " + condition
        return _listHistory(SimpleSQLiteQuery(query, arrayOf<Any?>(acountUidOfOwner)))
    }

    /**
     * Besides keeping the lowest rowid per finger_print_of_protocal, this deletes rows dated at or
     * before seven days ago. strftime gives Unix seconds and times 1000 compares them against
     * millisecond dates, so at 1,700,000,000 s the cutoff is 1,699,395,200,000.
     */
    @Query("\n    DELETE\n    FROM groupchat_msg_new\n    WHERE (\n    rowid NOT IN (SELECT MIN(rowid) FROM groupchat_msg_new GROUP BY finger_print_of_protocal)\n    )\n   or (\n    date <= strftime('%s', 'now', '-7 days') * 1000\n    )\n        ")
    fun removeAlarmRepeatMsg()

    /**
     * Counts rows with this fingerprint across every account, so 0 means none are stored.
     */
    @Query("select count(*) from groupchat_msg_new where finger_print_of_protocal = :fp")
    fun count(fp: String): Int

    @Query("select count(*) from groupchat_msg_new where finger_print_of_parent = :parentFp")
    fun countByParentFp(parentFp: String): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: GroupChatMsg?)

    @Delete
    fun delete(model: GroupChatMsg?)

    @Query("update groupchat_msg_new set send_state = :state where finger_print_of_protocal = :fingerPrint")
    fun updateMsgSendState(fingerPrint: String?, state: Int)

    @Query("delete from groupchat_msg_new where _acount_uid =:acountUidOfOwner and _gid = :gid")
    fun deleteHistory(acountUidOfOwner: String, gid: String)

    @Query("delete from groupchat_msg_new where _acount_uid =:acountUidOfOwner and finger_print_of_protocal = :fpForMessage")
    fun deleteHistoryWithFp(acountUidOfOwner: String, fpForMessage: String)

    /**
     * Returns ex2 of the first row whose ex1 equals wid for this account, or null if no row
     * matches or ex2 is null.
     */
    @Query("select ex2 from groupchat_msg_new where ex1 = :wid and  _acount_uid =:acountUidOfOwner")
    fun getRedPakLog(wid: String, acountUidOfOwner: String): String?

    @Query("update groupchat_msg_new set ex2 = :s where ex1 = :wid and  _acount_uid =:acountUidOfOwner")
    fun updateRedPakLog(wid: String, s: String, acountUidOfOwner: String)

    /**
     * Unlike the private-chat version, this matches finger_print_of_parent, so every row sharing
     * that parent is rewritten; it returns the changed-row count.
     */
    @Query("update groupchat_msg_new set msgType = :msgType, text = :textObj where _acount_uid =:acountUidOfOwner and finger_print_of_parent = :fpForMessage ")
    fun updateForRevoke(acountUidOfOwner: String, fpForMessage: String, msgType: String, textObj: String?): Int

    @Query("update groupchat_msg_new set user_head_url = '' where senderId = :uid")
    fun clearUserHeadUrl(uid: String?)
}
