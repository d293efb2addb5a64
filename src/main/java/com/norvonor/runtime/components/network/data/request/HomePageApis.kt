/*
 * Builds the parameter objects for home-page network calls. Companion factory methods construct
 * each Parcelable data class, and @JvmStatic lets Java callers use them as static methods. Every
 * class implements IHomePageRequest, so it carries a mutable fetchLocalData flag and returns a
 * fixed file name from getDataStoreFileName, whatever params are passed. Under Gson's default
 * settings, fields marked @Transient are left out of JSON, so each class keeps caller-side details
 * beside the fields that are sent. The classes share no state, and the factories need no call
 * order.
 */
package com.norvonor.runtime.components.network.data.request

import android.os.Parcelable
import com.norvonor.runtime.components.network.data.IHomePageRequest
import com.google.gson.annotations.SerializedName
import com.welvarix.sport.sdk.core.network.entities.request.DataStoreFileNameParams
import kotlinx.parcelize.Parcelize

class HomePageApis {

  companion object {

    /**
     * Wraps the flag in a new favorites-list request; with no argument, fetchLocalData is false.
     */
    @JvmStatic
    fun createWebGameFavoriteRequest(fetchLocalData: Boolean = false): WebGameFavoriteRequest {
      return WebGameFavoriteRequest(fetchLocalData)
    }

    @JvmStatic
    fun createWebGameFavoriteActionRequest(
        addFavoriteAction: Boolean,
        type: String,
        platformId: String? = null,
        webGameId: String? = null,
        platformName: String? = null
    ): WebGameFavoriteRequest.FavoriteAction {
      // Arguments are passed by position, so their order must follow FavoriteAction's constructor:
      // platformId, then platformName, then webGameId as the id field.
      return WebGameFavoriteRequest.FavoriteAction(addFavoriteAction, type, platformId, platformName, webGameId)
    }

    @JvmOverloads @JvmStatic
    fun createNativeSportSwitchRequest(fetchLocalData: Boolean = false)= PlatformMaintenanceStateRequest()

    @JvmOverloads @JvmStatic
    fun createUserInfoRequest(fetchLocalData: Boolean = false) = UserInfoRequest(fetchLocalData)

    @JvmStatic
    fun createUserBalanceRequest() = UserBalanceRequest()

    /**
     * Both flags default to false, so a bare call selects neither the coupon API nor the new-user
     * benefits API.
     */
    @JvmOverloads @JvmStatic
    fun createUserBenefitsRequests(userCouponApi: Boolean = false,
                                   userBenefitsApi: Boolean = false) = FloatingWindowRequests(userCouponApi, userBenefitsApi)

    @JvmStatic
    fun createStartWebGameUrlAndTransferBalanceRequest(
        platform: String,
        id: String,
        userAutoTransferCode: String
    ): StartWebGameUrlAndTransferBalanceRequest {
      return StartWebGameUrlAndTransferBalanceRequest(userAutoTransferCode, id, platform)
    }

    @JvmStatic
    fun createMessageCenterRequest(messageId: Int): MessageCenterRequest {
      return MessageCenterRequest(messageId)
    }

    @JvmStatic
    fun createWebGameLaunchRequest(platform: String): WebGameLaunchRequest {
      return WebGameLaunchRequest(platform)
    }

    @JvmStatic
    fun createWebMiniGameLaunchRequest(
        id: String,
        gameId: String,
        gameCode: String,
        trdFlag: String,
        language: String,
        playMode: String,
        gameCategory: String
    ): WebMiniGameLaunchRequest {
      return WebMiniGameLaunchRequest(id, gameId, gameCode, trdFlag, language, playMode, gameCategory)
    }

    /**
     * fetchLocalData defaults to true here, but ConcurrentRequests itself defaults it to false. A
     * bare createConcurrentRequests() therefore yields all four API flags false and fetchLocalData
     * true.
     */
    @JvmOverloads @JvmStatic
    fun createConcurrentRequests(basicInfoApi: Boolean = false,
                                 webGameFavoritesApi: Boolean = false,
                                 userInfoApi: Boolean = false,
                                 userBalanceApi: Boolean = false,
                                 fetchLocalData: Boolean = true): ConcurrentRequests {
      return ConcurrentRequests(basicInfoApi, webGameFavoritesApi, userInfoApi, userBalanceApi, fetchLocalData)
    }

    @JvmOverloads
    @JvmStatic
    fun createBasicInfoRequest(fetchLocalData: Boolean = false): BasicInfoRequest {
      return BasicInfoRequest(fetchLocalData = fetchLocalData)
    }

  }

  @Parcelize
  data class ConcurrentRequests(
      var basicInfoApi: Boolean,
      var webGameFavoritesApi: Boolean,
      var userInfoApi: Boolean,
      var userBalanceApi: Boolean,
      override var fetchLocalData: Boolean = false
  ) : Parcelable, IHomePageRequest {
    /**
     * requestParams is ignored, so every instance maps to the same file name.
     */
    override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
      return "QY_CONCURRENT_REQUESTS.json"
    }
  }


  @Parcelize
  data class FloatingWindowRequests(
      var couponApi: Boolean, //优惠券
      var newUserBenefitsApi: Boolean, //新用户优惠
      override var fetchLocalData: Boolean = false
  ) : Parcelable, IHomePageRequest {
    override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
      return "QY_FLOATING_WINDOW_REQUESTS.json"
    }
  }


  @Parcelize
  data class BasicInfoRequest(
      var type: Int = 2,
      @Transient override var fetchLocalData: Boolean = false
  ) :
      Parcelable, IHomePageRequest {
    override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
      return "QY_BASIC_INFO.json"
    }
  }

  @Parcelize
  data class WebGameFavoriteRequest constructor(
      @Transient override var fetchLocalData: Boolean = false
  ) :
      Parcelable, IHomePageRequest {

    override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
      return "QY_WEB_GAME_FAVORITES.json"
    }

    /**
     * Under Gson's defaults only type, platformId (sent under the key platForm) and id reach JSON.
     * addFavoriteAction, platformName and fetchLocalData stay out, but they still count in the
     * data-class equals and copy.
     */
    @Parcelize
    data class FavoriteAction(@Transient var addFavoriteAction: Boolean,
                              var type: String,
                              @SerializedName("platForm") var platformId: String? = null,
                              @Transient var platformName: String? = null,
                              var id: String? = null,
                              @Transient override var fetchLocalData: Boolean = false
    ) : Parcelable, IHomePageRequest {
      override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
        return ""
      }
    }

  }

  @Parcelize
  data class PlatformMaintenanceStateRequest constructor(

      override var fetchLocalData: Boolean = false
  ) :
      Parcelable, IHomePageRequest {
    /**
     * Unlike the classes with .json names, this one returns an empty name, as do several classes
     * below.
     */
    override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
      return ""
    }

  }


  @Parcelize
  data class UserInfoRequest(
      override var fetchLocalData: Boolean = false
  ) :
      Parcelable, IHomePageRequest {
    override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
      return "QY_USER_INFO.json"
    }
  }

  @Parcelize
  data class UserBalanceRequest constructor(override var fetchLocalData: Boolean = false): Parcelable, IHomePageRequest {
    override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
      return "QY_TOTAL_BALANCE.json"
    }
  }

  @Parcelize
  data class StartWebGameUrlAndTransferBalanceRequest(
      val target: String,
      @Transient val userAutoTransferCode: String?,
      @Transient val platformName: String?,
      @Transient override var fetchLocalData: Boolean = false
  ) :
      Parcelable, IHomePageRequest {
    override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
      return ""
    }
  }

  @Parcelize
  data class MessageCenterRequest(
      val messageId: Int,
      override var fetchLocalData: Boolean = false
  ) : Parcelable, IHomePageRequest {
    override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
      return ""
    }
  }

  @Parcelize
  data class WebGameLaunchRequest(
      var platform: String, @Transient override var fetchLocalData: Boolean = false
  ) :
      Parcelable, IHomePageRequest {
    override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
      return ""
    }
  }

  @Parcelize
  data class WebMiniGameLaunchRequest(
      val id: String,
      val gameId: String,
      val gameCode: String,
      val trdFlag: String,
      val language: String,
      val playMode: String,
      @Transient val gameCategory: String,
      @Transient override var fetchLocalData: Boolean = false
  ) :
      Parcelable, IHomePageRequest {
    override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
      return ""
    }
  }

}
