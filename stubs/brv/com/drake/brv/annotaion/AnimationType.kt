// Stand-in for BRV's built-in row animation kinds (BRV is not served by any registry).
package com.drake.brv.annotaion

enum class AnimationType {
    ALPHA, SCALE, SLIDE_BOTTOM, SLIDE_LEFT, SLIDE_RIGHT
}
