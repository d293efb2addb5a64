/*
 * Keeps favourited event ids grouped by sport id in mutable lists, so the model is edited in
 * place. Adding and removing both parse a comma-separated string, trimmed and stripped of blanks;
 * adding skips ids the sport already holds, and removing drops a sport entry once its list
 * empties. Lookups search one sport or all of them, and the companion factories build instances
 * through repeated adds.
 */
package com.welvarix.sport.sdk.core.data.app.request

import java.io.Serializable

/**
 * 收藏事件信息模型
 * 支持多个 sportId 对应多个 eventId 的结构
 */
data class FavouriteEventModel(
    var sportList: MutableList<SportIdModel>,
) : Serializable {

    /**
     * 运动ID模型，包含运动ID和对应的事件列表
     */
    data class SportIdModel(
        val id: String,
        var eventIdList: MutableList<String>,
    ) : Serializable

    /**
     * 添加事件ID到指定的运动ID下
     * @param eventIds 事件ID，多个ID用逗号分隔
     * @param sportId 运动ID，默认为空字符串
     */
    fun addEventId(eventIds: String, sportId: String = "") {
        // For example " 1, ,2" becomes [1, 2]; a string of only commas or spaces yields an empty
        // list, so the method returns unchanged.
        val eventList = eventIds.split(",")
            .map { it.trim() }
            .filter { it.isNotEmpty() }

        if (eventList.isEmpty()) return

        // 查找对应的 sportId
        val existingSportId = sportList.find { it.id == sportId }

        // An existing sport keeps its order and only gains missing ids; because each id is checked
        // right before it is added, repeats within eventIds are also caught.
        if (existingSportId != null) {
            // 如果找到对应的 sportId，向其 eventIdList 中添加 eventId（去重）
            eventList.forEach { eventId ->
                if (!existingSportId.eventIdList.contains(eventId)) {
                    existingSportId.eventIdList.add(eventId)
                }
            }
        } else {
            // 如果没有找到对应的 sportId，新建一个 SportIdModel
            val newSportIdModel = SportIdModel(
                id = sportId,
                eventIdList = eventList.toMutableList()
            )
            // Here the parsed list is stored as is, so an id repeated within eventIds stays
            // repeated, whereas the branch above keeps each id once.
            sportList.add(newSportIdModel)
        }
    }

    /**
     * 检查指定eventId是否已存在（在所有sportId中搜索）
     * @param eventId 事件ID
     * @return true表示已存在，false表示不存在
     */
    fun containsEventId(eventId: String): Boolean {
        // A one-argument call resolves to this overload, since Kotlin prefers the candidate that
        // needs no default values; the other overload runs only when sportId is passed.
        return sportList.any { sportIdModel ->
            sportIdModel.eventIdList.contains(eventId)
        }
    }

    /**
     * 检查指定sportId下是否已存在指定eventId
     * @param eventId 事件ID
     * @param sportId 运动ID
     * @return true表示已存在，false表示不存在
     */
    fun containsEventId(eventId: String, sportId: String = ""): Boolean {
        val sportIdModel = sportList.find { it.id == sportId }
        // An unknown sport id gives null, which compares unequal to true and so returns false.
        return sportIdModel?.eventIdList?.contains(eventId) == true
    }

    /**
     * 获取所有事件ID的字符串表示
     * @return 逗号分隔的所有事件ID字符串
     */
    fun getAllEventIdsAsString(): String {
        // distinct keeps first occurrences, so an event listed under two sports appears once, at
        // its earliest position in sport order.
        return sportList.flatMap { it.eventIdList }
            .distinct()
            .joinToString(",")
    }

    /**
     * 获取所有事件ID的列表
     * @return 所有事件ID的列表
     */
    fun getAllEventIdsList(): List<String> {
        return sportList.flatMap { it.eventIdList }.distinct()
    }

    /**
     * 移除指定的事件ID
     * @param eventIds 要移除的事件ID，多个ID用逗号分隔
     * @param sportId 运动ID，默认为空字符串
     */
    fun removeEventId(eventIds: String, sportId: String = "") {
        val eventList = eventIds.split(",")
            .map { it.trim() }
            .filter { it.isNotEmpty() }

        if (eventList.isEmpty()) return

        val sportIdModel = sportList.find { it.id == sportId }
        // Removing from an unknown sport does nothing; MutableList.remove drops only the first
        // match of each id.
        sportIdModel?.let { model ->
            eventList.forEach { eventId ->
                model.eventIdList.remove(eventId)
            }
            // 如果该sportId下没有剩余的eventId，移除该sportId
            if (model.eventIdList.isEmpty()) {
                // No empty sport entry is kept, so a later add for this sport appends a new entry
                // at the end of sportList.
                sportList.remove(model)
            }
        }
    }

    companion object {
        /**
         * 创建一个空的FavouriteEventModel
         */
        fun createEmpty(): FavouriteEventModel {
            return FavouriteEventModel(sportList = mutableListOf())
        }

        /**
         * 从运动ID和事件ID字符串创建FavouriteEventModel
         * @param sportId 运动ID
         * @param eventIds 事件ID字符串
         */
        fun createWithData(sportId: String, eventIds: String): FavouriteEventModel {
            val model = createEmpty()
            // A blank or comma-only eventIds leaves the model empty rather than adding a sport
            // without events.
            model.addEventId(eventIds, sportId)
            return model
        }

        /**
         * 从多个sportId和eventId的映射创建FavouriteEventModel
         * @param sportDataMap sportId到eventIds字符串的映射
         */
        fun createWithMultipleSports(sportDataMap: Map<String, String>): FavouriteEventModel {
            val model = createEmpty()
            // Each entry goes through addEventId, so entries whose event strings hold no ids add
            // no sport.
            sportDataMap.forEach { (sportId, eventIds) ->
                model.addEventId(eventIds, sportId)
            }
            return model
        }
    }
}
