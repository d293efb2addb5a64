/*
 * Turns taps on ten digit keys and a delete key in an inflated layout into edits on the EditText
 * last passed to setEditText, and each edit follows that field's current selection. Digit clicks
 * go through insertNumber. The delete key's touch listener calls deleteOneCharacter once on press,
 * then schedules repeats on a main-looper Handler. The pressing flag and the handler are shared by
 * the touch listener and the repeating runnable, and stopRepeatDelete resets both. With no bound
 * EditText, every key does nothing.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.withdraw.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.mt.jxf.databinding.ViewCustomNumberKeyboardBinding
import kotlin.jvm.JvmOverloads
import kotlin.ranges.coerceIn

/**
 * 数字键盘自定义 View：
 * - 包含数字 0-9 与删除键。
 * - 数字输入逻辑：插入/退格、长按连续删除。
 * - 输入作用于通过 [setEditText] 绑定的 EditText。
 */
class CustomNumberKeyboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToRoot true adds the key views as children of this layout, and because
     * this property is declared above init, the keys exist when bindKeyListeners runs.
     */
    private val binding: ViewCustomNumberKeyboardBinding =
        ViewCustomNumberKeyboardBinding.inflate(LayoutInflater.from(context), this, true)

    private var editText: EditText? = null

    // 长按持续删除的控制句柄与状态
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set to true on ACTION_DOWN and to false in stopRepeatDelete; the repeat runnable checks it
     * before each deletion and stops rescheduling once it is false.
     */
    private var pressing = false

    init {
        bindKeyListeners()
    }

    /**
     * 变更当前绑定的 EditText 输入目标；
     * - 可为 null：表示键盘暂不绑定输入框；
     * - 非空：输入/删除作用于该输入框。
     */
    fun setEditText(editText: EditText?) {
        this.editText = editText
        // Focus moves to the new target, so the selection that every key press reads is the one
        // shown to the user.
        editText?.requestFocus()
    }

    /**
     * 在当前选区位置插入字符；
     * - 若存在选区，先删除选区再插入；
     * - 插入完成后自动将光标移动到插入后的位置。
     */
    private fun insertNumber(number: String) {
        val target = editText ?: return
        val editable = target.text ?: return

        // TextView reports -1 when there is no cursor, so clamping turns that into 0 and the digit
        // goes at the front.
        val start = target.selectionStart.coerceIn(0, editable.length)
        val end = target.selectionEnd.coerceIn(0, editable.length)
        if (start != end) {
            editable.delete(start, end)
        }
        editable.insert(start, number)
        // For example, with text "12", cursor 1 and "5" pressed, the result is "152" with the
        // cursor at 2; capping at length keeps setSelection from throwing
        // IndexOutOfBoundsException.
        target.setSelection((start + number.length).coerceAtMost(editable.length))
    }

    /**
     * 按选区或退格规则删除字符；
     * - 无选区：删除光标左侧一个字符；
     * - 存在选区：删除选区区域并将光标置于选区起点。
     */
    private fun deleteOneCharacter() {
        val target = editText ?: return
        val editable = target.text ?: return

        val start = target.selectionStart.coerceIn(0, editable.length)
        val end = target.selectionEnd.coerceIn(0, editable.length)
        if (start != end) {
            editable.delete(start, end)
            target.setSelection(start)
            return
        }
        // For example, "123" with the cursor at 2 becomes "13" with the cursor at 1; at position 0
        // nothing is removed.
        if (start > 0) {
            editable.delete(start - 1, start)
            target.setSelection(start - 1)
        }
    }

    /**
     * 初始化各数字键与删除键的点击/触摸事件：
     * - 数字键点击立即插入；
     * - 删除键：按下立即删除一次并启动长按连续删除，抬起或取消停止。
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun bindKeyListeners() {
        listOf(
            binding.key0 to "0",
            binding.key1 to "1",
            binding.key2 to "2",
            binding.key3 to "3",
            binding.key4 to "4",
            binding.key5 to "5",
            binding.key6 to "6",
            binding.key7 to "7",
            binding.key8 to "8",
            binding.key9 to "9"
        ).forEach { (view, label) ->
            view.setOnClickListener {
                insertNumber(label)
            }
        }

        // A touch listener is used instead of a click listener, and it returns true for every
        // action so this view keeps the gesture and still receives UP or CANCEL.
        binding.keyDelete.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    pressing = true
                    deleteOneCharacter()
                    startRepeatDelete()
                    true
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    stopRepeatDelete()
                    true
                }
                else -> true
            }
        }
    }

    /**
     * 启动长按删除的定时器：
     * - 首次延迟后以固定间隔重复触发删除，直至调用 [stopRepeatDelete]。
     */
    private fun startRepeatDelete() {
        val runnable = object : Runnable {
            override fun run() {
                if (pressing) {
                    deleteOneCharacter()
                    handler.postDelayed(this, 70)
                }
            }
        }
        // The first repeat comes 300 ms after the press and then one every 70 ms, so holding for
        // one second removes about 12 characters: one on press, then at 300, 370 and so on up to
        // 1000 ms.
        handler.postDelayed(runnable, 300)
    }

    /**
     * 停止长按删除并清理所有回调。
     */
    private fun stopRepeatDelete() {
        pressing = false
        // Passing null clears every pending runnable on this private handler, including any
        // scheduled by earlier presses.
        handler.removeCallbacksAndMessages(null)
    }
}
