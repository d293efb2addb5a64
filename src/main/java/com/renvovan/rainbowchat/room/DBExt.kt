/*
 * Converts in both directions between the Room row classes and the message and alarm objects used
 * above the storage layer. Reading turns stored rows into Message2 or AlarmDto, and writing turns
 * those objects back into ChatMsg, GroupChatMsg or AlarmsHistory rows tagged with the account and
 * conversation ids. Integer types are stored as text, so they become strings on write and are
 * parsed back on read. The row id becomes the string idStr, which next() parses back as a number
 * for ordering.
 */
package com.renvovan.rainbowchat.room

import com.selsatec.epc.common.util.CommonUtils
import com.renvovan.rainbowchat.bean.Message2
import com.renvovan.rainbowchat.logic.chat_root.model.Message
import com.renvovan.rainbowchat.logic.alarm.model.AlarmDto
import com.renvovan.rainbowchat.room.entity.AlarmsHistory
import com.renvovan.rainbowchat.room.entity.ChatMsg
import com.renvovan.rainbowchat.room.entity.GroupChatMsg

// 聊天消息类映射为业务层实体映射扩展
fun ChatMsg.mapFToDTO(): Message2 {
    // Read rows always come back marked as received, with no secondary status and a download
    // status of 0, whatever sendState holds; a null stored date throws NullPointerException here.
    return Message2().apply {
        idStr = this@mapFToDTO.id.toString()
        senderId = this@mapFToDTO.senderId
        senderDisplayName = this@mapFToDTO.senderDisplayName
        date = this@mapFToDTO.date!!
        text = this@mapFToDTO.text
        fingerPrintOfProtocal = this@mapFToDTO.fingerPrintOfProtocal
        // msgType is stored as text; -1 is passed as the fallback value when parsing it back.
        msgType = CommonUtils.getIntValue(this@mapFToDTO.msgType, -1)
        headUrl = this@mapFToDTO.userHeadUrl
        sendState = this@mapFToDTO.sendState
        sendStatus = Message.SEND_STATUS_BE_RECEIVED
        sendStatusSecondary = Message.SEND_STATUS_SECONDARY_NONE
        downloadStatus.status = 0
        levelData = this@mapFToDTO.levelData
        userType = this@mapFToDTO.userType
    }
}

fun List<ChatMsg>.mapFToDTOList(): List<Message2> {
    return map { f->
        f.mapFToDTO()
    }
}

/**
 * Same as mapFToDTO, plus the parent fingerprint and the ex1 and ex2 columns that only group rows
 * carry.
 */
fun GroupChatMsg.mapGToDTO(): Message2 {
    return Message2().apply {
        idStr = this@mapGToDTO.id.toString()
        senderId = this@mapGToDTO.senderId
        senderDisplayName = this@mapGToDTO.senderDisplayName
        date = this@mapGToDTO.date!!
        text = this@mapGToDTO.text
        fingerPrintOfProtocal = this@mapGToDTO.fingerPrintOfProtocal
        fingerPrintOfParent = this@mapGToDTO.fingerPrintOfParent
        msgType = CommonUtils.getIntValue(this@mapGToDTO.msgType, -1)
        headUrl = this@mapGToDTO.userHeadUrl
        sendState = this@mapGToDTO.sendState
        sendStatus = Message.SEND_STATUS_BE_RECEIVED
        sendStatusSecondary = Message.SEND_STATUS_SECONDARY_NONE
        downloadStatus.status = 0
        ex1 = this@mapGToDTO.ex1
        ex2 = this@mapGToDTO.ex2
        levelData = this@mapGToDTO.levelData
        userType = this@mapGToDTO.userType
    }
}

fun List<GroupChatMsg>.mapGToDTOList(): List<Message2> {
    return map { it.mapGToDTO() }
}

/**
 * messageType is stored as its decimal string and read back by mapToAlarmDTOList with 0 as the
 * fallback.
 */
fun AlarmDto.mapToAlarmDO(accountUid: String?): AlarmsHistory {
    return AlarmsHistory(
        date = date,
        alarmType = messageType.toString(),
        title = title,
        alarmContent = alarmContent,
        flagNum = flagNum,
        extraString1 = extraString1,
        userHeadUrl = headUrl,
        dataId = dataId,
        accountUid = accountUid,
        isAlwaysTop = alwaysTop.toAlwaysTopString()
    )
}

fun List<AlarmsHistory>.mapToAlarmDTOList(): List<AlarmDto> {
    return map {
        AlarmDto().apply {
            messageType = CommonUtils.getIntValue(it.alarmType, 0)
            dataId = it.dataId
            title = it.title
            alarmContent = it.alarmContent
            date = it.date!!
            flagNum = it.flagNum
            extraString1 = it.extraString1
            // Inverse of toAlwaysTopString: only "1" means pinned, so a null column reads as
            // false.
            alwaysTop = it.isAlwaysTop == "1"
            headUrl = it.userHeadUrl
        }
    }
}

/**
 * Of the send fields only sendState is stored, and idStr is not copied into the row.
 */
fun Message2.mapToFDO(accountUid: String?, uid: String?): ChatMsg {
    return ChatMsg().apply {
        this.accountUid = accountUid
        this.uid = uid
        senderId = this@mapToFDO.senderId
        senderDisplayName = this@mapToFDO.senderDisplayName
        date = this@mapToFDO.date
        text = this@mapToFDO.text
        msgType = this@mapToFDO.msgType.toString()
        fingerPrintOfProtocal = this@mapToFDO.fingerPrintOfProtocal
        userHeadUrl = this@mapToFDO.headUrl
        sendState = this@mapToFDO.sendState
        levelData = this@mapToFDO.levelData
        userType = this@mapToFDO.userType
    }
}

fun Message2.mapToGDO(accountUid: String?, gid: String?): GroupChatMsg {
    return GroupChatMsg().apply {
        this.accountUid = accountUid
        this.gid = gid
        senderId = this@mapToGDO.senderId
        senderDisplayName = this@mapToGDO.senderDisplayName
        date = this@mapToGDO.date
        text = this@mapToGDO.text
        msgType = this@mapToGDO.msgType.toString()
        fingerPrintOfProtocal = this@mapToGDO.fingerPrintOfProtocal
        fingerPrintOfParent = this@mapToGDO.fingerPrintOfParent
        userHeadUrl = this@mapToGDO.headUrl
        sendState = this@mapToGDO.sendState
        ex1 = this@mapToGDO.ex1
        ex2 = this@mapToGDO.ex2
        levelData = this@mapToGDO.levelData
        userType = this@mapToGDO.userType
    }
}

/**
 * When next is false the list is returned unchanged; otherwise a new list sorted by numeric id,
 * largest first, e.g. ids "3", "10", "7" give 10, 7, 3, which a string sort would not. A
 * non-numeric idStr throws NumberFormatException.
 */
fun List<Message2>.next(next: Boolean): List<Message2> {
    return if (!next) this else sortedByDescending {
        it.idStr.toLong()
    }
}

/**
 * false maps to null rather than "0", so unpinned alarms leave the column null.
 */
fun Boolean.toAlwaysTopString(): String? {
    return if (this) "1" else null
}
