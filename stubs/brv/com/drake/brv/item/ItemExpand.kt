// Stand-in for BRV's expandable-group item (not served by any registry); only what the sport SDK's uiModels implement.
package com.drake.brv.item

interface ItemExpand {
    /** Whether the group shows its sublist. */
    var itemExpand: Boolean

    /** Position of this group among the groups. */
    var itemGroupPosition: Int

    /** The items shown under this group when expanded. */
    var itemSublist: List<Any?>?
}
