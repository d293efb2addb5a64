/*
 * Keeps a country-code picker popup, an optional code text view and a code saved in SPUtils
 * preferences under "sp_country_code" in step with each other. A list given to submitCountryList
 * is matched against the saved code to choose the selected country, and the list is pushed into a
 * popup that is built on first need. A pick in the popup comes back through onCountryPicked, which
 * stores the choice, saves its code, refreshes the display and notifies the listener. When a
 * lifecycle owner is passed, the popup is dismissed and dropped on its onDestroy; otherwise
 * callers must call dispose themselves.
 */
package com.live.shuoqiudi.ui.widget

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.SPUtils
import com.live.shuoqiudi.entity.CountryItem
import java.util.Locale

class CountryPickerCoordinator @JvmOverloads constructor(
    private val context: Context,
    lifecycleOwner: LifecycleOwner? = null,
    private val anchorProvider: AnchorProvider,
    private val codeView: TextView? = null,
    private val countryChangedListener: OnCountryChangedListener? = null
) : DefaultLifecycleObserver {

    private var popup: CountryPickerPopup? = null
    private var countries: List<CountryItem> = emptyList()
    private var selectedCountry: CountryItem? = null
    /**
     * Fallback code used when the selected country has no non-empty code; picks save to
     * preferences but do not change this field.
     */
    private var savedStateCode: String = DEFAULT_COUNTRY_CODE

    init {
        savedStateCode = SPUtils.getInstance().getString("sp_country_code", DEFAULT_COUNTRY_CODE)
        lifecycleOwner?.lifecycle?.addObserver(this)
    }

    @JvmOverloads
    fun submitCountryList(
        source: List<CountryItem>,
        defaultCode: String = DEFAULT_COUNTRY_CODE
    ) {
        countries = source
        // The default applies only when nothing has been saved yet, and this read replaces the
        // value loaded in init.
        savedStateCode = SPUtils.getInstance()
            .getString("sp_country_code", defaultCode)
        // If the saved code is "44" and no item has it, the first item is selected; an empty list
        // gives null.
        selectedCountry = findCountry(source, savedStateCode)

        ensurePopup()
        // Runs even when ensurePopup has just filled a new popup, so an existing popup also gets
        // the new list.
        popup?.setCountries(source, getEffectiveStateCode())
        updateDisplay()
    }

    @JvmOverloads
    fun showPopup(anchorOverride: View? = null) {
        ensurePopup()
        val anchor = anchorOverride ?: anchorProvider.getAnchorView()
        val currentPopup = popup ?: return
        // With no override and a null provider anchor, nothing is shown, though the popup has
        // still been built.
        anchor ?: return

        selectedCountry?.let {
            currentPopup.setSelectedStateCode(it.stateCode)
            currentPopup.setCurrentCountryLabel(formatCountryLabel(it))
        }

        currentPopup.showPopup(anchor)
    }

    fun getSelectedCountry(): CountryItem? = selectedCountry

    fun getEffectiveStateCode(): String {
        return selectedCountry?.stateCode?.takeIf { it.isNotEmpty() } ?: savedStateCode
    }

    fun saveCountryCode(code: String?) {
        // Null or blank codes are ignored, so the previously saved code remains.
        if (code.isNullOrBlank()) return
        SPUtils.getInstance().put("sp_country_code", code)
    }

    fun updateDisplay() {
        // Before any country is selected, the code view keeps whatever text it already has.
        val country = selectedCountry ?: return
        codeView?.text = formatCode(country.stateCode)
        popup?.setCurrentCountryLabel(formatCountryLabel(country))
    }

    fun dispose() {
        popup?.dismiss()
        // Dropping the reference makes the next ensurePopup build a fresh popup.
        popup = null
    }

    override fun onDestroy(owner: LifecycleOwner) {
        dispose()
    }

    private fun onCountryPicked(country: CountryItem) {
        selectedCountry = country
        saveCountryCode(country.stateCode)
        updateDisplay()
        countryChangedListener?.onCountryChanged(country)
    }

    private fun ensurePopup() {
        if (popup != null) return
        popup = CountryPickerPopup(context) { onCountryPicked(it) }
        // A popup built before any list was submitted starts empty until submitCountryList fills
        // it.
        if (countries.isNotEmpty()) popup?.setCountries(countries, getEffectiveStateCode())
    }

    // Falls back to the first item when no country matches the code
    private fun findCountry(
        items: List<CountryItem>,
        expectedCode: String
    ): CountryItem? {
        if (items.isEmpty()) return null
        return items.firstOrNull { it.stateCode == expectedCode } ?: items.first()
    }

    private fun formatCode(stateCode: String?): String {
        val code = stateCode?.trim().orEmpty()
        // " 44 " becomes "+44"; a null or blank code gives a bare "+".
        return if (code.isEmpty()) "+" else "+$code"
    }

    private fun formatCountryLabel(item: CountryItem): String {
        val name = item.name?.trim().orEmpty()
        val code = item.stateCode?.trim().orEmpty()
        // Name "UK" with code "44" gives "UK (+44)"; with no code only the trimmed name is
        // returned.
        return if (code.isEmpty()) name else String.format(Locale.getDefault(), "%s (+%s)", name, code)
    }

    companion object {
        const val DEFAULT_COUNTRY_CODE = "86"
    }

    interface AnchorProvider {
        fun getAnchorView(): View?
    }

    fun interface OnCountryChangedListener {
        fun onCountryChanged(country: CountryItem)
    }
}
