/*
 * Wraps a TimePickerView from the pickerview library in a date dialog with a custom layout. init
 * must run first: it builds the picker once and ignores later calls while the picker exists, so
 * passing a different type or listener afterwards has no effect. show and dismiss do nothing until
 * init has run. The type decides which wheels appear and which extra views in the layout are
 * shown, and the chosen date reaches the OnTimeSelectListenerAdapter passed to init.
 */
package com.mt.jxf.ui.widget

import android.content.Context
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.norvonor.runtime.extension.android.getColorFromRes
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.mt.jxf.R
import com.mt.jxf.ui.utils.UiUtils
import java.util.Calendar
import java.util.Date

@StabilityInferred(parameters = 0)
class DatePickerView {
    companion object {
        const val BIRTHDAY = 0
        const val DATE = 1
        const val OTHER = 2
    }

    /**
     * Empty defaults let callers override onTimeSelect, onTimeClear or both.
     */
    @StabilityInferred(parameters = 1)
    open class OnTimeSelectListenerAdapter : OnTimeSelectListener {

        override fun onTimeSelect(date: Date, v: View?) {
        }

        open fun onTimeClear(timePickerView: TimePickerView?) {
        }
    }

    @Retention(AnnotationRetention.BINARY)
    annotation class Type

    private var mTimePicker: TimePickerView? = null

    fun dismiss() {
        if (mTimePicker != null) {
            if (mTimePicker?.isShowing == true) {
                mTimePicker?.dismiss()
            }
        }
    }

    fun init(@Type type: Int, context: Context, listener: OnTimeSelectListenerAdapter) {
        if (mTimePicker == null) {
            val selectedDate = Calendar.getInstance()

            val startDate = Calendar.getInstance()
            // This calls set(year, month, day), giving 1 January 1900 while keeping the current
            // time of day.
            startDate[1900, 0] = 1
            val endDate = Calendar.getInstance()
            // The last selectable date is today minus 18 years. Month and day are then set from
            // today again.
            endDate.add(Calendar.YEAR, -18)
            endDate[Calendar.MONTH] = selectedDate[Calendar.MONTH]
            endDate[Calendar.DAY_OF_MONTH] = selectedDate[Calendar.DAY_OF_MONTH]
            val builder = TimePickerBuilder(context, listener)
            val timePickerBuilder = when (type) {
                // The flags map to year, month, day, hour, minute and second. BIRTHDAY and any
                // other value show year, month and day, and DATE shows only year and month.
                BIRTHDAY -> builder.setType(booleanArrayOf(true, true, true, false, false, false))
                DATE -> builder.setType(booleanArrayOf(true, true, false, false, false, false))
                else -> builder.setType(booleanArrayOf(true, true, true, false, false, false))
            }
            // The wheels are cyclic, tapping outside does not cancel the dialog, and today is
            // preselected within the range from 1900 to 18 years ago. The custom layout's buttons
            // are wired in the lambda below.
            mTimePicker = timePickerBuilder
                .setLabel(
                    UiUtils.getStringById(R.string.year),
                    UiUtils.getStringById(R.string.month),
                    UiUtils.getStringById(R.string.day2),
                    UiUtils.getStringById(R.string.hour),
                    UiUtils.getStringById(R.string.minute),
                    UiUtils.getStringById(R.string.second)
                )
                .isCenterLabel(false)
                .isCyclic(true)
                .setOutSideCancelable(false)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setBgColor(context.getColorFromRes(R.color.jxf_colorPrimary))
                .setTextColorOut(context.getColorFromRes(R.color.color_text_secondary))
                .setTextColorCenter(context.getColorFromRes(R.color.color_text_primary))
                .setContentTextSize(18)
                .setDividerColor(context.getColorFromRes(R.color.line_color_e8e8e8))
                .setLineSpacingMultiplier(2.5f)
                .setLayoutRes(R.layout.choose_date_dialog) { v: View ->
                    v.findViewById<View>(R.id.choose_date_cancel_tv)!!.setOnClickListener {
                        // This !! is reached only from a click, after build has assigned
                        // mTimePicker.
                        mTimePicker!!.dismiss()
                    }

                    when (type) {
                        BIRTHDAY -> {
                            v.findViewById<View>(R.id.choose_date_birthday_title_ll)!!.visibility =
                                View.VISIBLE
                        }
                        DATE -> {
                            v.findViewById<View>(R.id.choose_date_clear_tv)!!.apply {
                                visibility = View.VISIBLE
                                setOnClickListener {
                                    // The clear button hands the picker to the listener and does
                                    // not dismiss it.
                                    listener.onTimeClear(mTimePicker)
                                }
                            }
                        }
                    }

                    v.findViewById<View>(R.id.choose_date_finish_tv)!!.setOnClickListener {
                        // returnData passes the wheel selection to the listener's onTimeSelect
                        // before the dialog closes.
                        mTimePicker!!.returnData()
                        mTimePicker!!.dismiss()
                    }
                }
                .build()
        }
    }

    fun show() {
        if (mTimePicker != null) {
            // The isShowing checks keep show and dismiss from acting twice.
            if (mTimePicker?.isShowing == false) {
                mTimePicker?.show()
            }
        }
    }
}
