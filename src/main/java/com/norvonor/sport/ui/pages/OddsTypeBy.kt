/*
 * A source-retained annotation whose two integer constants name the default and alternate odds
 * types.
 */
package com.norvonor.sport.ui.pages

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class OddsTypeBy{
    companion object{
        const val TYPE_DEFAULT = 1
        const val TYPE_ALTERNATE = 2
    }
}
