/*
 * Binding adapters that set a Switch's switch text appearance, thumb and track from resource ids.
 */
package com.norvonor.sport.ui.extension.android.databinding

import android.widget.Switch
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.BindingAdapter

@StabilityInferred(parameters = 1)
object SwitchAdapter {
    @JvmStatic
    @BindingAdapter("android:switchTextAppearance")
    fun bindSwitchTextAppearance(view: Switch, value: Int) {
        view.setSwitchTextAppearance(view.context, value)
    }

    @JvmStatic
    @BindingAdapter("android:thumb")
    fun bindThumb(switch: Switch, drawableRes: Int) {
        // An id of 0 or less, such as a binding default of 0, leaves the current thumb unchanged.
        // The track adapter below follows the same rule.
        if (drawableRes <= 0) {
            return
        }
        switch.setThumbResource(drawableRes)
    }

    @JvmStatic
    @BindingAdapter("android:track")
    fun bindTrack(switch: Switch, trackRes: Int) {
        if (trackRes <= 0) {
            return
        }
        switch.setTrackResource(trackRes)
    }
}
