/*
 * Process-wide map from a chat id to the idStr of the message at the top of that chat's list when
 * the screen was torn down. Entries are written by destroyListView or put, and read back through
 * get.
 */
package com.renvovan.rainbowchat.global

import android.widget.ListView

import com.renvovan.rainbowchat.logic.chat_root.AbstractChattingListAdapter

import java.util.concurrent.ConcurrentHashMap

object ChatHisLogCache {
    private val concurrentMap = ConcurrentHashMap<String, String>()

    fun clear() {
        concurrentMap.clear()
    }

    /**
     * Records a position only when the user has scrolled away from the last item. The adapter is
     * still told to release its resources when listView is null, but nothing happens if the
     * adapter is null.
     */
    fun destroyListView(listAdapter: AbstractChattingListAdapter?, listView: ListView?, id: String) {
        listAdapter?.let { adapter ->
            listView?.let {
                if (!adapter.isLastItemVisible()) {
                    // 第一个可见的item
                    val firstVisibleItemPosition = listView.firstVisiblePosition
                    adapter.listData.apply {
                        // Guards against a visible position that is past the end of the data, for
                        // example an index of 5 when the list holds only 3 items.
                        if (firstVisibleItemPosition < size) {
                            // 找出列表顶部第一个可见item对应的是哪一条聊天记录，并记下它的id
                            val idStr = get(firstVisibleItemPosition).idStr
                            idStr?.let { put(id, it) }
                        }
                    }
                }
            }
            adapter.forParentDestraoy()
        }
    }

    operator fun get(id: String) = concurrentMap[id]

    fun getMap() = concurrentMap

    fun put(id: String, item: String) {
        concurrentMap.put(id, item)
    }

    fun remove(id: String?) {
        id?.let { concurrentMap.remove(id) }
    }
}
