// Stand-in for BRV's PageRefreshLayout (the drake BRV library is not served by Maven Central);
// only what the runtime's callers use. Paging on top of the served SmartRefreshLayout.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * A SmartRefreshLayout that counts pages: [index] is the start index after a refresh and grows by
 * one with each load-more.
 */
open class PageRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SmartRefreshLayout(context, attrs) {

    var index: Int = firstIndex

    init {
        setOnRefreshListener {
            index = firstIndex
        }
        setOnLoadMoreListener {
            index++
        }
    }

    companion object {
        private var firstIndex = 1

        /** The index of the first page for layouts created afterwards. */
        @JvmStatic
        fun setStartIndex(startIndex: Int) {
            firstIndex = startIndex
        }
    }
}
