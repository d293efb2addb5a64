package com.norvonor.runtime.talker

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The rows of TalkerActivity: time, level, tag and message, coloured by level. A long press
 * hands the row's log to the copy callback.
 */
class TalkerLogAdapter : ListAdapter<TalkerLog, TalkerLogAdapter.ViewHolder>(diffCallback) {

    private var onCopyClick: ((TalkerLog) -> Unit)? = null

    fun setOnCopyClick(callback: (TalkerLog) -> Unit) {
        onCopyClick = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val textView = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT,
            )
            setPadding(24, 12, 24, 12)
            textSize = 12f
        }
        return ViewHolder(textView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val log = getItem(position)
        holder.textView.text =
            "${timeFormat.format(Date(log.timestamp))} [${log.level}] ${log.tag ?: ""}: ${log.message}"
        holder.textView.setTextColor(colorOf(log.level))
        holder.textView.setOnLongClickListener {
            onCopyClick?.invoke(log)
            true
        }
    }

    private fun colorOf(level: LogLevel): Int = when (level) {
        LogLevel.VERBOSE -> Color.LTGRAY
        LogLevel.DEBUG -> Color.WHITE
        LogLevel.INFO -> Color.GREEN
        LogLevel.WARN -> Color.YELLOW
        LogLevel.ERROR, LogLevel.ASSERT -> Color.RED
    }

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    private companion object {
        val timeFormat = SimpleDateFormat("HH:mm:ss.SSS", Locale.US)

        val diffCallback = object : DiffUtil.ItemCallback<TalkerLog>() {
            override fun areItemsTheSame(oldItem: TalkerLog, newItem: TalkerLog) = oldItem === newItem
            override fun areContentsTheSame(oldItem: TalkerLog, newItem: TalkerLog) = oldItem == newItem
        }
    }
}
