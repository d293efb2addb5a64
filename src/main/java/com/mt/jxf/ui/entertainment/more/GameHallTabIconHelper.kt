package com.mt.jxf.ui.entertainment.more

import com.mt.jxf.R

/**
 * 游戏大厅Tab图标映射工具类
 * 统一管理Tab图标的映射逻辑
 */
object GameHallTabIconHelper {
    /**
     * 根据游戏组名称和选中状态获取对应的Tab图标资源ID
     * @param groupName 游戏组名称
     * @param isSelected 是否选中
     * @return 图标资源ID，如果未匹配则返回默认的体育图标
     */
    fun getTabIcon(groupName: String, isSelected: Boolean): Int {
        // Names must match exactly. Any other name returns the sport icon for the given
        // isSelected state.
        return when (groupName) {
            "体育" -> if (isSelected) R.mipmap.icon_more_sport_select else R.mipmap.icon_more_sport_default
            "彩票" -> if (isSelected) R.mipmap.icon_more_cp_select else R.mipmap.icon_more_cp_default
            "电竞" -> if (isSelected) R.mipmap.icon_more_dj_select else R.mipmap.icon_more_dj_default
            "捕鱼" -> if (isSelected) R.mipmap.icon_more_buyu_select else R.mipmap.icon_more_buyu_default
            else -> if (isSelected) R.mipmap.icon_more_sport_select else R.mipmap.icon_more_sport_default
        }
    }
}
