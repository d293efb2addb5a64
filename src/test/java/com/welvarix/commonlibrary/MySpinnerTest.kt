/*
 * Builds MySpinner in a bare Robolectric activity, taking expand_area_bg from an attribute set,
 * gives it a two-item adapter and opens its popup. It checks the popup list's background colour
 * and rows, clicks row 1, then selects item 0 in code. The listener must have seen positions 1
 * then 0, and the spinner text must show "Football".
 */
package com.welvarix.commonlibrary

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welvarix.commonlibrary.widget.MySpinner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class MySpinnerTest {

    @Test
    fun dropDownShowsTheItemsAndAPickReachesTheListenerWithItsPosition() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.expand_area_bg, "#FF336699")
            .build()
        val spinner = MySpinner(activity, attrs)
        // Called by hand because the spinner is built in code, not inflated from XML.
        spinner.onFinishInflate()
        activity.setContentView(spinner)
        spinner.setAdapter(ArrayAdapter(activity, android.R.layout.simple_list_item_1, listOf("Football", "Basketball")))
        val picked = mutableListOf<Int>()
        spinner.setOnItemSelectedListener { _, _, position, _ -> picked += position }

        spinner.showPop()
        // Runs posted main-thread work so the popup is showing before latestPopupWindow is read.
        shadowOf(Looper.getMainLooper()).idle()
        val popup = shadowOf(activity.application).latestPopupWindow
        assertTrue(popup.isShowing)
        val list = popup.contentView.findViewById<ListView>(R.id.spinner_content)!!
        // The expand_area_bg value becomes the list's ColorDrawable colour. toInt turns 0xFF336699
        // into the signed ARGB int that color returns.
        assertEquals(0xFF336699.toInt(), (list.background as ColorDrawable).color)
        assertEquals(listOf("Football", "Basketball"), (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })

        // Position 1 is "Basketball". The listener records 1 first.
        list.performItemClick(list.getChildAt(1), 1, 1L)
        // a pick made by code shows the item and goes the same way
        spinner.setCurrentItem(0)
        assertEquals("Football", spinner.text.toString())
        assertEquals(listOf(1, 0), picked)
    }
}
