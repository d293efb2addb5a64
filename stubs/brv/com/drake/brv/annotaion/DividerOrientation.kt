// Stand-in for BRV's divider orientation (BRV is not served by any registry).
package com.drake.brv.annotaion

enum class DividerOrientation {
    VERTICAL, HORIZONTAL, GRID
}
