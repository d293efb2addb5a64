/*
 * Source-retained annotation whose companion holds three integer mode constants, one to three.
 */
package com.norvonor.sport.ui.pages

@Retention(AnnotationRetention.SOURCE)
annotation class AutomaticallyAcceptOddsChange {
    companion object {

        const val MODE_ONE = 1
        const val MODE_TWO = 2
        const val MODE_THREE = 3
    }
}
