// Stand-in for BRV's sticky-header item (not served by any registry); only what the sport SDK's uiModels implement.
package com.drake.brv.item

interface ItemHover {
    /** Whether this item sticks to the top while its group scrolls. */
    var itemHover: Boolean
}
