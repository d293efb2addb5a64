/*
 * Picks how to show a loading animation from an AnimationResource. The three Lottie kinds become a
 * composition spec that loops forever. The two WebP kinds load through Coil's AsyncImage. Anything
 * else, null included, falls back to a Material progress ring. Every branch draws in the same 80dp
 * square.
 */
package com.norvonor.runtime.components.factory.popup.loading

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * Plays the loading animation [resource] names, looping; a plain progress ring without one.
 */
@Composable
fun LoadingAnimationView(resource: AnimationResource?) {
    val modifier = Modifier.size(80.dp)
    // Only the Lottie kinds map to a spec here. WebP kinds and null give null and are sorted out
    // by the when below.
    val lottieSpec = when (resource) {
        is AnimationResource.UrlLottie -> LottieCompositionSpec.Url(resource.url)
        is AnimationResource.LocalLottie -> LottieCompositionSpec.Asset(resource.fileName)
        is AnimationResource.LocalLottieRes -> LottieCompositionSpec.RawRes(resource.rawResId)
        else -> null
    }
    when {
        lottieSpec != null -> {
            // The composition loads asynchronously, so composition.value stays null until the file
            // is ready.
            val composition = rememberLottieComposition(lottieSpec)
            LottieAnimation(
                composition = composition.value,
                iterations = LottieConstants.IterateForever,
                modifier = modifier,
            )
        }
        // This branch is reached only when lottieSpec is null, so the order of branches decides
        // nothing for WebP.
        resource is AnimationResource.UrlWebP ->
            AsyncImage(model = resource.url, contentDescription = null, modifier = modifier)
        resource is AnimationResource.LocalWebP ->
            AsyncImage(model = resource.resId, contentDescription = null, modifier = modifier)
        else -> CircularProgressIndicator(modifier = modifier)
    }
}
