// Stand-in for NewbieGuide's guide listener (not served by any registry).
package com.app.hubert.guide.listener

import com.app.hubert.guide.core.Controller

interface OnGuideChangedListener {
    fun onShowed(controller: Controller?)
    fun onRemoved(controller: Controller?)
}
