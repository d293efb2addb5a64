// Stand-in for BRV's CustomItemAnimator (BRV is not served by any registry): the default item
// animator without the change cross-fade, so rows rebound in place do not flash.
package com.drake.brv.animation

import androidx.recyclerview.widget.DefaultItemAnimator

open class CustomItemAnimator : DefaultItemAnimator() {
    init {
        supportsChangeAnimations = false
    }
}
