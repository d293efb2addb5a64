/*
 * Factory turning an activity, category and optional data into a PopupView.
 */
package com.norvonor.runtime.components.factory.popup

import androidx.fragment.app.FragmentActivity

fun interface PopupViewProvider {
  fun create(
    fragmentActivity: FragmentActivity,
    category: PopupCategory,
    data: Any?,
  ): PopupView
}
