/*
 * Wraps the Room DAOs for alarm history, F and G chat message tables and RedPakLog data behind one
 * singleton, using the room mapping extensions to turn DTOs into rows and back. Most calls first
 * read the signed-in user's uid from YYIMManager. When there is none, they do nothing or return an
 * empty list or null. History pages are built as SQL fragments (filter, order, limit 80) and
 * handed to the DAOs' listHistory, with single quotes in interpolated ids doubled. SQL can also be
 * queued as OfflineMsgSqlBean items and later replayed together in one transaction by execute.
 */
package com.renvovan.rainbowchat.room.service

import android.annotation.SuppressLint
import android.database.Cursor
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.selsatec.epc.common.util.CommonUtils
import com.google.gson.Gson
import com.renvovan.rainbowchat.bean.Message2
import com.renvovan.rainbowchat.bean.OfflineMsgSqlBean
import com.renvovan.rainbowchat.global.RedPakLog
import com.renvovan.rainbowchat.im.dto.RevokedMeta
import com.renvovan.rainbowchat.logic.alarm.model.AlarmDto
import com.renvovan.rainbowchat.logic.search.model.MsgDetailSearchResult
import com.renvovan.rainbowchat.logic.search.model.MsgSummarySearchResult
import com.renvovan.rainbowchat.m.YYIMManager
import com.renvovan.rainbowchat.room.RoomDB
import com.renvovan.rainbowchat.room.entity.AlarmsHistory
import com.renvovan.rainbowchat.room.entity.GroupChatMsg
import com.renvovan.rainbowchat.room.mapFToDTO
import com.renvovan.rainbowchat.room.mapFToDTOList
import com.renvovan.rainbowchat.room.mapGToDTO
import com.renvovan.rainbowchat.room.mapGToDTOList
import com.renvovan.rainbowchat.room.mapToAlarmDO
import com.renvovan.rainbowchat.room.mapToAlarmDTOList
import com.renvovan.rainbowchat.room.mapToFDO
import com.renvovan.rainbowchat.room.mapToGDO
import com.renvovan.rainbowchat.room.next
import com.renvovan.rainbowchat.utils.Logger
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

/**
 * The object holds no fields, and each call fetches its DAO from RoomDB afresh, so calls share no
 * state here.
 */
object DBService {

    /**
     * Rows are scoped to the current uid, and alarmType is passed as its string form, with a null
     * type staying null.
     */
    fun deleteAlarmHistory(alarmType: Int?, dataId: String?) {
        val uid = getLocalUserUid() ?: return
        RoomDB.alarmHistoryDAO().deleteHistory(alarmType?.toString(), dataId, uid)
    }

    fun clearAlarmHistoryAllUnread() {
        val uid = getLocalUserUid() ?: return
        RoomDB.alarmHistoryDAO().clearAllUnread(uid)
    }

    fun clearAlarmHistoryUserHeadUrl() {
        val uid = getLocalUserUid() ?: return
        RoomDB.alarmHistoryDAO().clearUserHeadUrl(uid)
    }

    /**
     * The owner uid is supplied by the caller here, unlike the alarm methods, which read it
     * through getLocalUserUid.
     */
    fun deleteFChatHistory(acountUidOfOwner: String, srcUid: String) {
        RoomDB.chatMsgDAO().deleteHistory(acountUidOfOwner, srcUid)
    }

    fun clearFChatUserHeadUrl(uid: String?) {
        RoomDB.chatMsgDAO().clearUserHeadUrl(uid)
    }

    fun deleteGChatHistory(acountUidOfOwner: String, gid: String) {
        RoomDB.groupChatMsgDAO().deleteHistory(acountUidOfOwner, gid)
    }


    fun clearGChatUserHeadUrl(uid: String?) {
        RoomDB.groupChatMsgDAO().clearUserHeadUrl(uid)
    }

    /**
     * Returns null when the IM client has no local user info, which callers treat as the signal to
     * skip database work.
     */
    fun getLocalUserUid(): String? {
        val localinfo = YYIMManager.getImClientManager().getLocalUserInfo()
        return localinfo?.user_uid
    }

    fun saveAlarms(alarms: List<AlarmsHistory>) {
        RoomDB.alarmHistoryDAO().insertAll(alarms)
    }

    @SuppressLint("SimpleDateFormat")
    fun now(): String {
        // A new SimpleDateFormat is made on each call because that class keeps mutable state and
        // is not thread-safe to share. The fixed-width pattern yields local-time text that sorts
        // in time order.
        val sf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return sf.format(Date())
    }

    fun insertAlarmHistory(data: AlarmDto) {
        val localUid = getLocalUserUid() ?: return
        val history = data.mapToAlarmDO(localUid)
        history.updateTime = now()
        // When a stored row for this dataId is already pinned ("1"), the new row is pinned too. A
        // failed lookup is ignored, and the insert still runs with the mapped flag.
        try {
            val h = RoomDB.alarmHistoryDAO().getAlwaysTopByDataId(history.dataId)
            if (h == "1") {
                history.isAlwaysTop = "1"
            }
        } catch (e: Exception) {
        }
        RoomDB.alarmHistoryDAO().insert(history)
    }

    fun updateAlarmHistory(data: AlarmDto) {
        val localUid = getLocalUserUid() ?: return
        val history = data.mapToAlarmDO(localUid)
        history.updateTime = now()
        // Arguments are positional and must stay in the order of the DAO update signature.
        // updateTime is refreshed with now() before the call.
        RoomDB.alarmHistoryDAO()
            .update(
                history.title,
                history.alarmContent,
                history.date,
                history.flagNum,
                history.isAlwaysTop,
                history.dataId,
                history.userHeadUrl,
                history.updateTime
            )
    }

    fun updateAlarmHistoryAlwaysTop(data: AlarmDto) {
        val localUid = getLocalUserUid() ?: return
        val history = data.mapToAlarmDO(localUid)
        // Only dataId and isAlwaysTop from the mapped row are used, together with a fresh
        // timestamp.
        RoomDB.alarmHistoryDAO().updateAlwaysTop(history.dataId, history.isAlwaysTop, now())
    }

    fun listAlarmHistory(): List<AlarmDto> {
        val uid = getLocalUserUid() ?: return ArrayList()
        return RoomDB.alarmHistoryDAO().listHistory(uid).mapToAlarmDTOList()
    }

    fun listAlarmHistoryAll(): List<AlarmDto> {
        // No uid is passed, so this list does not depend on a signed-in user, unlike
        // listAlarmHistory.
        return RoomDB.alarmHistoryDAO().listAll().mapToAlarmDTOList()
    }

    fun removeAlarmRepeatMsg() {
        RoomDB.alarmHistoryDAO().removeAlarmRepeatMsg()
    }

    fun listAlarmNotTopHistory(): List<AlarmDto> {
        val uid = getLocalUserUid() ?: return ArrayList()
        return RoomDB.alarmHistoryDAO().listNotTopHistory(uid).mapToAlarmDTOList()
    }

    fun listAlarmTopHistory(): List<AlarmDto> {
        val uid = getLocalUserUid() ?: return ArrayList()
        return RoomDB.alarmHistoryDAO().listTopHistory(uid).mapToAlarmDTOList()
    }

    fun insertFChatHistory(acountUidOfOwner: String, uid: String, data: Message2) {
        val msg = data.mapToFDO(acountUidOfOwner, uid)
        RoomDB.chatMsgDAO().insert(msg)
    }

    fun listFChatHistory(acountUidOfOwner: String?, uid: String?, rid: String?, next: Boolean = false): List<Message2> {
        // Single quotes are doubled so the uid fits inside the quoted SQL literal built below.
        val safeUid = uid?.replace("'", "''")
        // For example, rid "120" with next=false gives "_id< 120", the 80 newest rows older than
        // id 120, while next=true gives "_id> 120". A null, empty or "0" rid returns the 80 newest
        // rows. A non-numeric rid throws from toLong.
        val sql = if (!TextUtils.isEmpty(rid) && "0" != rid) {
            val c = if (next) ">" else "<"
            "and _uid = '${safeUid}' and _id${c} ${rid!!.toLong()} order by date desc limit 0, 80"
        } else {
            "and _uid = '${safeUid}' order by date desc limit 0, 80"
        }
        // The fragment goes to listHistory together with acountUidOfOwner, and the mapped list is
        // then passed through next(next).
        return RoomDB.chatMsgDAO().listHistory(acountUidOfOwner, sql).mapFToDTOList().next(next)
    }

    fun findFChatHisFpAfter(acountUidOfOwner: String, id: String, rid: String, firstRid: String): List<Message2> {
        // Builds a window of 80 ids on each side of rid. For example, rid "500" gives _id >= 420
        // and _id < 580, ordered by date ascending. With an empty rid, lt stays 0 and rrid becomes
        // "0", so the range _id >= 0 and _id < 0 matches no row.
        var lt: Long = 0
        var rrid = rid
        if (!TextUtils.isEmpty(rrid)) {
            val i = rrid.toLong()
            lt = i + 80
            rrid = (i - 80).toString()
        }
        val sql = "and _uid='${id.replace("'", "''")}'  and _id >= ${rrid.ifEmpty { "0" }} and _id < $lt order by date"
        return RoomDB.chatMsgDAO().listHistory(acountUidOfOwner, sql).mapFToDTOList()
    }

    fun updateFChatForRevoke(acountUidOfOwner: String, fpForMessage: String, textObj: RevokedMeta): Int {
        // The fixed value "91" and the RevokedMeta JSON are passed to the DAO for the message with
        // this fingerprint, and the DAO's Int is returned unchanged.
        return RoomDB.chatMsgDAO().updateForRevoke(acountUidOfOwner, fpForMessage, "91", RevokedMeta.toJSON(textObj))
    }

    fun updateFChatMsgSendState(fingerPrint: String?, state: Int) {
        RoomDB.chatMsgDAO().updateMsgSendState(fingerPrint, state)
    }

    fun deleteFChatHistoryWithFp(acountUidOfOwner: String, fpForMessage: String) {
        RoomDB.chatMsgDAO().deleteHistoryWithFp(acountUidOfOwner, fpForMessage)
    }

    fun getFChatMsgDbByFp(acountUidOfOwner: String, msgFp: String): Message2? {
        // The fingerprint has its single quotes doubled and is matched against
        // finger_print_of_protocal. The result is null when the DAO finds no row.
        return RoomDB.chatMsgDAO().get(acountUidOfOwner, "and finger_print_of_protocal='${msgFp.replace("'", "''")}'")?.mapFToDTO()
    }

    fun removeFChatRepeatMsg() {
        RoomDB.chatMsgDAO().removeAlarmRepeatMsg()
    }

    fun insertGChatHistory(acountUidOfOwner: String, gid: String, data: Message2) {
        val msg = data.mapToGDO(acountUidOfOwner, gid)
        // G rows get updateTime set here, whereas insertFChatHistory stores the mapped row as it
        // is.
        msg.updateTime = now()
        RoomDB.groupChatMsgDAO().insert(msg)
    }

    fun listGChatHistory(acountUidOfOwner: String?, gid: String?, rid: String?, next: Boolean): List<Message2> {
        // Uses the same paging rules as listFChatHistory but filters on _gid, and the mapped list
        // is returned without next(next).
        val safeGid = gid?.replace("'", "''")
        val sql = if (!TextUtils.isEmpty(rid) && "0" != rid) {
            val c = if (next) ">" else "<"
            "and _gid = '${safeGid}' and _id ${c} ${rid!!.toLong()} order by date desc limit 0, 80"
        } else {
            "and _gid = '${safeGid}' order by date desc limit 0, 80"
        }
        return RoomDB.groupChatMsgDAO().listHistory(acountUidOfOwner, sql).mapGToDTOList()
    }

    fun findGChatHisFpAfter(acountUidOfOwner: String, id: String, rid: String, firstRid: String): List<Message2> {
        // Uses the same 80-id window around rid as findFChatHisFpAfter, including the empty result
        // for an empty rid, but filters on _gid.
        var lt: Long = 0
        var rrid = rid
        if (!TextUtils.isEmpty(rrid)) {
            val i = rrid.toLong()
            lt = i + 80
            rrid = (i - 80).toString()
        }
        val sql = "and _gid='${id.replace("'", "''")}' and _id >= ${rrid.ifEmpty { "0" }} and _id < $lt order by date"
        return RoomDB.groupChatMsgDAO().listHistory(acountUidOfOwner, sql).mapGToDTOList()
    }

    /**
     * True when the G table counts at least one row for this fingerprint. existByParentFp does the
     * same for a parent fingerprint.
     */
    fun exist(fp: String) = RoomDB.groupChatMsgDAO().count(fp) > 0

    fun existByParentFp(parentFp: String) = RoomDB.groupChatMsgDAO().countByParentFp(parentFp) > 0

    fun updateGChatForRevoke(acountUidOfOwner: String, fpForMessage: String, textObj: RevokedMeta): Int {
        return RoomDB.groupChatMsgDAO().updateForRevoke(acountUidOfOwner, fpForMessage, "91", RevokedMeta.toJSON(textObj))
    }

    fun updateGChatMsgSendState(fingerPrint: String?, state: Int) {
        RoomDB.groupChatMsgDAO().updateMsgSendState(fingerPrint, state)
    }

    fun deleteGChatHistoryWithFp(acountUidOfOwner: String, fpForMessage: String) {
        RoomDB.groupChatMsgDAO().deleteHistoryWithFp(acountUidOfOwner, fpForMessage)
    }

    fun getGChatMsgDbByFp(acountUidOfOwner: String, msgFp: String): Message2? {
        return RoomDB.groupChatMsgDAO().get(acountUidOfOwner, "and finger_print_of_protocal='${msgFp.replace("'", "''")}'")?.mapGToDTO()
    }

    fun removeGChatRepeatMsg() {
        RoomDB.groupChatMsgDAO().removeAlarmRepeatMsg()
    }

    fun updateRedPakLog(wid: String, log: RedPakLog) {
        val uid = getLocalUserUid() ?: return
        // The log is written as fastjson text and read back with Gson in getRedPakLog, so
        // RedPakLog must serialize compatibly under both libraries.
        val obj = JSON.toJSONString(log)
        RoomDB.groupChatMsgDAO().updateRedPakLog(wid, obj, uid)
    }

    fun getRedPakLog(wid: String): RedPakLog? {
        val uid = getLocalUserUid() ?: return null
        val log = RoomDB.groupChatMsgDAO().getRedPakLog(wid, uid)
        // Null or empty stored text yields null without attempting to parse it.
        if (TextUtils.isEmpty(log)) {
            return null
        }
        val redPakLog = Gson().fromJson(log, RedPakLog::class.java)
        return redPakLog
    }

    fun listRedPakLog(gid: String): List<GroupChatMsg>? {
        val uid = getLocalUserUid() ?: return null
        // Lists the owner's msgType 10 rows in group gid, ordered by date ascending and capped at
        // 80.
        return RoomDB.groupChatMsgDAO()
            .listHistory(uid, "and _gid = '${gid.replace("'", "''")}' and msgType = 10 order by date limit 80")
    }

    fun searchMessagesSummery(keyword: String, limit: Int): ArrayList<MsgSummarySearchResult> {
        val results = java.util.ArrayList<MsgSummarySearchResult>()
        val uid = getLocalUserUid() ?: return results
        if (CommonUtils.isStringEmpty(keyword, true)) return results

        // Column indexes 0 to 6 must match the select order of the DAO's search query. An empty
        // cursor leaves isAfterLast true, so the loop adds nothing.
        val cursor: Cursor = RoomDB.chatMsgDAO().search(keyword, uid)
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            val res = MsgSummarySearchResult()
            res.setChatType(cursor.getInt(0))
            res.setResultCount(cursor.getInt(1))
            res.setDataId(cursor.getString(2))
            res.setDate(cursor.getLong(3))
            res.setText(cursor.getString(4))
            res.setFp(cursor.getString(5))
            res.setMsgType(cursor.getInt(6))
            results.add(res)
            cursor.moveToNext()
        }
        cursor.close()
        return results
    }

    fun searchMessagesDetail(searchResultChatType: Int, uidOrGid: String, keyword: String): ArrayList<MsgDetailSearchResult> {
        val results = java.util.ArrayList<MsgDetailSearchResult>()
        val uid = getLocalUserUid() ?: return results
        if (CommonUtils.isStringEmpty(keyword, true)) return results
        val cursor: Cursor
        // Chat type 0 queries searchDetail and 1 queries searchGroupDetail. Any other value
        // returns the empty list without running a query.
        cursor = when (searchResultChatType) {
            0 -> RoomDB.chatMsgDAO().searchDetail(uid, uidOrGid, keyword)
            1 -> RoomDB.chatMsgDAO().searchGroupDetail(uid, uidOrGid, keyword)
            else -> return results
        }
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            val res = MsgDetailSearchResult()
            res.setChatType(searchResultChatType)
            // Each detail row is a single hit, so its count is fixed at 1.
            res.setResultCount(1)
            res.setDataId(cursor.getString(0))
            res.setSenderId(cursor.getString(1))
            res.setSenderDisplayName(cursor.getString(2))
            res.setDate(cursor.getLong(3))
            res.setText(cursor.getString(4))
            res.setFp(cursor.getString(5))
            res.setMsgType(cursor.getInt(6))
            results.add(res)
            cursor.moveToNext()
        }
        cursor.close()
        return results
    }


    fun execute(sql: List<OfflineMsgSqlBean>) {
        // All statements run in one transaction. A failing statement is logged and skipped, and
        // the rest are still committed because setTransactionSuccessful is reached after the loop.
        val writableDatabase = RoomDB.get().openHelper.writableDatabase
        writableDatabase.beginTransaction()
        for (bean in sql) {
            try {
                // A non-null bindArgs selects the placeholder form of execSQL, and otherwise the
                // SQL text runs as it is.
                if (bean.bindArgs != null) {
                    writableDatabase.execSQL(bean.sql, bean.bindArgs)
                } else {
                    writableDatabase.execSQL(bean.sql)
                }
            } catch (e: Exception) {
                Logger.debug("ROOM_DB", e.message)
            }
        }
        writableDatabase.setTransactionSuccessful()
        writableDatabase.endTransaction()
    }

    fun updateRedPakLogSql(wid: String, log: RedPakLog, sqlCacheList: MutableList<OfflineMsgSqlBean>) {
        val uid = getLocalUserUid() ?: return
        val obj = JSON.toJSONString(log)
        // The update is only queued into sqlCacheList and takes effect when that list is later
        // passed to execute. Quotes are doubled because the values are inlined into the SQL and
        // bindArgs is not set here.
        val sql = "update groupchat_msg_new set ex2 = '${obj.replace("'", "''")}' where ex1 = '${wid.replace("'", "''")}' and  _acount_uid ='${uid.replace("'", "''")}'"
        val bean = OfflineMsgSqlBean()
        bean.sql = sql
        sqlCacheList.add(bean)
    }
}
