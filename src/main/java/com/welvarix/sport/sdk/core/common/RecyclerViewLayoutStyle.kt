/*
 * Enumerates list layout variants, from single column up to four columns, plus DEFAULT.
 */
package com.welvarix.sport.sdk.core.common

enum class RecyclerViewLayoutStyle {

    DEFAULT,
    SINGLE_COLUMN,
    TWO_COLUMNS_UD,
    TWO_COLUMNS_LR,
    TWO_COLUMNS_ONLY_ODDS,
    THREE_COLUMNS_UD,
    THREE_COLUMNS_ONLY_ODDS,
    THREE_COLUMNS_THREE_LISTVIEWS,
    FOUR_COLUMNS_UD;
}
