/*
 * Shape holds a fill as one color string or a color list, a uniform radius, and optional
 * per-corner radii, and keeps a module-internal Path that is reset whenever corners change.
 */
package com.norvonor.runtime.extension.dsl.views

import android.graphics.Path

class Shape {
    var color : String? = null
    var colors : List<String>? = null

    var corners : Corners? = null
        set(value) {
            field = value
            // Every assignment, null included, swaps in an empty Path, so any outline built from
            // the old corners is dropped.
            path = Path()
        }

    internal var path : Path? = null

    var radius : Float = 0f

    class Corners(
        var leftTopRx : Float = 0f,
        var leftTopRy : Float = 0f,
        var leftBottomRx : Float = 0f,
        var leftBottomRy : Float = 0f,
        var rightTopRx : Float = 0f,
        var rightTopRy : Float = 0f,
        var rightBottomRx : Float = 0f,
        var rightBottomRy : Float = 0f
    ) {
        /**
         * Builds a new eight-value array on each read, as x then y radius per corner in the order
         * top-left, top-right, bottom-right, bottom-left, the layout Android's Path.addRoundRect
         * takes.
         */
        val radii get() = floatArrayOf(
            leftTopRx,leftTopRy,
            rightTopRx,rightTopRy,
            rightBottomRx,rightBottomRy,
            leftBottomRx,leftBottomRy
        )
    }
}
