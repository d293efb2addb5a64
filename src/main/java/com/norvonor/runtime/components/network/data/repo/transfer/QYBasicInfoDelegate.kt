/*
 * Converts a possibly null basic-info response into the HomePageUiModel the home screen renders. A
 * model tagged with fromNetwork is always built, and a null receiver leaves every other field at
 * its default. Otherwise the fields are filled in this order: the red-envelope flag, marquee
 * titles, an Android update prompt, pop-up ads chosen by login state, banners, seven game
 * categories with two sport switches, and home tab platforms. Login state and the installed
 * version name are read at call time, so the same response can map differently for a logged-in
 * user.
 */
package com.norvonor.runtime.components.network.data.repo.transfer

import com.norvonor.runtime.components.network.data.response.QYBasicInfoResponse
import com.norvonor.runtime.components.network.data.uimodel.HomePageUiModel
import com.blankj.utilcode.util.AppUtils
import com.welvarix.sport.sdk.core.App

fun QYBasicInfoResponse?.transform2HomePageUiModel(fromNetwork: Boolean): HomePageUiModel {
    // The comparison below is plain string inequality, so any mismatch prompts an update, even a
    // lower server version: installed "1.2.0" against server "1.1.0" still builds the prompt.
    val versionName = AppUtils.getAppVersionName()
    return HomePageUiModel(fromNetwork = fromNetwork).apply {
        // With a null receiver this block is skipped entirely, so the model carries only
        // fromNetwork.
        this@transform2HomePageUiModel?.let { basicInfoResponse ->
            hasRedEnvelopeBonus = basicInfoResponse.redEnvelopeSwitch
            /***
             * 文字跑灯
             */
            textMarquee = basicInfoResponse.announcementList?.map {
                // A null announcement list becomes an empty marquee, never null, and titles keep
                // the server's order.
                it.title
            } ?: emptyList()

            // updateAppVersionUiModel is set only when versionInfo exists, targets Android and
            // differs from the installed version. forcedUpdate is true only for an exact "Y", so
            // "y" or "yes" yield an optional update.
            basicInfoResponse.versionInfo
                ?.takeIf {
                    // The platform match ignores case, so "android" and "ANDROID" both pass.
                    it.plat.equals("Android",true)
                }
                ?.takeIf { versionName != it.version }
                ?.let { info ->
                    updateAppVersionUiModel = HomePageUiModel.UpdateAppVersionUiModel(
                        title = info.title,
                        content = info.upgradeContext,
                        version = info.version,
                        forcedUpdate = info.force == "Y",
                        downloadUrl = info.downloadUrl
                    )
                }
            // Logged-in users get imageInfoListLoggedIn and others get imageInfoList. Images with
            // a null or empty imgUrl are dropped. If none remain, or popAnnouncement is null,
            // popUpAdsUiModel is assigned null rather than left untouched.
            popUpAdsUiModel = basicInfoResponse.popAnnouncement?.let { popAnnouncement ->
                (if (App.get().isLoggedIn) popAnnouncement.imageInfoListLoggedIn else popAnnouncement.imageInfoList) // 获取图片数据
                    .orEmpty()
                    .filter { !it.imgUrl.isNullOrEmpty() }
                    .map { image ->
                        HomePageUiModel.PopUpAdsUiModel.Image(
                            imageUrl = image.imgUrl.orEmpty(),
                            actionUrl = image.jumpUrl.orEmpty()
                        )
                    }
                    .takeIf { it.isNotEmpty() }
                    ?.let { HomePageUiModel.PopUpAdsUiModel(it) }
            }
            // Banners with a null or blank pictureUrl are dropped. If none remain, bannerUiModel
            // is not assigned and keeps its default, unlike popUpAdsUiModel above.
            basicInfoResponse.bannerList
                ?.mapNotNull { bannerItem ->
                    bannerItem.pictureUrl
                        ?.takeIf {
                            // isNotBlank also rejects whitespace-only URLs such as "  ", which
                            // isNullOrEmpty in the pop-up filter would accept.
                            it.isNotBlank()
                        }
                        ?.let {
                            HomePageUiModel.BannerUiModel.Item(
                                imageUrl = it,
                                linkUrl = bannerItem.url
                                    .orEmpty(),
                                openType = bannerItem.openType
                                    .orEmpty(),
                                actionUrl = bannerItem.actionUrl
                                    ?.takeIf { str ->
                                        str.startsWith("APP://")
                                    },
                                pictureUrlDay = bannerItem.pictureUrlDay
                                    .orEmpty()
                            )
                        }
                }
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    bannerUiModel = HomePageUiModel.BannerUiModel(it)
                }


            /*
             * 遍历第0组中是否包含有FB和OB
             */
            val gamePlatformMap = basicInfoResponse.gamePlatformMap ?: emptyMap()
            // Only group "0" is searched. The first result, for OB, becomes webSportSwitch and the
            // second, for FB, becomes nativeSportSwitch. A code counts when a matching entry has
            // its maintenance or user-restriction switch set. Example: group "0" holding {gameCode
            // "fb", gameMaintainSwitch true} gives (false, true). A missing group "0" gives
            // (false, false).
            val (webSportSwitch, nativeSportSwitch) = listOf("OB", "FB").map { gameCode ->
                gamePlatformMap["0"]?.any {
                    it.gameCode.equals(gameCode, true)
                            && (it.gameMaintainSwitch == true || it.userGameSwitch == true)
                } ?: false
            }
            /*
             *  生成游戏平台的列表
             */
            webGamePlatformUiModel = HomePageUiModel.GamePlatformUiModel(
                webSportSwitch,
                nativeSportSwitch,
                (0..6).map { groupId ->
                    HomePageUiModel.GamePlatformUiModel.GameCategory(
                        type = groupId,
                        gameInfoList = gamePlatformMap.entries.find {
                            // All seven categories 0 to 6 are always produced, with an empty list
                            // for an absent key; map keys outside "0" to "6" are ignored. Entries
                            // are ordered by index compared as Int, so 10 follows 2, and a null
                            // index sorts first.
                            it.key == groupId.toString()
                        }
                            ?.value
                            .orEmpty()
                            .sortedBy { it.index?.toInt() }
                            .map {
                                // Each nullable Boolean flag is true only when the server sent
                                // true, so a null value reads as false.
                                HomePageUiModel.GamePlatformUiModel.GameCategory.GameInfo(
                                    groupType = groupId.toString(),
                                    id = it.gameCode.orEmpty(),
                                    userAutoTransferCode = it.transferCode.orEmpty(),
                                    spokesmanPicUrl = it.spokesperManPicUrl
                                        .orEmpty(),
                                    platformIconUrl = it.platformIconUrl
                                        .orEmpty(),
                                    platformName = it.title
                                        .orEmpty(),
                                    platformEnglishName = it.subTitle
                                        .orEmpty(),
                                    isUnderMaintenance = it.gameMaintainSwitch == true,
                                    isRestrictUserPlayGame = it.userGameSwitch == true,
                                    showRecommendedMark = it.isRecommend == true,
                                    hasFavorited = it.isCollect == true
                                )
                            }
                    )
                }
            )
            /**
             * 首页标签对应的平台数据
             */
            basicInfoResponse.mainPageTabs?.map {
                // A null mainPageTabs leaves platformUiModel unassigned, while an empty list still
                // assigns a model with no platforms. Tab fields are copied one-to-one, and
                // nativeSportImgs keeps its original keys.
                HomePageUiModel.SportsPlatformUiModel.SportsPlatform(
                    natived = it.natived, gameCode = it.gameCode,
                    platformCode = it.platformCode, tabName = it.tabName,
                    dataGroupSort = it.dataGroupSort,
                    nativeSportImgs = it.nativeSportImgs?.mapValues {
                        HomePageUiModel.SportsPlatformUiModel.SportsPlatform.IconData(
                            homeIcon = it.value.homeIcon,
                            name = it.value.name,
                            selectedIcon = it.value.selectedIcon,
                            unselectedIcon = it.value.unselectedIcon
                        )
                    },
                    objectData = it.objectData?.map { item ->
                        HomePageUiModel.SportsPlatformUiModel.SportsPlatform.GamePlatformData(
                            groupCode = item.groupCode,
                            groupName = item.groupName,
                            app = item.app,
                            bgImg = item.bgImg,
                            index = item.index,
                            gameCode = item.gameCode,
                            isChessInline = item.isChessInline,
                            gameName = item.gameName,
                            isSlotInline = item.isSlotInline,
                            transferCode = item.transferCode,
                            bgImgOne = item.bgImgOne,
                            bgImgTwo = item.bgImgTwo
                        )
                    }
                )
            }?.let { platformUiModel = HomePageUiModel.SportsPlatformUiModel(it) }
        }

    }

}
