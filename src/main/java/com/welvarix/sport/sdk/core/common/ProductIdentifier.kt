/*
 * Enumerates the product codes, plus NONE, with no attached data.
 */
package com.welvarix.sport.sdk.core.common

enum class ProductIdentifier() {
    TQ, QY, UED, AE, L8, LH, JXF, RB88, NONE
}
