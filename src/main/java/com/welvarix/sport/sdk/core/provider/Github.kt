/*
 * Holds two string constants with repository web addresses, named BRV and BRVAH.
 */
package com.welvarix.sport.sdk.core.provider

object Github {

    const val BRV = "https://github.com/liangjingkanji/BRV"
    const val BRVAH = "https://github.com/CymChad/BaseRecyclerViewAdapterHelper"
}
