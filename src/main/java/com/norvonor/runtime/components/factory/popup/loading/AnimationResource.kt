/*
 * Models where an animation comes from, as a closed set of Parcelable variants: a URL or a local
 * reference, for Lottie or WebP content.
 */
package com.norvonor.runtime.components.factory.popup.loading

import android.os.Parcelable
import androidx.annotation.RawRes
import kotlinx.parcelize.Parcelize

/**
 * Because the class is sealed, a when over its five variants can be exhaustive without an else
 * branch.
 */
@Parcelize
sealed class AnimationResource: Parcelable {
    @Parcelize
    data class UrlLottie(val url: String) : AnimationResource()

    @Parcelize
    data class UrlWebP(val url: String) : AnimationResource()

    @Parcelize
    data class LocalLottie(val fileName: String) : AnimationResource()

    @Parcelize
    data class LocalLottieRes(@RawRes val rawResId: Int) : AnimationResource()

    @Parcelize
    data class LocalWebP(val resId: Int) : AnimationResource()
}
