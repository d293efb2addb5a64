/*
 * A TabLayout subclass that, outside the layout editor, overwrites the superclass's private
 * scrollableTabMinWidth with 10 through reflection while it is being constructed.
 */
package com.norvonor.runtime.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout
import timber.log.Timber

class TabLayoutFixWidth @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : TabLayout(context, attrs, defStyleAttr) {

    init {
        // Edit-mode previews skip the reflective write.
        if (isInEditMode.not()) {
            fixMinWidth()
        }
    }

    private fun fixMinWidth() {
        try {
            //getting the field
            val field = TabLayout::class.java.getDeclaredField("scrollableTabMinWidth")
            //setting private field accessible
            field.isAccessible = true
            //Applying changes
            field.set(this, 10)
        } catch (e: Exception) {
            // Failures, such as the field not existing, are only logged, and the default minimum
            // width stays in place.
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
        }

    }
}
