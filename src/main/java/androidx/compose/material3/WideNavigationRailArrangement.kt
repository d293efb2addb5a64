/*
 * Defines three fixed arrangements for the wide navigation rail (Top, Center, Bottom), wrapped
 * around an Int code.
 */
package androidx.compose.material3

@JvmInline
@ExperimentalMaterial3ExpressiveApi
value class WideNavigationRailArrangement private constructor(private val value: Int) {
    companion object {
        val Top = WideNavigationRailArrangement(0)
        
        val Center = WideNavigationRailArrangement(1)
        
        val Bottom = WideNavigationRailArrangement(2)
    }
    
    override fun toString(): String {
        // Maps codes 0, 1 and 2 back to their names; any other code prints "Unknown".
        return when (value) {
            0 -> "Top"
            1 -> "Center"
            2 -> "Bottom"
            else -> "Unknown"
        }
    }
}
