/*
 * Runs a date-range dialog for filtering trade records. showPicker builds a year-month-day wheel
 * picker whose custom layout holds preset radio buttons, start and end date fields, and clear and
 * submit buttons. Picking a preset fills both dates from computeRange. Tapping a date field picks
 * which end the wheel edits, and each wheel change writes that end; once both ends are set, a
 * throttled syncRadioGroup checks the matching preset or marks the range custom. Submit validates
 * custom ranges and sends start, end and a display label to the registered listener, and onDestroy
 * drops all view references.
 */
package com.mt.jxf.ui.mine.recordquery

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.sport.ui.utils.ToastUtils
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.contrarywind.view.WheelView
import com.blankj.utilcode.util.TimeUtils
import com.mt.jxf.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 交易记录时间选择器控制器
 * 处理：快捷时间段(今天/昨天/最近7天/最近30天)、自定义起止日期选择
 * 节流：选择日期后同步快捷选项，300ms 内的后续变化延后到间隔结束再处理
 */
class RecordQueryTimePickerController(
    private val activity: FragmentActivity
) : DefaultLifecycleObserver {

    /**
     * Receives the chosen range as yyyy-MM-dd strings plus a label: a preset name, a single date,
     * or the two dates on separate lines.
     */
    interface OnTimeFilterConfirmListener {
        fun onTimeFilterConfirm(startTime: String, endTime: String, label: String)
    }

    /**
     * Can only be assigned through setConfirmCallback, and onDestroy clears it.
     */
    var confirmListener: OnTimeFilterConfirmListener? = null
        private set
    private var pickerView: TimePickerView? = null
    /**
     * Set only by onDestroy; isActive reads it so that callbacks still queued after destruction,
     * such as pendingSync, do nothing.
     */
    private var destroyed = false
    /**
     * Time of the last syncRadioGroup run, which tryApplyRange uses to choose between syncing now
     * and deferring; starting at 0 lets the first change sync at once.
     */
    private var lastConfirmTime = 0L
    private val debounceMillis = 300L
    /**
     * Deferred sync posted on startTimeView. It stamps lastConfirmTime itself and rechecks both
     * dates and the activity state, because they can change during the delay.
     */
    private val pendingSync = Runnable {
        if (isActive() && !startTime.isNullOrEmpty() && !endTime.isNullOrEmpty()) {
            lastConfirmTime = System.currentTimeMillis()
            syncRadioGroup()
        }
    }

    // ═══════════════════════════════════════
    // 状态保持
    // ═══════════════════════════════════════
    private var startTime: String? = null
    /**
     * The current range as yyyy-MM-dd strings, where null or empty means that end is unset;
     * syncRadioGroup compares these and onSubmitClick reports them.
     */
    private var endTime: String? = null
    /**
     * Parsed counterparts of the strings, written by onRangeChecked and onTimeSelected and read
     * only by the end-before-start check in onSubmitClick.
     */
    private var startDate: Date? = null
    private var endDate: Date? = null
    private var startTimeView: TextView? = null
    private var endTimeView: TextView? = null
    private var startLineView: View? = null
    private var endLineView: View? = null
    /**
     * Kept so that onClearClick can detach and then reattach the same listener around clearCheck.
     */
    private var checkedChangeListener: RadioGroup.OnCheckedChangeListener? = null
    /**
     * Starts on the last-30-days preset. syncRadioGroup sets CUSTOM when the dates match no
     * preset, and only CUSTOM ranges are validated on submit.
     */
    private var dateType: DateType = DateType.LAST_30_DAYS
    /**
     * Falls back to the literal text when the activity is closing or the lookup throws, so
     * construction cannot fail here.
     */
    private var label: String = try {
        if (activity.isFinishing || activity.isDestroyed) "最近30天" else activity.getString(R.string.text_30days)
    } catch (e: Exception) {
        "最近30天"
    }
    /**
     * Selects which end onTimeSelected writes to; the start and end field taps switch it.
     */
    private var selectingStart = true

    fun setConfirmCallback(listener: OnTimeFilterConfirmListener?) {
        this.confirmListener = listener
    }

    private fun isActive(): Boolean =
        !destroyed && !activity.isFinishing && !activity.isDestroyed

    init {
        // Registers as an observer so onDestroy runs when the activity is destroyed.
        activity.lifecycle.addObserver(this)
    }

    /**
     * 节流：300ms 内只同步一次快捷选项
     */
    private fun tryApplyRange() {
        // A change that arrives within 300 ms of the last sync is deferred until the interval
        // ends, so the radio group reflects the latest dates.
        val now = System.currentTimeMillis()
        // Any queued deferred sync is cancelled first, so at most one is pending and the latest
        // dates win. Example: after a change at t that syncs, a change at t+100 ms posts
        // pendingSync, which runs at about t+400 ms.
        startTimeView?.removeCallbacks(pendingSync)
        if (now - lastConfirmTime > debounceMillis) {
            syncRadioGroup()
            lastConfirmTime = now
        } else {
            // Posting needs startTimeView, which is null before bindLayout and after onDestroy; in
            // that case the deferred sync is dropped.
            startTimeView?.postDelayed(pendingSync, debounceMillis)
        }
    }

    /**
     * 弹出 TimePicker，可选范围为上个月 1 号至今天
     */
    fun showPicker() {
        if (!isActive()) return

        val selectedDate = Calendar.getInstance()
        // The range starts on day 1 of the previous month. In January the month value -1 rolls
        // back to December of the prior year through Calendar's lenient fields.
        val startDate = Calendar.getInstance().apply {
            set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH) - 1, 1)
        }
        // The select listener is empty, so results arrive only through the change listener and the
        // submit button in the custom layout.
        pickerView = TimePickerBuilder(activity) { _, _ ->}
            .setTimeSelectChangeListener { date -> onTimeSelected(date) }
            .setDate(selectedDate)
            .setRangDate(startDate, selectedDate)
            .setLayoutRes(R.layout.dialog_trade_time_filter) { v -> bindLayout(v) }
            .setContentTextSize(18)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setBgColor(getColorFromRes(activity, R.color.jxf_colorPrimary))
            .setLineSpacingMultiplier(1.6f)
            .setTextXOffset(0, 0, 0, 40, 0, -40)
            .setTextColorCenter(resolveColor(R.color.color_text_primary, Color.WHITE))
            .setTextColorOut(resolveColor(R.color.color_text_secondary, -0x666667))
            .isCenterLabel(false)
            .setDividerColor(getColorFromRes(activity, R.color.color_common_divider))
            .setDividerType(WheelView.DividerType.FILL)
            .setOutSideCancelable(true)
            .build()
        pickerView?.show()
    }

    /**
     * 初始化弹窗视图
     */
    private fun bindLayout(v: View) {
        v.setOnClickListener { /* consume clicks inside dialog */ }
        val timepicker = v.findViewById<LinearLayout>(R.id.timepicker)
        startTimeView = v.findViewById<TextView>(R.id.tv_starting_time)
        endTimeView = v.findViewById<TextView>(R.id.tv_ending_time)
        startLineView = v.findViewById(R.id.start_line)
        endLineView = v.findViewById(R.id.end_line)

        v.findViewById<View?>(R.id.close)?.setOnClickListener { onCloseClick(it) }

        // rg is passed to the clear handler directly, while syncRadioGroup finds the same group
        // again through startTimeView's root view.
        val rg = v.findViewById<RadioGroup>(R.id.time_rg) as RadioGroup
        checkedChangeListener = RadioGroup.OnCheckedChangeListener { group, checkedId ->
            onRangeChecked(group, checkedId)
        }
        rg.setOnCheckedChangeListener(checkedChangeListener)

        startTimeView?.setOnClickListener { onStartTimeClick(it) }
        endTimeView?.setOnClickListener { onEndTimeClick(it) }
        v.findViewById<View?>(R.id.iv_clear)?.setOnClickListener { onClearClick(rg, it) }
        v.findViewById<View?>(R.id.tv_submit)?.setOnClickListener { onSubmitClick(it) }
    }

    // ═══════════════════════════════════════
    // RadioGroup 回调：设置快捷时间段
    // ═══════════════════════════════════════

    private fun onRangeChecked(group: RadioGroup, checkedId: Int) {
        if (!isActive()) return
        // An id outside the four presets, such as the -1 that clearCheck reports, leaves dateType
        // and label unchanged, and the range below is then recomputed for the current type.
        when (checkedId) {
            R.id.rb_today -> {
                dateType = DateType.TODAY
                label = resolveString(R.string.text_today, "今天")
            }
            R.id.rb_yestoday -> {
                dateType = DateType.YESTERDAY
                label = resolveString(R.string.text_yesterday, "昨天")
            }
            R.id.rb_7day -> {
                dateType = DateType.LAST_7_DAYS
                label = resolveString(R.string.text_7days, "最近7天")
            }
            R.id.rb_30today -> {
                dateType = DateType.LAST_30_DAYS
                label = resolveString(R.string.text_30days, "最近30天")
            }
        }
        // For CUSTOM, computeRange returns the current strings, so this pass only re-parses them
        // into startDate and endDate.
        val range = computeRange(dateType)
        val sDate = range.first
        val eDate = range.second
        startTime = sDate
        endTime = eDate
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // A string that fails to parse gives a null Date, which skips the order check in
        // onSubmitClick.
        startDate = if (sDate.isNotEmpty()) runCatching { sdf.parse(sDate) }.getOrNull() else null
        endDate = if (eDate.isNotEmpty()) runCatching { sdf.parse(eDate) }.getOrNull() else null

        updateRangeView(startTimeView, startLineView, sDate, highlight = true)
        updateRangeView(endTimeView, endLineView, eDate, highlight = true)
    }

    // ═══════════════════════════════════════
    // 按钮回调
    // ═══════════════════════════════════════

    private fun onStartTimeClick(view: View) {
        selectingStart = true
        // Seeding an empty start from the end date, or from today, means one tap gives a one-day
        // range that can sync at once.
        if (startTime.isNullOrEmpty()) {
            val firstDate: String = if (endTime.isNullOrEmpty()) todayString() else endTime!!
            startTime = firstDate
            updateRangeView(startTimeView, startLineView, startTime!!, highlight = true)
        }
        if (!startTime.isNullOrEmpty() && !endTime.isNullOrEmpty()) {
            tryApplyRange()
        }
    }

    /**
     * Mirrors onStartTimeClick for the end field, seeding from the start date or from today.
     */
    private fun onEndTimeClick(view: View) {
        selectingStart = false
        if (endTime.isNullOrEmpty()) {
            val secondDate: String = if (startTime.isNullOrEmpty()) todayString() else startTime!!
            endTime = secondDate
            updateRangeView(endTimeView, endLineView, endTime!!, highlight = true)
        }
        if (!startTime.isNullOrEmpty() && !endTime.isNullOrEmpty()) {
            tryApplyRange()
        }
    }

    private fun onClearClick(rg: RadioGroup?, view: View) {
        if (!isActive()) return
        // The listener is detached while clearing, because clearCheck would otherwise call
        // onRangeChecked and, for a preset dateType, refill both dates.
        rg?.setOnCheckedChangeListener(null)
        rg?.clearCheck()
        startTimeView?.setText(R.string.starting_time)
        startTimeView?.setTextColor(resolveColor(R.color.color_text_secondary))
        startLineView?.setBackgroundColor(resolveColor(R.color.color_text_secondary))
        startTime = null

        endTimeView?.setText(R.string.ending_time)
        endTimeView?.setTextColor(resolveColor(R.color.color_text_secondary))
        endLineView?.setBackgroundColor(resolveColor(R.color.color_text_secondary))
        endTime = null
        rg?.setOnCheckedChangeListener(checkedChangeListener)
    }

    private fun onSubmitClick(view: View) {
        if (!isActive()) return
        // Only custom ranges are checked. An empty end shows a toast and keeps the dialog open, as
        // does an end earlier than the start when both Dates are known.
        if (dateType == DateType.CUSTOM) {
            if (TextUtils.isEmpty(startTime)) {
                if (!isActive()) return
                with(ToastUtils) { activity.showCustomToast(resolveString(R.string.start_time_can_not_be_empty, "开始时间不能为空"), yOffsetDp = 160) }
                return
            }
            if (TextUtils.isEmpty(endTime)) {
                if (!isActive()) return
                with(ToastUtils) { activity.showCustomToast(resolveString(R.string.end_time_can_not_be_empty, "结束时间不能为空"), yOffsetDp = 160) }
                return
            }
            startDate?.let { sd ->
                endDate?.let { ed ->
                    if (ed.time < sd.time) {
                        if (!isActive()) return
                        with(ToastUtils) { activity.showCustomToast(resolveString(R.string.end_time_can_not_be_small_than_start_time, "结束时间不能小于开始时间"), yOffsetDp = 160) }
                        return
                    }
                }
            }
        }
        val s = startTime
        val e = endTime
        // If either end is empty, no callback fires, but the dialog is still dismissed below.
        if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(e)) {
            label = when (dateType) {
                DateType.TODAY -> resolveString(R.string.text_today, "今天")
                DateType.YESTERDAY -> resolveString(R.string.text_yesterday, "昨天")
                DateType.LAST_7_DAYS -> resolveString(R.string.text_7days, "最近7天")
                DateType.LAST_30_DAYS -> resolveString(R.string.text_30days, "最近30天")
                else -> {
                    val sStr = s ?: ""
                    val eStr = e ?: ""
                    if (sStr.isNotEmpty() && sStr == eStr) sStr else "$sStr\n$eStr"
                }
            }
            confirmListener?.onTimeFilterConfirm(s!!, e!!, label)
        }
        pickerView?.dismiss()
    }

    private fun onCloseClick(view: View) {
        pickerView?.dismiss()
    }

    private fun onTimeSelected(date: Date) {
        if (!isActive()) return
        // TimeUtils formatting is tried first, with a plain SimpleDateFormat of the same pattern
        // as the fallback.
        val formatted = try {
            TimeUtils.date2String(date, SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()))
        } catch (e: Exception) {
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
        }
        if (selectingStart) {
            startTime = formatted
            startDate = date
            updateRangeView(startTimeView, startLineView, formatted, highlight = true)
        } else {
            endTime = formatted
            endDate = date
            updateRangeView(endTimeView, endLineView, formatted, highlight = true)
        }
        if (!startTime.isNullOrEmpty() && !endTime.isNullOrEmpty()) {
            tryApplyRange()
        }
    }

    // ═══════════════════════════════════════
    // 范围同步
    // ═══════════════════════════════════════

    private fun computeRange(type: DateType): Pair<String, String> {
        // Each call reads the current clock, so presets follow the day and are compared as
        // strings.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val cal = Calendar.getInstance()
        val today = sdf.format(cal.time)
        return when (type) {
            DateType.TODAY -> Pair(today, today)
            DateType.YESTERDAY -> {
                cal.add(Calendar.DAY_OF_YEAR, -1)
                val d = sdf.format(cal.time)
                Pair(d, d)
            }
            DateType.LAST_7_DAYS -> {
                // The offsets count today as a day: -6 gives seven dates and -29 gives thirty. For
                // example, day-of-year 100 yields days 94 to 100 for the 7-day range, and adding
                // to DAY_OF_YEAR also crosses year boundaries.
                cal.add(Calendar.DAY_OF_YEAR, -6)
                Pair(sdf.format(cal.time), today)
            }
            DateType.LAST_30_DAYS -> {
                cal.add(Calendar.DAY_OF_YEAR, -29)
                Pair(sdf.format(cal.time), today)
            }
            else -> Pair(startTime ?: todayString(), endTime ?: todayString())
        }
    }

    /**
     * 所选起止日期与某个快捷时间段一致时选中对应选项，否则视为自定义并清除选中
     */
    private fun syncRadioGroup() {
        // Presets are tried in this order and the first exact string match wins. TODAY and
        // YESTERDAY each cover one day and the others span different lengths, so at most one
        // preset can match.
        val types = listOf(DateType.TODAY, DateType.YESTERDAY, DateType.LAST_7_DAYS, DateType.LAST_30_DAYS)
        var matched: DateType? = null
        for (t in types) {
            val range = computeRange(t)
            val s = range.first
            val e = range.second
            if (s == startTime && e == endTime) {
                matched = t
                break
            }
        }

        dateType = matched ?: DateType.CUSTOM

        // If startTimeView is null, rg is null too, and only dateType and label change.
        val rootView = startTimeView?.rootView
        val rg = rootView?.findViewById<RadioGroup>(R.id.time_rg)
        if (dateType == DateType.CUSTOM) {
            // check and clearCheck notify the listener set in bindLayout when the checked id
            // changes, so onRangeChecked runs again with the same dates.
            rg?.clearCheck()
            label = "$startTime ~ $endTime"
        } else {
            val checkId = when (dateType) {
                DateType.TODAY -> R.id.rb_today
                DateType.YESTERDAY -> R.id.rb_yestoday
                DateType.LAST_7_DAYS -> R.id.rb_7day
                DateType.LAST_30_DAYS -> R.id.rb_30today
                else -> -1
            }
            rg?.check(checkId)
            label = when (dateType) {
                DateType.TODAY -> resolveString(R.string.text_today, "今天")
                DateType.YESTERDAY -> resolveString(R.string.text_yesterday, "昨天")
                DateType.LAST_7_DAYS -> resolveString(R.string.text_7days, "最近7天")
                DateType.LAST_30_DAYS -> resolveString(R.string.text_30days, "最近30天")
                else -> ""
            }
        }
    }

    // ═══════════════════════════════════════
    // 视图更新
    // ═══════════════════════════════════════

    private fun updateRangeView(tv: TextView?, line: View?, date: String, highlight: Boolean) {
        // Every call in this class passes highlight = true, so the fields turn the accent color
        // here; onClearClick resets them to the secondary color directly.
        if (!isActive()) return
        tv?.text = date
        val colorRes = if (highlight) R.color.jxf_colorAccent else R.color.color_text_secondary
        tv?.setTextColor(resolveColor(colorRes))
        line?.setBackgroundResource(colorRes)
    }

    /**
     * Returns the fallback when the activity is inactive or the lookup throws; resolveString below
     * follows the same rule for strings.
     */
    private fun resolveColor(resId: Int, default: Int = -0x666667): Int {
        return try { if (isActive()) activity.getColor(resId) else default }
        catch (e: Exception) { default }
    }

    private fun resolveString(resId: Int, default: String = ""): String {
        return try { if (isActive()) activity.getString(resId) else default }
        catch (e: Exception) { default }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Setting destroyed first makes isActive false for anything still queued, including
        // pendingSync.
        destroyed = true
        pickerView?.dismiss()
        // Dropping the view and listener references stops this controller from holding the
        // dialog's views after the activity is gone.
        pickerView = null
        confirmListener = null
        checkedChangeListener = null
        startTimeView = null
        endTimeView = null
        startLineView = null
        endLineView = null
    }

    /**
     * Today's date in the yyyy-MM-dd form used for every stored string, with the same fallback as
     * onTimeSelected.
     */
    private fun todayString(): String {
        return try {
            TimeUtils.date2String(Date(), SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()))
        } catch (e: Exception) {
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        }
    }
}
