// Stand-in for MagicIndicator's ColorTransitionPagerTitleView (not served by any registry): a
// title whose text color blends between normalColor and selectedColor as pages slide.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder

open class ColorTransitionPagerTitleView(context: Context) : SimplePagerTitleView(context) {
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        setTextColor(ArgbEvaluatorHolder.eval(leavePercent, selectedColor, normalColor))
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        setTextColor(ArgbEvaluatorHolder.eval(enterPercent, normalColor, selectedColor))
    }
}
