// Stand-in for NewbieGuide (com.app.hubert.guide; not served by any registry): only what this app
// calls. A guide page is laid over the activity: its background colour with the highlighted views
// cut out, and its layout on top; a tap on the layout's given views (or anywhere, when none is
// given) removes it. A label is shown once unless alwaysShow is set.
package com.app.hubert.guide

import android.app.Activity
import com.app.hubert.guide.core.Builder

object NewbieGuide {
    @JvmStatic
    fun with(activity: Activity): Builder = Builder(activity)
}
