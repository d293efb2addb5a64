// Stand-in for MagicIndicator's title position (not served by any registry): a title's bounds in
// the navigator and the bounds of its content (its text).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model

class PositionData {
    @JvmField var mLeft = 0
    @JvmField var mTop = 0
    @JvmField var mRight = 0
    @JvmField var mBottom = 0
    @JvmField var mContentLeft = 0
    @JvmField var mContentTop = 0
    @JvmField var mContentRight = 0
    @JvmField var mContentBottom = 0

    fun width(): Int = mRight - mLeft
    fun height(): Int = mBottom - mTop
    fun contentWidth(): Int = mContentRight - mContentLeft
    fun contentHeight(): Int = mContentBottom - mContentTop
    fun horizontalCenter(): Int = mLeft + width() / 2
    fun verticalCenter(): Int = mTop + height() / 2
}
