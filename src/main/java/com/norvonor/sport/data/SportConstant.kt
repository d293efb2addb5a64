/*
 * Shared string keys, plus prefixes that form further keys once a suffix is appended.
 */
package com.norvonor.sport.data

object SportConstant {

    const val AUTOMATICALLY_ACCEPT_ANY_ODDS_CHANGE =
        "automatically_accept_any_odds_change"

    const val ODDS_TYPE =
        "odds_type"
    const val SORT_TYPE =
        "sort_type"
    const val ODD_DISPLAY =
        "odds_display"

    /**
     * The trailing underscore separates the prefix from whatever suffix is appended to build the
     * full key.
     */
    const val BEGINNER_TYPE_PREFIX =
        "local_beginner_type_"

    const val ODDS_display_PREFIX =
        "local_odds_display_"
}
