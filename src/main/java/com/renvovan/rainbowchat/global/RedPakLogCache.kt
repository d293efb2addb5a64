/*
 * Caches red-packet claim logs by wallet id. Entries come from single added items, whole logs, or
 * JSON carried in red-packet messages.
 */
package com.renvovan.rainbowchat.global

import android.text.TextUtils

import com.google.gson.Gson
import com.renvovan.rainbowchat.bean.Message2
import com.renvovan.rainbowchat.logic.chat_root.CMsgType

import java.util.concurrent.ConcurrentHashMap

object RedPakLogCache {
    private val concurrentMap = ConcurrentHashMap<String, RedPakLog>()

    fun clear() {
        concurrentMap.clear()
    }

    operator fun get(wid: String) = concurrentMap[wid]

    fun getMap() = concurrentMap

    /**
     * The log is stored in the map before it is changed. The count is recomputed from the set, so
     * adding a second item with the same id still leaves the count at 1.
     */
    fun put(wid: String, item: RedPakLogItem): RedPakLog {
        val log = get(wid) ?: RedPakLog()
        concurrentMap[wid] = log
        with(log) {
            list.add(item)
            number = list.size
        }
        return log
    }

    fun put(walletId: String, log: RedPakLog) {
        concurrentMap.put(walletId, log)
    }

    fun putM(m: Message2) {
        // 10: 红包类消息
        if (m.msgType == CMsgType.TYPE_RED_PAK) {
            val walletId = m.ex1
            val logStr = m.ex2
            // The JSON in ex2 is parsed only when no log is cached yet for the wallet id in ex1,
            // so it never replaces a log already held in memory.
            if (!TextUtils.isEmpty(logStr) && get(walletId!!) == null) {
                val log = Gson().fromJson(logStr, RedPakLog::class.java)
                put(walletId, log!!)
            }
        }
    }
}
