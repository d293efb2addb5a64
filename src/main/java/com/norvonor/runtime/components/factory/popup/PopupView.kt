/*
 * Contract PopupManager drives: visibility, show and dismiss, callback registration and the
 * backing dialog fragment.
 */
package com.norvonor.runtime.components.factory.popup

import com.norvonor.runtime.components.factory.BaseAppCompatDialogFragment

interface PopupView {
  fun isShowing(): Boolean

  fun show()

  fun dismiss()

  fun setOnConfirmListener(callback: () -> Unit)

  fun setOnDismissListener(callback: () -> Unit)

  fun getBaseAppCompatDialogFragment(): BaseAppCompatDialogFragment?
}
