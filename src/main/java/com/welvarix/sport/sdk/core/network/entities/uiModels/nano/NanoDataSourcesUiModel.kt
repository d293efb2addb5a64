/*
 * Groups five optional analysis sections, each null by default, with the one required platform
 * identifier, and can be written to a Parcel or Java-serialized.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels.nano

import android.os.Parcelable
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Parcel code is generated from the constructor properties, so each property type must be one
 * Parcelize can write.
 */
@Parcelize
data class NanoDataSourcesUiModel(
    var category: List<Category>? = null,
    var eventStatusAnalysis: EventStatusAnalysis? = null,
    var dataAnalysis: DataAnalysis? = null,
    var lineupAnalysis: LineupAnalysis? = null,
    var oddsAnalysis: OddsAnalysis? = null,

    override var platformIdentifier: PlatformIdentifier,
) : Serializable, Parcelable, BaseUiModel
