/*
 * Callback interface with a single no-argument method, webUrl.
 */
package com.norvonor.sport.ui.pages.matches

interface OnWebUrlBackListener {
    fun webUrl()
}
