package com.norvonor.runtime.components.network.data.uimodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * h5Url is the only mutable field here; all others are fixed at construction.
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
 * imageList may be null, distinct from empty.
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

@Parcelize
data class SponsoredActivitiesUiModel (
    val id       : Int,
    val title    : String,
    val imageUrl : String,
    val webViewUrl: String
): Parcelable{

    @Parcelize
    data class Item(
        val imageUrl            : String,
        val actionUrl           : String,
        val actionType          : String,
        val routerPath          : String?
    ): Parcelable
}


/**
 * Parcelize also writes the private list, so SportsPlatform must itself be parcelable. Not a data
 * class, so equality is by reference.
 */
@Parcelize
class SportsPlatformUiModel (private val sportsPlatforms: List<SportsPlatform>):Parcelable
