// Stand-in for BRV's stable-id interface (not served by any registry); only what the sport SDK's uiModels implement.
package com.drake.brv.item

interface ItemStableId {
    /** A stable id for the RecyclerView adapter. */
    val itemId: Long
}
