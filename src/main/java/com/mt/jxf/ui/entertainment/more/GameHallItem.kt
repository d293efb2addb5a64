package com.mt.jxf.ui.entertainment.more

/**
 * 展开列表项
 */
sealed class GameHallItem {
    // 分组头
    data class CategoryHeader(
        val groupName: String,
        val groupCode: String,
        val groupIndex: Int
    ) : GameHallItem()

    // 捕鱼分组
    data class FishModuleGroup(
        val platforms: List<GamePlatform>, // 捕鱼相关平台
        val groupName: String = "捕鱼",
        val groupCode: String,
        val groupIndex: Int
    ) : GameHallItem()

    // 体育分组
    data class SportModuleGroup(
        val platforms: List<GamePlatform>, // 体育相关平台
        val groupName: String = "体育",
        val groupCode: String,
        val groupIndex: Int
    ) : GameHallItem()

    // 其他分组
    data class GamePlatform(
        val gameName: String,
        val gameCode: String,
        val bgImgOne: String?,
        val transferCode: String?,
        val groupName: String,
        val groupCode: String,
        val groupIndex: Int,
        val onlineCount: Int = (5000..8000).random() // 在线人数范围
    ) : GameHallItem()

    // IM体育平台
    data class ImSportPlatform(
        val gameName: String,
        val gameCode: String,
        val bgImgOne: String?,
        val transferCode: String?,
        val groupName: String = "体育",
        val groupCode: String,
        val groupIndex: Int,
        val onlineCount: Int = (8000..12000).random() // IM体育在线人数范围
    ) : GameHallItem()
}
