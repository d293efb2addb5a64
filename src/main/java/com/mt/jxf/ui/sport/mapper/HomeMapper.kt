/*
 * Turns server and version data into what the sport home screen shows: version records become
 * update models, marquee announcements become a title list, and sport platform groups become tab
 * entries with default and selected images. getGamePlatforms picks one group by index, keeps its
 * sport entries, fills missing tab images through resolvePlatformTabStyle and puts two built-in
 * platforms first. getGlobalIndex maps a position inside a group to a position in one flat list
 * that holds an extra row per group. The object keeps no state.
 */
package com.mt.jxf.ui.sport.mapper

import android.text.TextUtils
import com.norvonor.runtime.components.network.data.uimodel.HomePageUiModel
import com.norvonor.runtime.components.network.data.uimodel.HomePageUiModel.SportsPlatformUiModel
import com.norvonor.runtime.components.network.data.uimodel.HomePageUiModel.SportsPlatformUiModel.SportsPlatform.GamePlatformData
import com.mt.jxf.R
import com.mt.jxf.data.model.accountcenter.home.entity.HomeMarqueeAnnouncementEntity
import com.mt.jxf.data.model.app.entity.VersionInfo
import com.mt.jxf.ui.utils.UiUtils

object HomeMapper {
    /**
     * 根据各分组的平台数量，计算分组内条目在整体列表中的索引。
     */
    @JvmStatic
    fun getGlobalIndex(
        perGroupGamePlatformCounts: List<Int>,
        groupIndex: Int,
        groupItemIndex: Int,
        title: Boolean
    ): Int {
        // Group 0 needs no offset, so its item index is returned unchanged, whatever the title
        // flag is.
        if (groupIndex == 0) return groupItemIndex

        val prefixSum = (0 until groupIndex).sumOf {
            perGroupGamePlatformCounts[it]
        }

        // Adding groupIndex counts one extra row for each earlier group. Example: counts [3, 2,
        // 4], group 2, item 1 gives prefixSum 5, base 7 and result 8, while title true gives 6. A
        // groupIndex past the list size throws.
        val baseIndex = prefixSum + groupIndex

        return if (title) baseIndex - 1 else baseIndex + groupItemIndex
    }


    @JvmStatic
    fun toVersionModel(versionInfo: VersionInfo?): VersionModel? {
        versionInfo ?: return null
        return VersionModel().apply {
            isAndroid = TextUtils.equals(versionInfo.plat, "android")
            title = versionInfo.title
            updateContent = versionInfo.upgradeContext
            versionName = versionInfo.version
            // isForce is true only when the force field matches the letter_y string resource text.
            isForce = TextUtils.equals(UiUtils.getStringById(R.string.letter_y), versionInfo.force)
            downloadUrl = versionInfo.downloadUrl
        }
    }


    /**
     * 从公告列表中提取标题
     */
    @JvmStatic
    fun extractTitles(announcementList: List<HomeMarqueeAnnouncementEntity>?): List<String> {
        // A null or empty list yields emptyList(), and a null title becomes an empty string, so
        // each announcement keeps one entry.
        return announcementList?.takeIf { it.isNotEmpty() }?.mapTo(mutableListOf()) { item ->
            item.title.orEmpty()
        } ?: emptyList()
    }

    /**
     * 为单个平台设置Tab样式图片
     */
    fun resolvePlatformTabStyle(
        platformData: GamePlatformData,
    ): GamePlatformData {
        // 如果已有自定义样式，直接返回
        if (!platformData.bgImgOne.isNullOrEmpty() && !platformData.bgImgTwo.isNullOrEmpty()) {
            return platformData
        }
        // Matching ignores case through uppercase(). A null or unknown gameCode sets both images
        // to null, replacing one that was already set.
        val (defaultImg, selectedImg) = when (platformData.gameCode?.uppercase()) {
            "NEWSB" -> "sport_tab_top_sb_default" to "sport_tab_top_sb_select"
            "NEWIM" -> "sport_tab_top_im_default" to "sport_tab_top_im_select"
            "FB" -> "sport_tab_top_fb_default" to "sport_tab_top_fb_select"
            else -> null to null
        }
        // copy leaves the input untouched and returns a new object with only the two image fields
        // changed.
        return platformData.copy(bgImgOne = defaultImg, bgImgTwo = selectedImg)
    }

    /**
     * 生成默认平台列表
     */
    fun getDefaultGamePlatforms(): List<GamePlatformData> {
        // A new list with the two fixed native entries, codes FB and OB, is built on each call.
        return listOf(
            GamePlatformData(
                groupCode = "sport",
                groupName = "体育",
                app = null,
                bgImg = "jxf_bg.png",
                index = null,
                gameCode = "FB",
                isChessInline = false,
                gameName = "星辰竞技",
                isSlotInline = false,
                transferCode = "FB",
                isNativeSport = true,
                bgImgOne = "sport_tab_top_jxf_default",
                bgImgTwo = "sport_tab_top_jxf_select"
            ),
            GamePlatformData(
                groupCode = "sport",
                groupName = "体育",
                app = null,
                bgImg = "panda_bg.png",
                index = null,
                gameCode = "OB",
                isChessInline = false,
                gameName = "熊猫体育",
                isSlotInline = false,
                transferCode = "OB",
                isNativeSport = true,
                bgImgOne = "sport_tab_top_ob_default",
                bgImgTwo = "sport_tab_top_ob_select"
            )
        )
    }

    /**
     * 获取[index]对应的平台列表，将原生的FB和OB插入到列表首位，并为所有平台设置样式
     */
    fun getGamePlatforms(
        index: Int,
        uiModel: SportsPlatformUiModel?
    ): List<GamePlatformData> {
        // 获取当前索引对应的平台列表
        val currentPlatformList = uiModel?.sportsPlatforms?.getOrNull(index)?.objectData.orEmpty()

        // 筛选出体育平台
        val sportPlatforms = currentPlatformList.filter {
            // A null model or an index outside sportsPlatforms leaves the list empty, so only the
            // defaults are returned. The group code is compared ignoring case.
            it.groupCode.equals("sport", true)
        }

        // 为每个平台设置样式
        val styledPlatforms = sportPlatforms.map {
            // Each entry is styled and none is dropped or checked against the default codes, so a
            // server entry with code FB still follows the built-in one.
            resolvePlatformTabStyle(it)
        }

        // 返回新的平台列表，将默认平台插入到列表首位
        return getDefaultGamePlatforms() + styledPlatforms
    }


    /**
     * 将版本信息对象转换为UI模型对象。
     *
     * @param versionInfo 版本信息对象，可为null。
     * @return 转换后的UpdateAppVersionUiModel对象，如果输入为null或必填字段为空则返回null。
     */
    fun toUpdateAppVersionUiModel(versionInfo: VersionInfo?): HomePageUiModel.UpdateAppVersionUiModel? {
        // 如果输入为null，则直接返回null。
        versionInfo ?: return null

        // 取出需要校验的字段。
        val (title, content, versionName, downloadUrl, rawForceUpdate) = listOf(
            versionInfo.title,
            versionInfo.upgradeContext,
            versionInfo.version,
            versionInfo.downloadUrl,
            versionInfo.force
        )

        // 检查所有字段是否均非null、非空白。
        return if (!title.isNullOrBlank()
            && !content.isNullOrBlank()
            && !versionName.isNullOrBlank()
            && !downloadUrl.isNullOrBlank()
        ) {
            // 如果所有字段均有效，则创建并返回UpdateAppVersionUiModel对象。
            HomePageUiModel.UpdateAppVersionUiModel(
                title,
                content,
                versionName,
                TextUtils.equals(UiUtils.getStringById(R.string.letter_y), rawForceUpdate),
                downloadUrl,
            )
        } else {
            // 如果任一字段无效，则返回null。
            null
        }
    }
}
