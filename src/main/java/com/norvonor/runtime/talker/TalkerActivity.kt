/*
 * Shows the logs published by Talker as a list that can be narrowed by a tag chip and by search
 * text, or shown in reverse order, and exports every log to the clipboard or to a shared text
 * file. onCreate wires the views and starts collecting Talker.logs. Each emission replaces
 * allLogs, rebuilds the chips and reapplies the filters. The filter state lives in
 * currentCategory, currentSearchQuery and isReversed. Every handler that changes it calls
 * updateList, which always starts again from allLogs. updateCategories and updateList need adapter
 * and llCategories, which are only assigned in onCreate.
 */
package com.norvonor.runtime.talker

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norvonor.runtime.R

import kotlinx.coroutines.launch

/**
 * An Activity that serves as the UI for the Talker log viewer.
 * Displays the list of collected logs in a RecyclerView with category filtering and search.
 */
class TalkerActivity : AppCompatActivity() {
    private lateinit var adapter: TalkerLogAdapter
    private lateinit var llCategories: LinearLayout
    private lateinit var etSearch: EditText
    /**
     * Null means no tag filter, so the "All" chip is drawn as selected.
     */
    private var currentCategory: String? = null
    private var currentSearchQuery: String = ""
    private var isReversed = false
    /**
     * This is the latest unfiltered snapshot from Talker.logs. Copy and share read it rather than
     * the shown list, so exports ignore the chosen category, the search text and the reversal.
     */
    internal var allLogs: List<TalkerLog> = emptyList()

    private fun shareLogs() {
        try {
            // Each log becomes one line shaped "timestamp [level] tag: message". A null tag is
            // printed as the text "null".
            val logContent = allLogs.joinToString(separator = "\n") { log ->
                "${log.timestamp} [${log.level}] ${log.tag}: ${log.message}"
            }

            // The millisecond suffix gives each export its own file name in cacheDir.
            val fileName = "talker_logs_${System.currentTimeMillis()}.txt"
            val file = java.io.File(cacheDir, fileName)
            file.writeText(logContent)

            // The authority must match a FileProvider registered as "<package>.fileprovider" whose
            // paths cover cacheDir. Otherwise this call throws and the catch shows the failure
            // toast.
            val uri = androidx.core.content.FileProvider.getUriForFile(
                this,
                "$packageName.fileprovider",
                file
            )

            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_STREAM, uri)
                // The receiving app can read the content URI only because of this grant.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            startActivity(Intent.createChooser(shareIntent, "Share Logs"))
        } catch (e: Exception) {
            e.printStackTrace()
            android.widget.Toast.makeText(this, "Failed to share logs: ${e.message}", android.widget.Toast.LENGTH_SHORT).show()
        }
    }

    private fun showMenuBottomSheet() {
        val bottomSheetDialog = com.google.android.material.bottomsheet.BottomSheetDialog(this)
        val sheetView = layoutInflater.inflate(R.layout.layout_talker_menu, null)
        bottomSheetDialog.setContentView(sheetView)

        sheetView.findViewById<View>(R.id.btn_close_menu)!!.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        sheetView.findViewById<View>(R.id.action_reverse)!!.setOnClickListener {
            // updateList reverses a list freshly built from allLogs, so toggling twice brings back
            // the original order.
            isReversed = !isReversed
            updateList()
            bottomSheetDialog.dismiss()
        }

        sheetView.findViewById<View>(R.id.action_copy)!!.setOnClickListener {
            val allText = allLogs.joinToString("\n") { log ->
                "${log.timestamp} [${log.level}] ${log.tag}: ${log.message}"
            }
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
            val clip = android.content.ClipData.newPlainText("Talker Logs", allText)
            clipboard.setPrimaryClip(clip)
            android.widget.Toast.makeText(this, "All logs copied", android.widget.Toast.LENGTH_SHORT).show()
            bottomSheetDialog.dismiss()
        }

        sheetView.findViewById<View>(R.id.action_share)!!.setOnClickListener {
            shareLogs()
            bottomSheetDialog.dismiss()
        }

        bottomSheetDialog.show()
    }

    /**
     * A chip is a plain TextView with a rounded GradientDrawable background. Padding and margin
     * are raw pixels, not dp.
     */
    private fun addCategoryChip(name: String, count: Int, isSelected: Boolean, onClick: () -> Unit) {
        val chip = TextView(this).apply {
            text = "$name ($count)"
            textSize = 12f
            setPadding(24, 12, 24, 12)
            
            val drawable = android.graphics.drawable.GradientDrawable().apply {
                cornerRadius = 50f
                if (isSelected) {
                    setColor(android.graphics.Color.parseColor("#6200EE"))
                    setTextColor(android.graphics.Color.WHITE)
                } else {
                    setColor(android.graphics.Color.parseColor("#333333"))
                    setTextColor(android.graphics.Color.LTGRAY)
                }
            }
            background = drawable
            
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                marginEnd = 16
            }
            setOnClickListener { onClick() }
        }
        llCategories.addView(chip)
    }

    internal fun updateCategories(logs: List<TalkerLog>) {
        // Every call rebuilds all chips, so the old ones are removed first.
        llCategories.removeAllViews()
        
        // "All" category
        addCategoryChip("All", logs.size, currentCategory == null) {
            currentCategory = null
            updateList()
            // The chips are rebuilt so the highlight follows the selection. Passing allLogs keeps
            // the counts based on the full set, not on the filtered list.
            updateCategories(allLogs)
        }

        // Tag/Category categories
        val categories = logs.mapNotNull { it.tag }.distinct().sorted()
        for (cat in categories) {
            val count = logs.count { it.tag == cat }
            addCategoryChip(cat, count, currentCategory == cat) {
                // Tapping the chip that is already selected clears the filter back to "All".
                currentCategory = if (currentCategory == cat) null else cat
                updateList()
                updateCategories(allLogs)
            }
        }
    }

    internal fun updateList() {
        // The steps run in a fixed order: category filter, then search, then reversal. Because
        // each call starts from allLogs, an earlier filter never narrows a later call.
        var filtered = allLogs
        
        // Category Filter
        if (currentCategory != null) {
            filtered = filtered.filter { it.tag == currentCategory }
        }

        // Search Query Filter
        if (currentSearchQuery.isNotEmpty()) {
            filtered = filtered.filter { 
                // Matching ignores case and checks the message or the tag, so the query "NET"
                // matches the tag "net". A null tag yields null, and "== true" treats that as no
                // match.
                it.message.contains(currentSearchQuery, ignoreCase = true) ||
                        it.tag?.contains(currentSearchQuery, ignoreCase = true) == true
            }
        }

        // Apply Reverse order if needed
        if (isReversed) {
            filtered = filtered.reversed()
        }
        
        adapter.submitList(filtered)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_talker)

        val rvLogs = findViewById<RecyclerView>(R.id.rv_logs)!!
        val btnClear = findViewById<ImageView>(R.id.btn_clear)!!
        val btnMenu = findViewById<ImageView>(R.id.btn_menu)!!
        val btnBack = findViewById<ImageView>(R.id.btn_back)!!
        llCategories = findViewById(R.id.ll_categories)!!
        etSearch = findViewById(R.id.et_search)!!

        adapter = TalkerLogAdapter()
        // Copy a single log's message to the clipboard and confirm with a toast
        adapter.setOnCopyClick { log ->
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
            val clip = android.content.ClipData.newPlainText("Talker Log", log.message)
            clipboard.setPrimaryClip(clip)
            android.widget.Toast.makeText(this, "Copied to clipboard", android.widget.Toast.LENGTH_SHORT).show()
        }
        
        rvLogs.layoutManager = LinearLayoutManager(this)
        rvLogs.adapter = adapter

        // Search Listener
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Every edit refilters the full list. An empty field turns the search filter off.
                currentSearchQuery = s.toString()
                updateList()
            }
        })

        // Subscribe to logs using a lifecycle-aware coroutine
        lifecycleScope.launch {
            Talker.logs.collect { logs ->
                allLogs = logs
                // currentCategory is kept across emissions. If its tag disappears from the new
                // logs, no tag chip is highlighted and the filtered list is empty.
                updateCategories(logs)
                updateList()
            }
        }

        // The list is not cleared directly here. It changes only when Talker.logs emits a new
        // value.
        btnClear.setOnClickListener { Talker.clearLogs() }
        btnBack.setOnClickListener { finish() }
        
        btnMenu.setOnClickListener {
            showMenuBottomSheet()
        }
    }
}
