package com.welvarix.sport.sdk.core.data.ob.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SportCategoryResponse(
    @SerializedName("chinaBetting")
    val chinaBetting: Any? = null,

    @SerializedName("containLive")
    val containLive: Any? = null,

    @SerializedName("count")
    val count: Any? = null,

    @SerializedName("dayOfWeek")
    val dayOfWeek: Any? = null,

    @SerializedName("field1")
    val field1: Any? = null,

    @SerializedName("field2")
    val field2: Any? = null,

    @SerializedName("field3")
    val field3: Any? = null,

    @SerializedName("grade")
    val grade: Any? = null,

    @SerializedName("menuId")
    val menuId: Any? = null,

    @SerializedName("menuName")
    val menuName: Any? = null,

    @SerializedName("name")
    val name: Any? = null,

    @SerializedName("sportId")
    val sportId: Any? = null,

    @SerializedName("menuType")
    val menuType: Any? = null,

    @SerializedName("parentId")
    val parentId: Any? = null,

    @SerializedName("subList")
    var subList: Any? = null,

    @SerializedName("topMenuList")
    val topMenuList: Any? = null
) : Serializable {
    
    /**
     * Convert any value to String, handling Gson deserialization edge cases
     * Example: 9007199254740990 -> "9007199254740990" (not scientific notation)
     */
    fun asString(value: Any?): String {
        return when (value) {
            is String -> value
            is Number -> {
                // Gson reads untyped JSON numbers as Double, and toString would print 407.0 as
                // "407.0" and large ids in exponent form. A whole-valued number goes through Long
                // instead, so 407.0 gives "407", while 1.5 stays "1.5".
                if (value.toDouble() == value.toLong().toDouble()) {
                    value.toLong().toString()
                } else {
                    value.toString()
                }
            }
            else -> ""
        }
    }
    
    /**
     * Convert any value to Int
     */
    fun asInt(value: Any?): Int {
        // Missing or unparseable values give 0. With menuType at 0, every isX flag below is false.
        return when (value) {
            is Int -> value
            is Number -> value.toInt()
            is String -> value.toIntOrNull() ?: 0
            else -> 0
        }
    }
    
    /**
     * Convert any value to Boolean
     */
    fun asBoolean(value: Any?): Boolean {
        // String.toBoolean is true only for "true" in any letter case, so "1" gives false. For
        // numbers, 0.5 truncates to 0 and gives false.
        return when (value) {
            is Boolean -> value
            is String -> value.toBoolean()
            is Number -> value.toInt() != 0
            else -> false
        }
    }
    
    /**
     * Safely get value as String
     */
    val nameAsString: String get() = asString(name)
    /**
     * Absent values and values that are neither String nor Number give "" rather than null. Use
     * the matching has* check to tell them apart.
     */
    val menuIdAsString: String get() = asString(menuId)
    val menuNameAsString: String get() = asString(menuName)
    val sportIdAsString: String get() = asString(sportId)
    val parentIdAsString: String get() = asString(parentId)
    val chinaBettingAsString: String get() = asString(chinaBetting)
    val dayOfWeekAsString: String get() = asString(dayOfWeek)
    val field1AsString: String get() = asString(field1)
    val field2AsString: String get() = asString(field2)
    val field3AsString: String get() = asString(field3)
    
    /**
     * Safely get value as Int
     */
    val countAsInt: Int get() = asInt(count)
    /**
     * An absent grade reads as 0, the same as a sent 0.
     */
    val gradeAsInt: Int get() = asInt(grade)
    val menuTypeAsInt: Int get() = asInt(menuType)
    
    /**
     * Safely get value as Boolean
     */
    val containLiveAsBoolean: Boolean get() = asBoolean(containLive)

    /**
     * Check whether the respective value is present
     */
    fun hasChinaBetting(): Boolean = chinaBetting != null
    /**
     * These checks only test for null. A JSON null and a missing key both give false, while "" or
     * 0 give true.
     */
    fun hasContainLive(): Boolean = containLive != null
    fun hasCount(): Boolean = count != null
    fun hasDayOfWeek(): Boolean = dayOfWeek != null
    fun hasField1(): Boolean = field1 != null
    fun hasField2(): Boolean = field2 != null
    fun hasField3(): Boolean = field3 != null
    fun hasGrade(): Boolean = grade != null
    fun hasMenuId(): Boolean = menuId != null
    fun hasMenuName(): Boolean = menuName != null
    fun hasMenuType(): Boolean = menuType != null
    fun hasName(): Boolean = name != null
    fun hasParentId(): Boolean = parentId != null
    fun hasSportId(): Boolean = sportId != null

    /**
     * Check if this is ESports menu (menuType == 3000)
     */
    val isESports: Boolean
        get() = menuTypeAsInt == 3000

    /**
     * Check if this is VR Sports menu (menuType == 900)
     */
    val isVR: Boolean
        get() = menuTypeAsInt == 900

    /**
     * Check if this is Live menu (menuType == 1)
     */
    val isLive: Boolean
        get() = menuTypeAsInt == 1

    /**
     * Check if this is Early menu (menuType == 4)
     */
    val isEarly: Boolean
        get() = menuTypeAsInt == 4

    /**
     * Check if this is Today menu (menuType == 3)
     */
    val isToday: Boolean
        get() = menuTypeAsInt == 3

    /**
     * Check if this is Popular Events menu (menuType == 12)
     */
    val isPopularEvents: Boolean
        get() = menuTypeAsInt == 12

    /**
     * Check if this is Champion menu (menuType == 100)
     */
    val isChampion: Boolean
        get() = menuTypeAsInt == 100

    /**
     * Check if this is Competition or Match (menuType == 30)
     */
    val isCompetition: Boolean
        get() = menuTypeAsInt == 30

    /**
     * Check if this is Combo/Parlay (menuType == 11)
     */
    val isCombo: Boolean
        get() = menuTypeAsInt == 11

    /**
     * Get subList as List<Any> (List from Gson)
     */
    val subListAsList: List<Any>
        get() = when (val list = subList) {
            is List<*> -> list.map { it as Any }
            else -> emptyList()
        }

    /**
     * Check if subList exists and is not empty
     */
    fun hasSubList(): Boolean {
        // Only a non-empty List counts. A non-null value of any other type gives false.
        return subList.let { list ->
            when (list) {
                is List<*> -> list.isNotEmpty()
                else -> false
            }
        }
    }

    /**
     * Get subList as List<SportMenu>
     * Handles both SportMenu objects and Map deserialized from Gson
     */
    @Suppress("UNCHECKED_CAST")
    val subListAsSportMenu: List<SportMenu>
        get() = subList.let { list ->
            when (list) {
                is List<*> -> {
                    // Items that fail conversion or are neither SportMenu nor Map are dropped. The
                    // result can be shorter than subList, so positions may not line up with the
                    // raw list.
                    list.mapNotNull { item ->
                        when (item) {
                            is SportMenu -> item
                            is Map<*, *> -> {
                                // Any exception while building one item drops only that item,
                                // never the whole list.
                                try {
                                    // The cast is unchecked and does not verify key types. Lookups
                                    // then go by String key, and non-String keys are never
                                    // matched.
                                    val map = item as Map<String, Any>
                                    SportMenu(
                                        count = getInt(map, "count"),
                                        field1 = getString(map, "field1"),
                                        field2 = getString(map, "field2"),
                                        field3 = getString(map, "field3"),
                                        field4 = getString(map, "field4"),
                                        menuId = getIntAsString(map, "menuId"),
                                        chinaBetting = getInt(map, "chinaBetting").takeIf { it != 0 },
                                        containLive = getBoolean(map, "containLive"),
                                        dayOfWeek = getString(map, "dayOfWeek"),
                                        menuType = getInt(map, "menuType").takeIf { it != 0 },
                                        name = getString(map, "name"),
                                        grade = getInt(map, "grade").takeIf { it != 0 },
                                        menuName = getString(map, "menuName"),
                                        parentId = getIntAsString(map, "parentId").takeIf { it.isNotEmpty() },
                                        subList = null,
                                        topMenuList = null
                                    )
                                } catch (e: Exception) {
                                    null
                                }
                            }
                            else -> null
                        }
                    }
                }
                else -> emptyList()
            }
        }

    /**
     * Get topMenuList as List<Any> (List from Gson)
     */
    val topMenuListAsList: List<Any>
        get() = when (val list = topMenuList) {
            is List<*> -> list.map { it as Any }
            else -> emptyList()
        }

    /**
     * Get topMenuList as List<FilterDateMenu>
     * Handles both FilterDateMenu objects and Map deserialized from Gson
     */
    @Suppress("UNCHECKED_CAST")
    val topMenuListAsFilterDateMenu: List<FilterDateMenu>
        get() = topMenuList.let { list ->
            when (list) {
                is List<*> -> {
                    list.mapNotNull { item ->
                        when (item) {
                            is FilterDateMenu -> item
                            is Map<*, *> -> {
                                try {
                                    val map = item as Map<String, Any>
                                    FilterDateMenu(
                                        chinaBetting = map["chinaBetting"],
                                        containLive = getBoolean(map, "containLive").takeIf { it },
                                        count = getInt(map, "count").takeIf { it != 0 },
                                        dayOfWeek = getString(map, "dayOfWeek"),
                                        field1 = getString(map, "field1"),
                                        field2 = getString(map, "field2"),
                                        field3 = getString(map, "field3"),
                                        grade = map["grade"],
                                        menuId = getIntAsString(map, "menuId").takeIf { it.isNotEmpty() },
                                        menuName = getString(map, "menuName"),
                                        menuType = getInt(map, "menuType").takeIf { it != 0 },
                                        parentId = map["parentId"],
                                        subList = getList(map, "subList").takeIf { it.isNotEmpty() },
                                        topMenuList = getList(map, "topMenuList").takeIf { it.isNotEmpty() }
                                    )
                                } catch (e: Exception) {
                                    null
                                }
                            }
                            else -> null
                        }
                    }
                }
                else -> emptyList()
            }
        }

    /**
     * Check if topMenuList exists and is not empty
     */
    fun hasTopMenuList(): Boolean {
        // Only a non-empty List counts, matching hasSubList.
        return topMenuList.let { list ->
            when (list) {
                is List<*> -> list.isNotEmpty()
                else -> false
            }
        }
    }

    /**
     * Helper to extract String from a deserialized map
     */
    fun getString(map: Map<String, Any>, key: String): String? {
        return map[key] as? String
    }

    /**
     * Helper to extract String from a deserialized map with a number fallback
     */
    fun getIntAsString(map: Map<String, Any>, key: String): String {
        // Unlike getNumberAsString, a fraction is cut off rather than kept, so 12.7 gives "12". A
        // missing key or one of another type gives "", never null.
        return when (val v = map[key]) {
            is String -> v
            is Number -> v.toLong().toString()
            else -> ""
        }
    }

    /**
     * Helper to extract Int from a deserialized map with String fallback
     * Gson may deserialize numbers as doubles or as strings, handle both
     */
    fun getInt(map: Map<String, Any>, key: String): Int {
        // "3000.0" fails toIntOrNull and yields 0, while the Double 3000.0 yields 3000. Fractions
        // are truncated, so 2.9 gives 2.
        return when (val v = map[key]) {
            is Number -> v.toInt()
            is String -> v.toIntOrNull() ?: 0
            else -> 0
        }
    }

    /**
     * Helper to extract a number or String as String from a deserialized map
     * Whole numbers are written without a decimal part
     */
    fun getNumberAsString(map: Map<String, Any>, key: String): String {
        return when (val v = map[key]) {
            is String -> v
            is Number -> {
                // This gives the same result as asString for numbers: 5.0 gives "5" and 5.25 gives
                // "5.25".
                java.lang.StringBuilder().apply {
                    if (v.toDouble() == v.toLong().toDouble()) {
                        append(v.toLong())
                    } else {
                        append(v)
                    }
                }.toString()
            }
            else -> ""
        }
    }

    /**
     * Helper to extract Boolean from a deserialized map with String fallback
     * Gson may deserialize booleans as booleans or as strings, handle both
     */
    fun getBoolean(map: Map<String, Any>, key: String): Boolean {
        // Same rules as asBoolean: "1" is false, and any Number that truncates to non-zero is
        // true.
        return when (val v = map[key]) {
            is Boolean -> v
            is String -> v.toBoolean()
            is Number -> v.toInt() != 0
            else -> false
        }
    }

    /**
     * Helper to extract List from a deserialized map
     */
    fun getList(map: Map<String, Any>, key: String): List<Any> {
        return when (val v = map[key]) {
            is List<*> -> v.map { it as Any }
            else -> emptyList()
        }
    }

    /**
     * createVR stores SportMenu objects directly in subList, and subListAsSportMenu passes these
     * through unchanged. menuType 900 makes isVR true, and the Int values read back through asInt
     * and asString without conversion loss.
     */
    companion object {
        /**
         * Create VR Sports menu (menuType = 900)
         */
        fun createVR(sportMenuItems: List<SportMenu>) = SportCategoryResponse(
            containLive = false,
            count = 0,
            grade = 1,
            menuId = "407",
            menuName = "VR",
            menuType = 900,
            subList = sportMenuItems
        )
    }

}
