/*
 * Converts Chinese text to lowercase pinyin without tones, and takes the first letter of a string.
 * toPinyin replaces each ideograph in the basic CJK range with its pinyin reading and copies every
 * other character unchanged. getFirstLetter reduces each character to the first letter of its
 * reading, or keeps the character itself, and returns the first character left after trimming.
 * Neither function keeps any state.
 */
package com.norvonor.sport.ui.pages.searchfilter.filter

import androidx.annotation.RestrictTo

import kotlin.text.Regex

import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType

import timber.log.Timber

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object FindFirstLetter {
    private const val CHINESE_REGEX = "[\\u4E00-\\u9FA5]+"

    fun toPinyin(chinese: String): String? {
        try {
            // Full-width parentheses become ASCII parentheses, so they are copied through as plain
            // characters.
            val normalized = chinese.replace(Regex("（"), "(").replace(Regex("）"), ")")
            val chars = normalized.toCharArray()
            val hanYuPinOutputFormat = HanyuPinyinOutputFormat().apply {
                caseType = HanyuPinyinCaseType.LOWERCASE
                toneType = HanyuPinyinToneType.WITHOUT_TONE
                // ü is written as the letter v.
                vCharType = HanyuPinyinVCharType.WITH_V
            }

            var hanyupinyin = ""
            for (i in chars.indices) {
                val char = chars[i]
                val charString = char.toString()
                if (charString.matches(Regex(CHINESE_REGEX))) {
                    // For a character with several readings, only the first reading is used.
                    val reading =
                        PinyinHelper.toHanyuPinyinStringArray(char, hanYuPinOutputFormat)[0]
                    hanyupinyin += reading
                } else {
                    hanyupinyin += char.toString()
                }
            }
            return hanyupinyin
        } catch (e: Exception) {
            Timber.e("Failed to . " + e.message)
            e.printStackTrace()
        }
        return ""
    }


    fun getFirstLetter(pinyin: String?): String {
        var pinyinName = ""
        if (pinyin == null) return ""
        for (nameChar in pinyin.toCharArray()) {
            // This overload returns null for characters that are not Chinese, so Latin input such
            // as "abc" keeps its own letters.
            val array = PinyinHelper.toHanyuPinyinStringArray(
                nameChar
            )
            if (array != null) {
                pinyinName += array[0][0]
            } else {
                pinyinName += nameChar
            }
        }
        // Leading spaces are removed first, so " abc" gives "a".
        val trimmed = pinyinName.trim()
        // Blank input has no first letter
        if (trimmed.isEmpty()) return ""
        return trimmed.substring(0, 1)
    }
}
