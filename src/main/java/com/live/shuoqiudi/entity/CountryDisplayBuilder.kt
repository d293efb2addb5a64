/*
 * Turns a flat list of CountryItem into an A–Z indexed list for display. Each country gets an
 * index letter from the pinyin of the first character of its trimmed name. Countries are sorted
 * and bucketed by that letter, then each bucket is emitted as one header row followed by its
 * country rows. Null or blank names, and names whose first pinyin character is not A–Z, are
 * grouped under "#".
 */
package com.live.shuoqiudi.entity

import com.github.promeg.pinyinhelper.Pinyin
import java.util.Locale

object CountryDisplayBuilder {
    private const val UNKNOWN_TAG = "#"

    private fun buildDisplayTitle(country: CountryItem): String {
        val name = country.name.safeName()
        val code = country.stateCode?.takeIf { it.isNotBlank() }.orEmpty()
        // For example, a name of " China " with code "86" becomes "China (+86)". A null or blank
        // code leaves just the trimmed name.
        return if (code.isNotEmpty()) "$name (+$code)" else name
    }

    private fun firstLetter(name: String?): String {
        val safeName = name.safeName()
        if (safeName.isEmpty()) return UNKNOWN_TAG

        val rawPinyin = Pinyin.toPinyin(safeName[0]).uppercase(Locale.US)
        val firstChar = rawPinyin.firstOrNull()

        // A first pinyin character outside A–Z, such as a digit, falls under UNKNOWN_TAG.
        return if (firstChar != null && firstChar in 'A'..'Z') {
            firstChar.toString()
        } else {
            UNKNOWN_TAG
        }
    }

    private fun String?.safeName(): String = this?.trim().orEmpty()

    fun build(
        source: List<CountryItem>,
        favoriteStateCode: String = "86"
    ): List<CountryDisplayItem> {
        if (source.isEmpty()) return emptyList()

        val result = mutableListOf<CountryDisplayItem>()

        // 1) 按字母分组
        val sorted = source.sortedWith(compareBy(
            { firstLetter(it.name) },
            { it.name.safeName() }
        ))

        val grouped = LinkedHashMap<String, MutableList<CountryItem>>()
        sorted.forEach { item ->
            val index = firstLetter(item.name)
            grouped.getOrPut(index) { mutableListOf() }.add(item)
        }

        // toSortedMap orders the keys by natural String order, so the "#" group comes before "A".
        // Items inside each bucket keep the name order from the sort above.
        val normalGroups = grouped.toSortedMap()

        // 2) 构造最终列表
        normalGroups.forEach { (index, list) ->
            result += CountryDisplayItem(
                displayTitle = index,
                item = null,
                indexTag = index,
                isHeader = true
            )
            list.forEach { item ->
                result += CountryDisplayItem(
                    displayTitle = buildDisplayTitle(item),
                    item = item,
                    indexTag = index,
                    isHeader = false
                )
            }
        }

        return result
    }
}
