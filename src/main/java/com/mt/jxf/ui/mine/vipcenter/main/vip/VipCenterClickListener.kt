/*
 * Passes a View click lambda to DebounceClickListener as its block.
 */
package com.mt.jxf.ui.mine.vipcenter.main.vip

import android.view.View
import com.norvonor.runtime.utils.DebounceClickListener

class VipCenterClickListener(onClick: (view: View) -> Unit) : DebounceClickListener(block = onClick) {
}
