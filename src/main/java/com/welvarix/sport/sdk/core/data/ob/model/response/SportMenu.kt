/*
 * Serializable sports menu entry that nests SubMenuSport children and FilterDate entries, and
 * derives sportId and sportName from field1 and menuName each time they are read.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

data class SportMenu(
    val count: Int,
    val field1: String?,
    val field2: String?,
    val field3: String?,
    val field4: String?,
    val menuId: String,
    val chinaBetting: Int?,
    val containLive: Boolean,
    val dayOfWeek: String?,
    val menuType: Int?,
    val name: String?,
    val grade: Int?,
    val menuName: String?,
    val parentId: String?,
    val subList: List<SubMenuSport>?,
    val topMenuList: List<FilterDate>?
) : Serializable {
    // field1 holds the sport id; the "收藏" (favourites) menu has none and maps to -1
    val sportId:Int
        get() {
            return if (field1.isNullOrBlank()) {
                if (menuName == "收藏") {
                    -1
                }else{
                    // A blank field1 under any other menu name yields 0.
                    0
                }
            }else{
                // A non-numeric field1 makes toInt throw NumberFormatException.
                field1.toInt()
            }

        }
    val sportName:String
        get() {
            // A null menuName becomes an empty string.
            return  menuName ?: ""
        }
}
