// Stand-in for BRV's item-position interface (not served by any registry); only what the sport SDK's uiModels implement.
package com.drake.brv.item

interface ItemPosition {
    /** The item's position in the adapter's list. */
    var itemPosition: Int
}
