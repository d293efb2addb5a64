// Stand-in for MagicIndicator's navigator adapter (not served by any registry).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

import android.content.Context

abstract class CommonNavigatorAdapter {
    private val observers = ArrayList<() -> Unit>()

    abstract fun getCount(): Int

    abstract fun getTitleView(context: Context, index: Int): IPagerTitleView

    abstract fun getIndicator(context: Context): IPagerIndicator?

    /** The share of the width a title gets in adjust mode. */
    open fun getTitleWeight(context: Context, index: Int): Float = 1f

    fun registerDataSetObserver(observer: () -> Unit) {
        observers.add(observer)
    }

    fun unregisterDataSetObserver(observer: () -> Unit) {
        observers.remove(observer)
    }

    /** Rebuilds the titles and indicator of every navigator showing this adapter. */
    fun notifyDataSetChanged() {
        observers.toList().forEach { it() }
    }
}
