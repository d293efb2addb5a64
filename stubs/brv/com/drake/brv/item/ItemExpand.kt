// Stand-in for the BRV expandable-group item as this app's copy of BRV has it (with isLiveGroup
// and key); BRV is not served by any registry. Only what the sport SDK's uiModels implement.
package com.drake.brv.item

interface ItemExpand {
    /** Whether the group shows its sublist. */
    var itemExpand: Boolean

    /** Position of this group among the groups. */
    var itemGroupPosition: Int

    /** The items shown under this group when expanded. */
    var itemSublist: List<Any?>?

    /** Whether this group lists live events (live and pre-match groups are kept apart). */
    var isLiveGroup: Boolean

    /** Identifies the group across list refreshes (keeps its expanded state). */
    var key: String
}
