// Stand-in for MagicIndicator's colour blend helper (not served by any registry).
package net.lucode.hackware.magicindicator.buildins

object ArgbEvaluatorHolder {
    /** The colour [fraction] of the way from [startValue] to [endValue], each ARGB channel apart. */
    @JvmStatic
    fun eval(fraction: Float, startValue: Int, endValue: Int): Int {
        fun channel(shift: Int): Int {
            val a = startValue shr shift and 0xff
            val b = endValue shr shift and 0xff
            return (a + ((b - a) * fraction).toInt()) and 0xff
        }
        return (channel(24) shl 24) or (channel(16) shl 16) or (channel(8) shl 8) or channel(0)
    }
}
