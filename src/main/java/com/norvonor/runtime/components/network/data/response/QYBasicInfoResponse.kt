/*
 * Describes the home-screen basic info payload that Gson reads from JSON and that Android passes
 * between components as a Parcelable. Properties with @SerializedName take their JSON key from the
 * annotation, and the rest take it from the property name, so renaming an unannotated property
 * changes the key it expects. Each nested type is also @Parcelize so the parent can write it into
 * a parcel.
 */
package com.norvonor.runtime.components.network.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Game platforms and their titles come as two separate string-keyed maps, and nothing here ties
 * their keys together. Only redEnvelopeSwitch and mainPageTabs have default values.
 */
@Parcelize
data class QYBasicInfoResponse(
    @SerializedName("opoMgtMap")
    val popAnnouncement: PopAnnouncement?, // 弹窗公告
    val announcementList: List<Announcement>?, // 公告内容
    @SerializedName("indexInfo")
    val gamePlatformMap: Map<String, List<GamePlatform>>?, // 游戏平台
    @SerializedName("tagTitleMap")
    val gamePlatformTitles: Map<String, List<String>>?, // 游戏平台标题
    @SerializedName("indexSpecialTopicList")
    val bannerList: List<Banner>?, // Banner
    val versionInfo: VersionInfo?, // 版本信息
    /**
     * 红包开关，false = 关闭， true = 开启
     */
    val redEnvelopeSwitch: Boolean = false,
    /**
     * 主页面下面tab
     */
    val mainPageTabs:List<PlatformEntity>? = null
) : Parcelable {
    /**
     * Every field is declared non-null, and createtime stays a raw string with no time parsing.
     */
    @Parcelize
    data class Announcement(
        val id: Int,
        val type: String,
        val content: String,
        val createtime: String,
        val title: String
    ) : Parcelable

    /**
     * Both actionUrl and url hold a jump address, and this type does not choose between them.
     */
    @Parcelize
    data class Banner(
        val pictureUrl: String?, // 图片
        val openType: String?, // 打开方式
        val actionUrl: String?, // 跳转地址
        val url: String?, // 跳转地址
        val pictureUrlDay: String?
    ) : Parcelable

    /**
     * The JSON keys characterIcon, gameIcon and gameName map to differently named properties, and
     * SportsEventNum starts with a capital letter, so these annotations must stay through any
     * rename. The fields index and sportsEventNum arrive as strings, not numbers.
     */
    @Parcelize
    data class GamePlatform(
        val bgImg: String?,
        val isCollect: Boolean? = false,
        val isRecommend: Boolean? = false,
        @SerializedName("characterIcon")
        val spokesperManPicUrl: String?,
        @SerializedName("gameIcon")
        val platformIconUrl: String?,
        val gameCode: String?, // 游戏code
        @SerializedName("gameName")
        val title: String?,
        val subTitle: String?,
        val index: String?,
        val isChessInline: Boolean?,
        val isSlotInline: Boolean?,
        @SerializedName("SportsEventNum")
        val sportsEventNum: String?,
        val transferCode: String?,
        val gameMaintainSwitch: Boolean?,
        val userGameSwitch: Boolean?
    ) : Parcelable {

    }

    /**
     * Two image lists are kept: middleList for the general popup and middleListLogin for the list
     * shown after login.
     */
    @Parcelize
    data class PopAnnouncement(
        val bottomTitle: String?,
        val topTitle: String?,
        @SerializedName("middleList")
        val imageInfoList: List<ImageInfo>?, // 列表
        @SerializedName("middleListLogin")
        val imageInfoListLoggedIn: List<ImageInfo>? // 登录后列表
    ) : Parcelable {
        /**
         * serialNum is a nullable Int, so a missing number arrives as null rather than zero.
         */
        @Parcelize
        data class ImageInfo(
            val title: String?,
            val details: String?,
            val serialNum: Int?,
            val imgUrl: String?,
            val jumpUrl: String?
        ) : Parcelable
    }

    /**
     * Reads the same two JSON keys as PopAnnouncement but keeps only the image and jump URLs for
     * each item.
     */
    @Parcelize
    data class PopImageAnnouncement(
        @SerializedName("middleList")
        val imageInfoList: List<ImageInfo>?, // 列表
        @SerializedName("middleListLogin")
        val imageInfoListLoggedIn: List<ImageInfo>? // 登录后列表
    ) : Parcelable {
        /**
         * A separate type from PopAnnouncement.ImageInfo despite sharing its name, so the two are
         * not interchangeable.
         */
        @Parcelize
        data class ImageInfo(
            val imgUrl: String?,
            val jumpUrl: String?
        ) : Parcelable
    }

    /**
     * The keys here are snake_case, and force is a String rather than a Boolean, so any check on
     * it compares text.
     */
    @Parcelize
    data class VersionInfo(
        val plat: String,
        val title: String,
        val version: String,
        @SerializedName("upgrade_context")
        val upgradeContext: String,
        @SerializedName("download_url")
        val downloadUrl: String,
        @SerializedName("create_time")
        val createTime: String?, // 创建时间
        @SerializedName("create_time_String")
        val createTimeString: String?, // 时间字符串
        val force: String, // 是否强更
        val webSite: String?

    ) : Parcelable

    /**
     * Unlike the other types, most fields here are var and can change after parsing. Gson turns
     * the string keys of native_sport_imgs into Int, so a non-numeric key fails the parse.
     */
    @Parcelize
    data class PlatformEntity(
        var natived: Boolean = false,
        @SerializedName("game_code")  var gameCode: String? = null,
        @SerializedName("platform_code") var platformCode: String? = null,
        @SerializedName("tab_name")  var tabName:String? =null,
        @SerializedName("data_group_sort")  var dataGroupSort: Boolean = false,
        @SerializedName("native_sport_imgs")  val nativeSportImgs:Map<Int,IconData>?,
        @SerializedName("object_data")  val objectData: List<HomeGamePlatformEntity>?
    ):Parcelable{
        /**
         * Only group_code and group_name use snake_case keys, and bgImgOne and bgImgTwo are
         * optional with null defaults.
         */
        @Parcelize
        data class HomeGamePlatformEntity(
            @SerializedName("group_code") val groupCode: String?,
            @SerializedName("group_name") val groupName: String?,
            val app: String?,
            val bgImg: String?,
            val index: String?,
            val gameCode: String?,
            val isChessInline: Boolean?,
            val gameName: String?,
            val isSlotInline: Boolean?,
            val transferCode: String?,
            val bgImgOne: String? = null,
            val bgImgTwo: String? = null
        ):Parcelable

        /**
         * Only home_icon is renamed, and the other keys match the property names.
         */
        @Parcelize
        data class IconData(
            @SerializedName("home_icon") val homeIcon: String?,
            val name: String?,
            val selectedIcon: String?,
            val unselectedIcon: String?
        ):Parcelable
    }

}
