/*
 * Supplies Android data binding adapters that layout XML uses to turn bound values into view
 * state: text from numbers, currency amounts and timestamps, visibility, enabled, selected and
 * activated flags, backgrounds, images, elevation, compound drawables and padding. Each adapter is
 * a static entry point the generated binding code calls whenever an expression changes, so every
 * method works only from its arguments and the view's current state. Most text setters compare
 * against the current text first and skip the assignment when nothing changed. Click-related
 * adapters walk the view's Context wrapper chain to reach the hosting Activity or a listener, and
 * the padding adapter defers its work with post until the views have been measured.
 */
package com.norvonor.sport.ui.extension.android.databinding

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContextWrapper
import android.graphics.Paint
import android.util.TypedValue
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import com.norvonor.runtime.utils.debounceClick
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.JvmStatic

/**
 * Maps the android:enabled, android:selected and android:activated attributes on View to the named
 * setter methods for values that no adapter below handles.
 */
@BindingMethods(
    BindingMethod(type = View::class, attribute = "android:enabled", method = "enabled"),
    BindingMethod(type = View::class, attribute = "android:selected", method = "selected"),
    BindingMethod(type = View::class, attribute = "android:activated", method = "activated"),
)
object DataBindingComponent {

    @JvmStatic
    @BindingAdapter(value = ["android:text"])
    fun setTextFromFloat(v: TextView, number: Float) {
        // Going through Float.toString avoids the long binary expansion that BigDecimal(Double)
        // would produce, and toPlainString removes exponent notation, e.g. 1.0E10f gives "1.0E10"
        // and then "10000000000".
        val decimal = BigDecimal(number.toString())
        val value = decimal.toPlainString()
        // Skips setText when the text already matches, so repeated rebinds with the same value do
        // not replace the TextView's text.
        if (!v.text.contentEquals(value)) {
            v.text = value
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["android:text"])
    fun setTextFromInt(v: TextView, number: Int) {
        val value = "$number"
        if (!v.text.contentEquals(value)) {
            v.text = value
        }
    }

    @JvmStatic
    @SuppressLint("CheckResult")
    @BindingAdapter(value = ["click"])
    fun setThrottleClickListener(v: View, onClickListener: View.OnClickListener?) {
        onClickListener ?: return
        v.debounceClick { onClickListener.onClick(v) }
    }

    @JvmStatic
    @BindingAdapter(value = ["android:text"])
    fun setTextFromLong(v: TextView, number: Long) {
        val value = "$number"
        if (!v.text.contentEquals(value)) {
            v.text = value
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["android:text"])
    fun setTextFromDouble(v: TextView, number: Double) {
        // BigDecimal.valueOf works from Double.toString, so 1.0E-4 becomes "0.00010" rather than
        // exponent form or a long binary fraction.
        val decimal = BigDecimal.valueOf(number)
        val value = decimal.toPlainString()
        if (!v.text.contentEquals(value)) {
            v.text = value
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["url"])
    fun setWebUrl(v: WebView, url: String?) {
        if (!url.isNullOrEmpty()) {
            // The bound string is loaded as HTML markup with no base URL; null or empty leaves the
            // WebView's current content as it is.
            v.loadDataWithBaseURL(null, url!!, "text/html", "UTF-8", null);
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["gone"])
    fun setGoneUnlessNotNull(v: View, isVisible: Any?) {
        // This Any? overload covers nullable objects: any non-null value shows the view and null
        // removes it from layout.
        v.visibility = if (isVisible != null) View.VISIBLE else View.GONE
    }

    @JvmStatic
    @BindingAdapter(value = ["gone"])
    fun setGoneUnless(v: View, isVisible: Boolean) {
        v.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    @BindingAdapter(value = ["invisible"])
    fun setInvisibleUnlessNotNull(v: View, isVisible: Any?) {
        // INVISIBLE, unlike GONE, keeps the view's layout space while it is hidden.
        v.visibility = if (isVisible != null) View.VISIBLE else View.INVISIBLE
    }

    @JvmStatic
    @BindingAdapter(value = ["invisible"])
    fun setInvisibleUnless(v: View, isVisible: Boolean) {
        v.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    @JvmStatic
    @SuppressLint("CheckResult", "ObsoleteSdkInt")
    @BindingAdapter(value = ["finish"])
    fun finishActivity(v: View, enabled: Boolean = true) {
        // With false the method returns before any click handling is attached.
        if (!enabled) return
        // Walks the ContextWrapper chain through baseContext and keeps the last Activity it meets,
        // since a view's context may be a wrapper such as a themed context around the Activity.
        val activity: Activity? = run {
            var context = v.context
            var activity: Activity? = null
            while (context is ContextWrapper) {
                if (context is Activity) {
                    activity = context
                }
                context = context.baseContext
            }
            activity
        }
        v.debounceClick {
            // The Activity is found at bind time and is finished only when the debounced click
            // fires.
            activity!!.finishAfterTransition()
        }
    }

    @JvmStatic
    @SuppressLint("SetTextI18n")
    @BindingAdapter(value = ["rmb", "rmbUnit", "roundingMode"], requireAll = false)
    fun setRmbAmount(v: TextView, number: Double?, prefix: String?, roundingMode: RoundingMode?) {
        // The formatter comes from the default locale, so grouping and decimal symbols follow the
        // device, e.g. 1234.561 with the default UP mode gives "¥1,234.57" in an English locale;
        // null prints "¥0.00".
        val formatter = NumberFormat.getInstance()
        // 设置四舍五入
        formatter.minimumFractionDigits = 2
        formatter.maximumFractionDigits = 2
        formatter.roundingMode = roundingMode ?: RoundingMode.UP
        val value =
            "${prefix ?: "¥"}${formatter.format(number ?: 0.00)}"
        if (value != v.text.toString()) {
            v.text = value
        }
    }

    @JvmStatic
    @SuppressLint("SetTextI18n")
    @BindingAdapter(value = ["rmb", "rmbUnit", "roundingMode"], requireAll = false)
    fun setRmbAmountLong(v: TextView, number: Long?, prefix: String?, roundingMode: RoundingMode?) {
        val formatter = NumberFormat.getInstance()
        // 设置四舍五入
        formatter.minimumFractionDigits = 2
        formatter.maximumFractionDigits = 2
        formatter.roundingMode = roundingMode ?: RoundingMode.UP
        val value =
            "${prefix ?: "¥"}${formatter.format(((number ?: 0L) / 100.0))}"
        if (value != v.text.toString()) {
            v.text = value
        }
    }

    @JvmStatic
    @SuppressLint("SetTextI18n")
    @BindingAdapter(value = ["rmb", "rmbUnit"], requireAll = false)
    fun setRmbFormatted(v: TextView, number: String?, unit: String?) {
        // Null or empty input returns before touching the view, so the previous text stays.
        if (number.isNullOrEmpty()) {
            return
        }
        if (v.text.contentEquals(number)) {
            return
        }
        val value =
            (unit ?: "¥") + String.format(number)
        if (value != v.text.toString()) {
            v.text = value
        }
    }

    @JvmStatic
    @SuppressLint("CheckResult")
    @BindingAdapter(value = ["hit"])
    fun hit(v: View, throttle: Boolean = true) {
        run {
            var context = v.context
            // Each Context along the wrapper chain that implements View.OnClickListener is
            // attached in turn; with setOnClickListener the last one found replaces earlier ones.
            while (context is ContextWrapper) {
                if (context is View.OnClickListener) {
                    val listener: View.OnClickListener = context
                    if (throttle) {
                        v.debounceClick { listener.onClick(v) }
                    } else {
                        v.setOnClickListener(
                            listener
                        )
                    }
                }
                context = context.baseContext
            }
        }
    }

    @JvmStatic
    @BindingAdapter("activated")
    fun setActivated(v: View, activated: Any?) {
        // Any non-null value activates the view and null deactivates it; setEnabledIfNotNull and
        // setSelectedIfNotNull below follow the same rule.
        v.isActivated = activated != null
    }

    @JvmStatic
    @BindingAdapter(value = ["android:background"])
    fun setBackgroundResourceId(v: View, drawableId: Int) {
        // A negative id clears the background; setBackgroundResource(0) also removes it, as the
        // Android API defines.
        if (drawableId > -1) {
            v.setBackgroundResource(drawableId)
        } else {
            v.background = null
        }
    }

    @JvmStatic
    @BindingAdapter(requireAll = false, value = ["dateMilli", "dateFormat"])
    fun setDateFromMillis(v: TextView, milli: Long, format: String? = "yyyy-MM-dd") {
        // A negative timestamp clears the text instead of formatting it; the pattern falls back to
        // "yyyy-MM-dd" when it is null or blank, and formatting uses the Chinese locale with the
        // device's default time zone.
        if (milli < 0) {
            v.text = ""
            return
        }
        val pattern = if (format.isNullOrBlank()) "yyyy-MM-dd" else format
        val simpleDateFormat = SimpleDateFormat(pattern, Locale.CHINA)
        val date = Date(milli)
        val value = simpleDateFormat.format(date)
        if (v.text.contentEquals(value)) {
            return
        }
        v.text = value
    }

    @JvmStatic
    @BindingAdapter(requireAll = false, value = ["dateMilli", "dateFormat"])
    fun setDateFromMillis(v: TextView, milli: String?, format: String? = "yyyy-MM-dd") {
        val pattern = if (format.isNullOrBlank()) "yyyy-MM-dd" else format
        // A null or non-numeric string returns without changing the text, while a negative number
        // clears it.
        val long = milli?.toLongOrNull() ?: return
        if (long < 0 || milli.isBlank()) {
            v.text = ""
            return
        }
        val simpleDateFormat = SimpleDateFormat(pattern, Locale.CHINA)
        val date = Date(long)
        val value = simpleDateFormat.format(date)
        if (v.text.contentEquals(value)) {
            return
        }
        v.text = value
    }

    @JvmStatic
    @BindingAdapter(requireAll = false, value = ["dateSecond", "dateFormat"])
    fun setDateFromSecond(v: TextView, second: Long, format: String? = "yyyy-MM-dd") {
        if (second < 0) {
            v.text = ""
            return
        }
        val pattern = if (format.isNullOrBlank()) "yyyy-MM-dd" else format
        val simpleDateFormat = SimpleDateFormat(pattern, Locale.CHINA)
        // Seconds are scaled to milliseconds for Date, e.g. 90 becomes 90000.
        val date = Date(second * 1000)
        val value = simpleDateFormat.format(date)
        if (v.text.contentEquals(value)) {
            return
        }
        v.text = value
    }


    @JvmStatic
    @BindingAdapter(requireAll = false, value = ["dateSecond", "dateFormat"])
    fun setDateFromSecond(v: TextView, second: String?, format: String? = "yyyy-MM-dd") {
        val pattern = if (format.isNullOrBlank()) "yyyy-MM-dd" else format
        val long = second?.toLongOrNull() ?: return
        if (long < 0 || second.isBlank()) {
            v.text = ""
            return
        }
        val simpleDateFormat = SimpleDateFormat(pattern, Locale.CHINA)
        val date = Date(long * 1000)
        val value = simpleDateFormat.format(date)
        if (v.text.contentEquals(value)) {
            return
        }
        v.text = value
    }

    @JvmStatic
    @BindingAdapter(value = ["del"])
    fun setStrikeThrough(v: TextView, isAdd: Boolean) {
        if (isAdd) {
            // Adds strike-through and anti-alias, keeping other paint flags; false clears strike-through.
            v.paintFlags =
                v.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        } else {
            // Only the strike-through bit is masked off; the anti-alias flag set by the true
            // branch stays on.
            v.paintFlags = v.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
    }


    /**
     * Elevation given in dp.
     */
    @JvmStatic
    @BindingAdapter(value = ["android:elevation"])
    fun setElevationDp(v: View, dp: Int) {
        // Converts dp to pixels with the display density, e.g. 4 dp at density 2.0 gives 8 px.
        ViewCompat.setElevation(
            v, TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp.toFloat(),
                v.resources.displayMetrics
            )
        )
    }

    /**
     * Elevation given in dp.
     */
    @JvmStatic
    @BindingAdapter("android:elevation")
    fun setCardElevationDp(v: CardView, dp: Int) {
        // CardView gets its own overload so that dp values bound to CardView set cardElevation.
        v.cardElevation =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp.toFloat(),
                v.resources.displayMetrics
            )
    }

    @JvmStatic
    @BindingAdapter("android:enabled")
    fun setEnabledIfNotNull(v: View, enable: Any?) {
        v.isEnabled = enable != null
    }

    @SuppressLint("ResourceType")
    @JvmStatic
    @BindingAdapter(value = ["android:src"])
    fun setImageResourceId(v: ImageView, @DrawableRes drawableId: Int) {
        // A negative id clears the image; setImageResource(0) also shows nothing.
        if (drawableId > -1) {
            v.setImageResource(drawableId)
        } else {
            v.setImageDrawable(null)
        }
    }

    /**
     * 设置 CompoundDrawables 图
     */
    @JvmStatic
    @BindingAdapter(value = ["leftDrawable", "topDrawable", "rightDrawable", "bottomDrawable"], requireAll = false)
    fun setCompoundDrawables(
        v: TextView,
        leftDrawable: Int,
        topDrawable: Int,
        rightDrawable: Int,
        bottomDrawable: Int
    ) {
        // Because requireAll is false, unset attributes arrive as 0, which Android treats as no
        // drawable on that side, so binding only leftDrawable clears the other three.
        v.setCompoundDrawablesWithIntrinsicBounds(
            leftDrawable,
            topDrawable, rightDrawable, bottomDrawable
        )
    }

    /**
     * 设置 CompoundDrawables 图
     */
    @JvmStatic
    @BindingAdapter(value = ["startDrawable", "topDrawable", "endDrawable", "bottomDrawable"], requireAll = false)
    fun setCompoundDrawablesRelative(
        v: TextView,
        startDrawable: Int,
        topDrawable: Int,
        endDrawable: Int,
        bottomDrawable: Int
    ) {
        v.setCompoundDrawablesRelativeWithIntrinsicBounds(
            startDrawable,
            topDrawable, endDrawable, bottomDrawable
        )
    }

    /**
     * A fun interface, so a layout expression can pass a lambda that receives the bound view.
     */
    fun interface OnBindListener {
        fun bindView(view: View)
    }

    @JvmStatic
    @BindingAdapter(value = ["onBind"])
    fun setOnBind(v: View, listener: OnBindListener) {
        // Runs synchronously on every evaluation of the onBind expression, not only on the first
        // bind.
        listener.bindView(v)
    }

    @JvmStatic
    @BindingAdapter(value = ["paddingStart", "paddingEnd"], requireAll = false)
    fun setPaddingStartEnd(
        v: View,
        start: View?,
        end: View?
    ) {
        // Posting waits for a layout pass, so the side views have real widths instead of 0.
        v.post {
            applyPaddingFromViews(start, v, end)
        }
    }

    private fun applyPaddingFromViews(
        startView: View?,
        targetView: View,
        endView: View?
    ) {
        // Widths are added to the current padding, e.g. a 40 px start view with paddingStart 8
        // gives 48, and each run adds them again; a null side view adds 0.
        val paddingStart = (startView?.width ?: 0) + targetView.paddingStart
        val paddingEnd = (endView?.width ?: 0) + targetView.paddingEnd

        targetView.setPaddingRelative(
            paddingStart,
            targetView.paddingTop,
            paddingEnd,
            targetView.paddingBottom
        )
    }

    @JvmStatic
    @BindingAdapter("selected")
    fun setSelectedIfNotNull(v: View, selected: Any?) {
        v.isSelected = selected != null
    }

}
