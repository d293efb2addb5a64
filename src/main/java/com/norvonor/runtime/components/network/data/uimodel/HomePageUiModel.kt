/*
 * Holds the home screen's state as one Parcelable tree: a top-level data class whose 16
 * constructor properties are nullable or defaulted sections, each built from nested @Parcelize
 * classes so the whole model can be written to a Parcel. Most sections are var, so callers can set
 * or replace them after construction rather than rebuilding the model. The flag fromNetwork,
 * together with the banner and web game platform sections, decides isInitialDataLoadSuccessful. A
 * few nested classes add derived helpers: banner route extraction, chess and slot classification,
 * and a login flag.
 */
package com.norvonor.runtime.components.network.data.uimodel

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import com.norvonor.runtime.components.network.data.request.HomePageApis
import com.norvonor.runtime.components.network.data.response.QYMessageCenterResponse
import kotlinx.parcelize.Parcelize

/**
 * Every property has a default, so HomePageUiModel() is a valid empty state. Only constructor
 * properties are parcelled and used by equals, hashCode and copy. Assigning to a var after the
 * model is stored in a hashed collection changes its hashCode.
 */
@Parcelize
data class HomePageUiModel(
    var hasRedEnvelopeBonus: Boolean = false,
    var updateAppVersionUiModel: UpdateAppVersionUiModel? = null,
    var popUpAdsUiModel: PopUpAdsUiModel? = null,
    var bannerUiModel: BannerUiModel? = null,
    var webGamePlatformUiModel: GamePlatformUiModel? = null,
    var webGameLaunchUiModel: WebGameLaunchUiModel? = null,
    var webGameFavoritesUiModel: WebGameFavoritesUiModel? = null,
    var userActivityBenefitsUiModel: UserActivityBenefitsUiModel? = null,
    var userInfoUiModel: UserInfoUiModel? = null,
    var textMarquee: List<String>? = null,
    var mainAccountWallet: String? = null,
    var centerWallet: String? = null,
    var messageCenter: QYMessageCenterResponse? = null,
    var maintenanceUiModel: MaintenanceUiModel? = null,
    var platformUiModel: SportsPlatformUiModel? = null,
    var fromNetwork: Boolean = true,
) : Parcelable {

    /**
     * This is a getter with no backing field, so it is recomputed on each read and never
     * parcelled. Other sections may still be null when it is true. For example, a default instance
     * has fromNetwork true but bannerUiModel null, so the result is false.
     */
    val isInitialDataLoadSuccessful: Boolean
        get() = fromNetwork && bannerUiModel != null && webGamePlatformUiModel != null

    /**
     * The home banner: its items in display order.
     */
    @Parcelize
    data class BannerUiModel(
        val items: List<Item>,
    ) : Parcelable {

        /**
         * actionUrl holds only in-app routes ("APP://..."); linkUrl is the web link.
         */
        @Parcelize
        data class Item(
            val imageUrl: String,
            val linkUrl: String,
            val openType: String,
            val actionUrl: String?,
            val pictureUrlDay: String?,
        ) : Parcelable {
            /** The in-app route this item opens, or null. */
            val routerPath: String?
                get() = actionUrl?.takeIf { it.startsWith(APP_SCHEME) }

            fun hasAppRouterPath(): Boolean = !routerPath.isNullOrEmpty()

            private companion object {
                // The scheme is matched exactly and is not stripped from routerPath.
                const val APP_SCHEME = "APP://"
            }
        }
    }

    /**
     * The two platform-wide flags are separate from each GameInfo's own isUnderMaintenance.
     * Readers must check both levels.
     */
    @Parcelize
    data class GamePlatformUiModel(
            val isOBMaintained: Boolean,
            val isFBMaintained: Boolean,
            val gameCategories: List<GameCategory>
    ) : Parcelable {

        /**
         * type is an Int key for the category and is not validated here. gameInfoList may be
         * empty.
         */
        @Parcelize
        data class GameCategory(
            val type: Int,
            val gameInfoList: List<GameInfo>
        ) : Parcelable {

            /**
             * hasFavorited is the only var in this class, so it can be toggled in place. Doing so
             * changes equals and hashCode for an existing instance. launchMethod, description and
             * slotAndChessGameRequestInfo default to null.
             */
            @Parcelize
            data class GameInfo(
                val groupType: String,
                val id: String,
                val userAutoTransferCode: String,
                val spokesmanPicUrl: String,
                val platformIconUrl: String,
                val platformName: String,
                val platformEnglishName: String,
                val isUnderMaintenance: Boolean,
                val isRestrictUserPlayGame: Boolean,
                val showRecommendedMark: Boolean,
                val launchMethod: String? = null,
                val description: String? = null,
                var hasFavorited: Boolean,
                val slotAndChessGameRequestInfo: SlotAndChessGameRequestInfo? = null
            ) : Parcelable {
                @Parcelize
                data class SlotAndChessGameRequestInfo(
                    val request: HomePageApis.WebMiniGameLaunchRequest,
                ) : Parcelable


                /**
                 * Either check alone is enough. The name check is a substring match on the literal
                 * text, and groupType must equal "chess" exactly. A game can satisfy both isChess
                 * and isSlot.
                 */
                fun isChess() = platformName.contains("棋牌") || groupType == "chess"
                fun isSlot() = platformName.contains("老虎机") || groupType == "slot"
            }
        }

    }

    /**
     * Fields come in three parallel groups (ob, fb, nfb), each with a user switch, a maintenance
     * flag and two optional messages. Only the fb and nfb maintenance flags are var.
     */
    @StabilityInferred(parameters = 0)
    @Parcelize
    data class MaintenanceUiModel(
        val obUserGameSwitch: Boolean,
        val fbUserGameSwitch: Boolean,
        val nfbUserGameSwitch: Boolean,
        val obIsUnderMaintenance: Boolean,
        var fbIsUnderMaintenance: Boolean,
        var nfbIsUnderMaintenance: Boolean,
        val obUserGameSwitchMsg: String?,
        val fbUserGameSwitchMsg: String?,
        val nfbUserGameSwitchMsg: String?,
        val obUnderMaintenanceMessage: String?,
        val fbUnderMaintenanceMessage: String?,
        val nfbUnderMaintenanceMessage: String?
    ) : Parcelable

    /**
     * isDeposit and isLogin are kept as raw Ints. Only isLogin has a Boolean helper.
     */
    @StabilityInferred(parameters = 0)
    @Parcelize
    data class NewUserBenefitsUiModel(
        val icon: String,
        val isDeposit: Int,
        val isLogin: Int,
        val url: String,
        val opentype: String
    ) : Parcelable {
        /**
         * Only exactly 1 counts; 0, 2 or -1 all give false.
         */
        val isLoggedIn: Boolean
            get() = isLogin == 1
    }

    /**
     * Amount and day counts stay Strings and are not parsed here. h5Url is mutable, while pcUrl is
     * not.
     */
    @Parcelize
    data class NewUserCouponUiModel (
        val isNewUser               : Boolean,
        val receiveAmount           : String,
        val receiveRemark           : String,
        val daysSinceRegistration   : String,
        var h5Url                    : String,
        val pcUrl                   : String
    ):Parcelable

    /**
     * imageList may be null or empty, and callers must handle both. Images carry their actionUrl
     * raw, with no scheme check like BannerUiModel.Item.
     */
    @Parcelize
    data class PopUpAdsUiModel (
        val imageList: List<Image>?
    ):Parcelable {

        @Parcelize
        data class Image (
            val imageUrl: String,
            val actionUrl: String?,
        ) : Parcelable
    }

    /**
     * Item stores routerPath as its own nullable field, unlike BannerUiModel.Item, which derives
     * it from actionUrl.
     */
    @Parcelize
    data class SponsoredActivitiesUiModel (
        val id       : Int,
        val title    : String,
        val imageUrl : String,
        val webViewUrl: String
    ): Parcelable{

        /**
         * actionUrl and actionType are non-null here, unlike the nullable actionUrl in the banner
         * and pop-up image models.
         */
        @Parcelize
        data class Item(
            val imageUrl            : String,
            val actionUrl           : String,
            val actionType          : String,
            val routerPath          : String?
        ): Parcelable
    }

    /**
     * 体育和平台数据
     */
    @Parcelize
    data class SportsPlatformUiModel(
        @SerializedName("sports_platform") val sportsPlatforms: List<SportsPlatform>,
    ) : Parcelable {

        @Parcelize
        data class SportsPlatform(
            val natived: Boolean?,
            @SerializedName("game_code")
            val gameCode: String?,
            @SerializedName("platform_code")
            val platformCode: String?,
            @SerializedName("tab_name")
            val tabName: String?,
            @SerializedName("data_group_sort")
            val dataGroupSort: Boolean?,
            val nativeSportImgs: Map<Int, IconData>?,
            val objectData: List<GamePlatformData>?
        ) : Parcelable {

            /**
             * 游戏平台数据
             * @param groupCode String?
             * @param groupName String?
             * @param app String?
             * @param bgImg String?
             * @param index String?
             * @param gameCode String?
             * @param isChessInline Boolean?
             * @param gameName String?
             * @param isSlotInline Boolean?
             * @param transferCode String?
             * @param isNativeSport Boolean 是否原生体育
             */
            @Parcelize
            data class GamePlatformData(
                val groupCode: String?,
                val groupName: String?,
                val app: String?,
                val bgImg: String?,
                val index: String?,
                val gameCode: String?,
                val isChessInline: Boolean?,
                val gameName: String?,
                val isSlotInline: Boolean?,
                val transferCode: String?,
                val isNativeSport: Boolean = false,
                val bgImgOne: String? = null,
                val bgImgTwo: String? = null
            ) : Parcelable

            /**
             * All four fields are nullable, so any icon may be absent.
             */
            @Parcelize
            data class IconData(
                val homeIcon: String?,
                val name: String?,
                val selectedIcon: String?,
                val unselectedIcon: String?
            ) : Parcelable
        }
    }

    /**
     * version is a plain String; nothing here compares it with the installed version. forcedUpdate
     * is the only switch between optional and mandatory update.
     */
    @Parcelize
    data class UpdateAppVersionUiModel(
        val title: String,
        val content: String,
        val version: String,
        val forcedUpdate: Boolean,
        val downloadUrl: String,
    ) : Parcelable

    /**
     * Both parts default to null and are var, so either benefit can be set alone.
     */
    @Parcelize
    data class UserActivityBenefitsUiModel(
        var newUserBenefitsUiModel: NewUserBenefitsUiModel? = null,
        var newUserCouponUiModel: NewUserCouponUiModel? = null,
    ) : Parcelable

    /**
     * Balances are Strings and are not parsed here. paymentPassword and headPicture have defaults,
     * but cryptocurrency, bankList and sms must be passed explicitly even when null.
     */
    @Parcelize
    data class UserInfoUiModel(
        val loginName: String,
        val verifiedName: String,
        val nickName: String,
        val mainAccountBalance: String,
        val totalBalance: String,
        val vipLevel: String,
        val vipTitle: String,
        val cellphone: String,
        val email: String,
        val birthday: String,
        val lastLoginTime: String,
        val lastLoginIP: String,
        val paymentPassword: String? = null,
        val identityCard: String,
        val avatarUploadUrl: String,
        val cryptocurrency: Cryptocurrency?,
        val bankList: List<Bank>?,
        val sms: Sms?,
        val headPicture: String? = null,
    ) : Parcelable {

        /**
         * Every field has a default, so Bank() is valid. statusFlag defaults to 0.
         */
        @Parcelize
        data class Bank(
            val id: String? = null,
            val bankAccountNumber: String? = null,
            val bankName: String? = null,
            val bankAddress: String? = null,
            val addedTime: String? = null,
            val accountHolderName: String? = null,
            val bankIconUrl: String? = null,
            val themeColor: String? = null,
            val backgroundImageUrl: String? = null,
            val securityPromptImageUrl: String? = null,
            val securityPromptUrl: String? = null,
            val alipayQrCodeUrl: String? = null,
            val statusFlag: Int = 0
        ) : Parcelable

        /**
         * Each status is an Int var defaulting to 0, so a default instance reports 0 for every
         * channel.
         */
        @Parcelize
        data class Cryptocurrency(
            var cryptoAccountStatus: Int = 0,
            var bankCardAccountStatus: Int = 0,
            var alipayAccountStatus: Int = 0,
            var usdtTrc20Status: Int = 0,
            var usdtErc20Status: Int = 0,
            var ebPayStatus: Int = 0,
            var toPayStatus: Int = 0,
            var ubitAccountStatus: Int = 0,
            var okPayStatus: Int = 0,
            var ubitTrc20Status: Int = 0,
            var ubitErc20Status: Int = 0,
            var cryptoWithdrawalSmsCodeSwitch: Int = 0
        ) : Parcelable

        /**
         * These switches are nullable Strings, not Booleans, and no helper interprets their
         * values.
         */
        @Parcelize
        data class Sms(
            val changePasswordEnabled: String? = null,
            val withdrawalApplicationEnabled: String? = null,
            val depositExecutionEnabled: String? = null,
            val selfPromotionEnabled: String? = null
        ) : Parcelable {

        }
    }

    /**
     * This reuses GameInfo, so favorites carry the same mutable hasFavorited flag. Both fields
     * default to null.
     */
    @Parcelize
    data class WebGameFavoritesUiModel(
        val webGameFavoritesAction: Int? = null,
        val webGameFavorites: List<GamePlatformUiModel.GameCategory.GameInfo>? = null
    ) : Parcelable

    /**
     * All three fields are non-null, so a launch result must provide a method, URL and platform
     * name.
     */
    @Parcelize
    data class WebGameLaunchUiModel(
        val launchMethod: String,
        val gameLaunchUrl: String,
        val platformName: String
    ) : Parcelable
}
