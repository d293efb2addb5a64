// Stand-in for BRV's global settings (BRV is not served by any registry); only what this app sets.
package com.drake.brv.utils

object BRV {
    /** The data binding variable every row's model is bound to (-1: none). */
    @JvmField
    var modelId: Int = -1

    /** Taps on an onFastClick view closer together than this (ms) are dropped. */
    @JvmField
    var clickThrottle: Long = 500
}
