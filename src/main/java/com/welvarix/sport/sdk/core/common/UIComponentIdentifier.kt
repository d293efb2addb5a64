/*
 * Identifies screen sections, each with a description that can be written at runtime; enum
 * constants are singletons, so any change is seen wherever that constant is used.
 */
package com.welvarix.sport.sdk.core.common

enum class UIComponentIdentifier(description: String) {

    TITLE_BAR(""),
    SUB_TITLE_BAR(""),
    CONTENT(""),
    NO_MORE_DATA(""),
    DEFAULT("");

    var description: String = description

    private fun copyWithDescription(newDescription: String): UIComponentIdentifier {
        return when (this) {
            TITLE_BAR -> TITLE_BAR.apply { description = newDescription }
            SUB_TITLE_BAR -> SUB_TITLE_BAR.apply { description = newDescription }
            CONTENT -> CONTENT.apply { description = newDescription }
            DEFAULT -> DEFAULT.apply { description = newDescription }
            else -> this
        }
    }

    /**
     * Writes onto the constant itself and returns it; NO_MORE_DATA takes the else branch, so its
     * description stays unchanged.
     */
    fun setDescription(newDescription: String): UIComponentIdentifier {
        return when (this) {
            TITLE_BAR -> copyWithDescription(newDescription)
            SUB_TITLE_BAR -> copyWithDescription(newDescription)
            CONTENT -> copyWithDescription(newDescription)
            DEFAULT -> copyWithDescription(newDescription)
            else -> this
        }
    }
}
