/*
 * A bottom-sheet dialog for choosing a country calling code from a lettered list, a horizontal
 * strip of hot countries, or a search field. setCountries builds display rows through
 * CountryDisplayBuilder, hands them to CountryAdapter and records where each header row sits, so
 * the index bar can jump to it. Typing filters those rows and hides the index bar while a keyword
 * is present; clearing the keyword restores the full list. Picking a list row or a hot country
 * stores its code as selected, notifies OnCountrySelectedListener and then dismisses the dialog.
 * showPopup sizes the sheet to 80% of the screen height and keeps it locked in the expanded state.
 */
package com.live.shuoqiudi.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.promeg.pinyinhelper.Pinyin
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.live.shuoqiudi.CoreApplicationLike
import com.live.shuoqiudi.R
import com.live.shuoqiudi.entity.CountryDisplayBuilder
import com.live.shuoqiudi.entity.CountryDisplayItem
import com.live.shuoqiudi.entity.CountryItem
import com.live.shuoqiudi.widget.CountryIndexBar
import java.util.Locale

class CountryPickerPopup(
    context: Context,
    private val countrySelectedListener: OnCountrySelectedListener
) : BottomSheetDialog(context) {

    private val contentView: View = LayoutInflater.from(context)
        .inflate(R.layout.popup_country_picker, null, false)

    private val currentCountryText: TextView = contentView.findViewById(R.id.tv_current_country)!!
    private val countryListView: RecyclerView = contentView.findViewById(R.id.rv_country_list)!!
    private val indexBar: CountryIndexBar = contentView.findViewById(R.id.country_index_bar)!!
    private val searchEditText: EditText = contentView.findViewById(R.id.et_search)!!
    private val searchActionView: TextView = contentView.findViewById(R.id.tv_search_action)!!
    private val hotCountryListView: RecyclerView = contentView.findViewById(R.id.rv_hot_countries)!!

    private val countryAdapter = CountryAdapter { onCountryPicked(it) }
    private val layoutManager = LinearLayoutManager(context)
    /**
     * Maps each header's indexTag to its adapter position in the full list. Because it is a linked
     * map, the index bar receives the tags in list order. It is rebuilt only by updateIndex.
     */
    private val letterPositions = linkedMapOf<String, Int>()
    private val selectedColor = ContextCompat.getColor(context, R.color.main_color)
    private val nameColor = Color.parseColor("#333333")
    private val codeColor = Color.parseColor("#666666")

    /**
     * Row highlight is decided by comparing codes only, so every row whose stateCode equals this
     * value is drawn in selectedColor.
     */
    private var selectedStateCode: String? = null

    /**
     * Remembered so setDesiredHeight can remove the previous callback before adding a new one,
     * which keeps repeated shows from stacking callbacks.
     */
    private var sheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    /**
     * countryItems is the raw list, used to resolve hot-country clicks. displayItems is the full
     * built list, used as the filter source and restored when the search is cleared.
     */
    private var countryItems: List<CountryItem> = emptyList()
    private var displayItems: List<CountryDisplayItem> = emptyList()

    /**
     * Read once when the dialog is constructed; setDesiredHeight reuses this value on every show.
     */
    private val screenHeight = context.resources.displayMetrics.heightPixels

    /**
     * Fixed labels with their calling codes. Two entries share "1", which is why
     * onHotCountryClicked matches on both name and code.
     */
    private val hotCountries = listOf(
        HotCountry(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0579), "86"),
        HotCountry(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0580), "1"),
        HotCountry(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0581), "852"),
        HotCountry(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0582), "62"),
        HotCountry(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0583), "66"),
        HotCountry(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0584), "60"),
        HotCountry(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0585), "65"),
        HotCountry(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0586), "1"),
        HotCountry(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0587), "63"),
        HotCountry(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0588), "61"),
        HotCountry(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0589), "84"),
        HotCountry(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0590), "853")

    )

    init {
        setContentView(contentView)
        setCanceledOnTouchOutside(true)
        setOnShowListener {
            clearSheetBackground()
        }

        countryListView.layoutManager = layoutManager
        countryListView.adapter = countryAdapter
        countryListView.setHasFixedSize(true)
        countryListView.isNestedScrollingEnabled = false
        // A tag missing from letterPositions is ignored. Otherwise the header row is scrolled to
        // the top with zero offset.
        indexBar.onLetterChanged = onLetterChanged@{ tag ->
            val position = letterPositions[tag] ?: return@onLetterChanged
            layoutManager.scrollToPositionWithOffset(position, 0)
        }
        setupSearch()
        setupHotCountries()
    }

    /**
     * Resets the selection to defaultStateCode, then rebuilds the rows, the adapter contents and
     * the index tags from the new list.
     */
    fun setCountries(list: List<CountryItem>, defaultStateCode: String) {
        this.selectedStateCode = defaultStateCode
        this.countryItems = list
        val displayList = CountryDisplayBuilder.build(list, defaultStateCode)
        displayItems = displayList
        countryAdapter.replaceItems(displayList)
        updateIndex(displayList)
    }

    fun setCurrentCountryLabel(label: String) { currentCountryText.text = label }

    /**
     * Returns early if the dialog is already visible, so an open query is not wiped. Setting the
     * text to empty fires the search watcher, which restores the full list and the index.
     */
    fun showPopup(anchor: View? = null) {
        if (isShowing) return
        super.show()
        setDesiredHeight()
        searchEditText.setText("")
        updateSearchActionLabel(true)
        indexBar.visibility = View.VISIBLE
    }

    fun clearSheetBackground() {
        // Looks the sheet up through the app R class. If no such view is found, nothing happens.
        val sheet = findViewById<View>(com.live.shuoqiudi.R.id.design_bottom_sheet)
        sheet?.setBackgroundResource(android.R.color.transparent)
    }

    /**
     * Example: with heightPixels 2000 the sheet becomes 1600 px tall. peekHeight is set to the
     * same value and skipCollapsed is on, so no partly collapsed state exists, and dragging is
     * disabled.
     */
    fun setDesiredHeight() {
        val sheet = findViewById<View>(com.live.shuoqiudi.R.id.design_bottom_sheet) ?: return
        val height = (screenHeight * 0.8f).toInt()
        sheet.layoutParams = sheet.layoutParams.apply { this.height = height; this.width = ViewGroup.LayoutParams.MATCH_PARENT }
        sheet.setBackgroundResource(android.R.color.transparent)
        val behavior = BottomSheetBehavior.from(sheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.peekHeight = height
        behavior.skipCollapsed = true
        behavior.isDraggable = false
        // Keep the sheet pinned in the expanded state whenever it starts to move
        sheetCallback?.let { behavior.removeBottomSheetCallback(it) }
        // Forces STATE_EXPANDED whenever the sheet starts dragging or settling, or reports any
        // nonzero slide offset, so it cannot be pulled down.
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING || newState == BottomSheetBehavior.STATE_SETTLING) behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                if (slideOffset != 0f) behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }.also { sheetCallback = it })
    }

    /**
     * Does nothing if the code is unchanged. Otherwise it rebinds every row, because both the old
     * and the new selection may need a color change.
     */
    fun setSelectedStateCode(code: String?) {
        if (selectedStateCode == code) return
        selectedStateCode = code
        countryAdapter.notifyDataSetChanged()
    }

    /**
     * The selection is stored before the listener runs, and the dialog is dismissed last.
     */
    private fun onCountryPicked(item: CountryItem) {
        setSelectedStateCode(item.stateCode)
        countrySelectedListener.onCountrySelected(item)
        dismiss()
    }

    /**
     * The decoration adds 6 dp of right spacing to every hot item except the last one.
     */
    fun setupHotCountries() {
        val hotAdapter = HotCountryAdapter { onHotCountryClicked(it) }
        hotCountryListView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        hotCountryListView.adapter = hotAdapter
        hotCountryListView.isNestedScrollingEnabled = false
        hotCountryListView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                if (parent.getChildAdapterPosition(view) < state.itemCount - 1) outRect.right = dpToPx(6)
            }
        })
        hotAdapter.submitList(hotCountries)
    }

    /**
     * On every text change the keyword is trimmed, the action label switches between its empty and
     * non-empty text, and the list is filtered.
     */
    fun setupSearch() {
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val keyword = s?.toString()?.trim().orEmpty()
                updateSearchActionLabel(keyword.isEmpty())
                filterCountries(keyword)
            }
        })
        searchActionView.setOnClickListener { onSearchActionClick(it) }
    }

    /**
     * With an empty field the action only focuses the input. Otherwise it clears the text, and the
     * watcher then restores the full list.
     */
    private fun onSearchActionClick(view: View) {
        val keyword = searchEditText.text?.toString()?.trim().orEmpty()
        if (keyword.isEmpty()) searchEditText.requestFocus() else searchEditText.setText("")
    }

    /**
     * Looks for a loaded item with the same code and name. If none is found, for example before
     * setCountries has run, it builds a fresh CountryItem, so the listener always receives an
     * item.
     */
    private fun onHotCountryClicked(country: HotCountry) {
        val targetCode = country.getStateCodeValue()
        val targetName = country.getCountryName()
        val item = countryItems.firstOrNull { it.stateCode == targetCode && it.name == targetName } ?: CountryItem().apply { name = targetName; stateCode = targetCode }
        setSelectedStateCode(item.stateCode)
        countrySelectedListener.onCountrySelected(item)
        dismiss()
    }

    /**
     * An empty keyword restores the full rows and the index. Otherwise header rows are dropped,
     * and an item is kept if its name or stateCode contains the keyword case-insensitively. For
     * example, "8" keeps every code that contains an 8. The index bar is hidden because the header
     * positions no longer apply.
     */
    fun filterCountries(keyword: String) {
        if (keyword.isEmpty()) { countryAdapter.replaceItems(displayItems); updateIndex(displayItems); indexBar.visibility = View.VISIBLE; return }
        val filtered = mutableListOf<CountryDisplayItem>()
        val lowerKeyword = keyword.lowercase(Locale.ROOT)
        for (item in displayItems) {
            if (item.isHeader) continue
            val display = item.item ?: continue
            val name = display.name.orEmpty()
            val stateCode = display.stateCode?.lowercase(Locale.ROOT).orEmpty()
            val nameMatch = name.lowercase(Locale.ROOT).contains(lowerKeyword)
            val codeMatch = stateCode.contains(lowerKeyword)
            // Chinese names also match by pinyin initial (single-letter keyword) or full pinyin
            val pinyinMatch = if (name.isEmpty() || !containsChinese(name)) false else if (lowerKeyword.length == 1) { val py = Pinyin.toPinyin(name[0]).uppercase(Locale.US).firstOrNull()?.lowercaseChar()?.toString().orEmpty(); py == lowerKeyword } else name.map { Pinyin.toPinyin(it).lowercase(Locale.US) }.joinToString("").contains(lowerKeyword)
            if (nameMatch || codeMatch || pinyinMatch) filtered += item
        }
        countryAdapter.replaceItems(filtered)
        indexBar.visibility = View.GONE
    }

    // CJK Unified Ideographs block
    fun containsChinese(value: String): Boolean = value.any { it.code in 0x4E00..0x9FFF }

    /**
     * Records the position of each header row. If an indexTag repeats, it keeps the later position
     * but stays in its first slot in the tag order.
     */
    fun updateIndex(displayItems: List<CountryDisplayItem>) {
        letterPositions.clear()
        displayItems.forEachIndexed { index, item -> if (item.isHeader) letterPositions[item.indexTag] = index }
        indexBar.setTags(letterPositions.keys)
    }

    /**
     * Picks one of two string resources depending on whether the search keyword is empty.
     */
    fun updateSearchActionLabel(isEmpty: Boolean) {
        searchActionView.text = CoreApplicationLike.getApplicationLike().getString(if (isEmpty) R.string.home_tab_name4 else R.string.app_i18n_0591)
    }

    /**
     * Adding 0.5 rounds to the nearest pixel. Example: 6 dp at density 2.75 gives 16.5 + 0.5 = 17
     * px.
     */
    private fun dpToPx(dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    fun interface OnCountrySelectedListener { fun onCountrySelected(country: CountryItem) }

    /**
     * An inner class, so that binding can read selectedStateCode and the dialog's colors.
     */
    inner class CountryAdapter(private val onItemClick: (CountryItem) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val items = mutableListOf<CountryDisplayItem>()


        /**
         * Copies the given rows into its own list and rebinds everything, with no diffing.
         */
        fun replaceItems(newItems: List<CountryDisplayItem>) { items.clear(); items.addAll(newItems); notifyDataSetChanged() }

        override fun getItemViewType(position: Int): Int = if (items[position].isHeader) VIEW_TYPE_HEADER else VIEW_TYPE_ITEM

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == VIEW_TYPE_HEADER) HeaderViewHolder(inflater.inflate(R.layout.item_country_picker_header, parent, false))
            else ItemViewHolder(inflater.inflate(R.layout.item_country_picker_entry, parent, false))
        }

        /**
         * Header holders show displayTitle. Item holders show the name, the code and the selection
         * color.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            when (holder) {
                is HeaderViewHolder -> holder.bindLetter(item.displayTitle)
                is ItemViewHolder -> holder.bindItem(item)
            }
        }

        inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val letterView: TextView = itemView.findViewById(R.id.tv_letter)!!


            fun bindLetter(letter: String) { letterView.text = letter }
        }

        inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val nameView: TextView = itemView.findViewById(R.id.tv_country_name)!!
            private val codeView: TextView = itemView.findViewById(R.id.tv_country_code)!!


            /**
             * The click listener is reset on every bind, so a recycled view always reports the
             * item it currently shows.
             */
            fun bindItem(data: CountryDisplayItem) {
                val item = data.item ?: return
                nameView.text = item.name
                // The code is shown with a leading "+", but filtering compares against the raw
                // stateCode.
                codeView.text = "+${item.stateCode}"
                val isSelected = item.stateCode == selectedStateCode
                nameView.setTextColor(if (isSelected) selectedColor else nameColor)
                codeView.setTextColor(if (isSelected) selectedColor else codeColor)
                itemView.setOnClickListener { onItemClick(item) }
            }
        }
    }

    /**
     * Same copy-and-notify pattern as CountryAdapter, but with a single view type and a fixed
     * list.
     */
    inner class HotCountryAdapter(private val onItemClick: (HotCountry) -> Unit) : RecyclerView.Adapter<HotCountryAdapter.HotCountryViewHolder>() {
        private val countries = mutableListOf<HotCountry>()

        fun submitList(newItems: List<HotCountry>) { countries.clear(); countries.addAll(newItems); notifyDataSetChanged() }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotCountryViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_hot_country, parent, false)
            return HotCountryViewHolder(view)
        }

        override fun onBindViewHolder(holder: HotCountryViewHolder, position: Int) { holder.bindCountry(countries[position]) }

        override fun getItemCount(): Int = countries.size

        inner class HotCountryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val labelView: TextView = itemView.findViewById(R.id.tv_hot_country)!!


            /**
             * The label reads as the name followed by "(+code)".
             */
            fun bindCountry(country: HotCountry) { labelView.text = "${country.getCountryName()}(+${country.getStateCodeValue()})"; itemView.setOnClickListener { onItemClick(country) } }
        }
    }

    companion object {
        /**
         * Returned by getItemViewType and checked in onCreateViewHolder to choose between the
         * header layout and the entry layout.
         */
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_ITEM = 1
    }
}
