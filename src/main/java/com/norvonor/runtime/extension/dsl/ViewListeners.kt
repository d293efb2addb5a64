/*
 * Kotlin-style listener helpers: a TextWatcher built from optional lambdas, an EditText property
 * that stores and attaches a watcher, and item tap and long-press detection for RecyclerView. Both
 * RecyclerView helpers share one private routine. It feeds each touch event to a GestureDetector
 * from an item-touch listener that never intercepts, so scrolling and child views still get their
 * events. A gesture is mapped to the child under the finger and its adapter position before the
 * callback runs.
 */
package com.norvonor.runtime.extension.dsl

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView

/** Builds a TextWatcher from the callbacks set in [init]. */
fun textWatcher(init: TextWatcherBuilder.() -> Unit): TextWatcher = TextWatcherBuilder().apply(init)

/**
 * Each callback slot is optional, and an unset one makes the matching TextWatcher method do
 * nothing.
 */
class TextWatcherBuilder : TextWatcher {
    private var beforeTextChanged: ((CharSequence?, Int, Int, Int) -> Unit)? = null
    private var onTextChanged: ((CharSequence?, Int, Int, Int) -> Unit)? = null
    private var afterTextChanged: ((Editable?) -> Unit)? = null

    // Calling a setter again replaces the earlier lambda, so only one is kept per event.
    fun beforeTextChanged(action: (CharSequence?, Int, Int, Int) -> Unit) {
        beforeTextChanged = action
    }

    fun onTextChanged(action: (CharSequence?, Int, Int, Int) -> Unit) {
        onTextChanged = action
    }

    fun afterTextChanged(action: (Editable?) -> Unit) {
        afterTextChanged = action
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        beforeTextChanged?.invoke(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        onTextChanged?.invoke(s, start, before, count)
    }

    override fun afterTextChanged(s: Editable?) {
        afterTextChanged?.invoke(s)
    }
}

/** Setting it adds the watcher to the EditText; reading gives the last one set. */
var EditText.onTextChange: TextWatcher
    get() = getTag(com.norvonor.runtime.R.id.dsl_text_watcher) as? TextWatcher
        ?: throw IllegalStateException("no text watcher set")
    set(value) {
        // The tag keeps the watcher for the getter. Earlier watchers stay attached, because this
        // only adds.
        setTag(com.norvonor.runtime.R.id.dsl_text_watcher, value)
        addTextChangedListener(value)
    }

/**
 * Item taps: [onItemClick] gets the item view, its adapter position and the tap's x/y within the
 * item view.
 */
fun RecyclerView.setOnItemClick(onItemClick: (View, Int, Float, Float) -> Boolean) {
    // The Boolean that onItemClick returns is not used.
    addItemTouch { view, position, x, y, longPress ->
        if (!longPress) onItemClick(view, position, x, y)
    }
}

/**
 * Each call of either helper adds its own detector and touch listener, so registering twice makes
 * both fire.
 */
fun RecyclerView.setOnItemLongClick(onItemLongClick: (View, Int, Float, Float) -> Unit) {
    addItemTouch { view, position, x, y, longPress ->
        if (longPress) onItemLongClick(view, position, x, y)
    }
}

@SuppressLint("ClickableViewAccessibility")
private fun RecyclerView.addItemTouch(handler: (View, Int, Float, Float, Boolean) -> Unit) {
    // One detector per call, fed only by the touch listener added below.
    val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean = dispatch(e, false)

        override fun onLongPress(e: MotionEvent) {
            dispatch(e, true)
        }

        private fun dispatch(e: MotionEvent, longPress: Boolean): Boolean {
            // Coordinates are in the RecyclerView's space, and a touch on empty space or padding
            // finds no child and is ignored.
            val child = findChildViewUnder(e.x, e.y) ?: return false
            val position = getChildAdapterPosition(child)
            // A child that is being removed or is not yet bound to the adapter has no position, so
            // nothing is reported.
            if (position == RecyclerView.NO_POSITION) return false
            // Converts to item-local coordinates: a tap at x=120 on a child whose left is 100
            // gives 20.
            handler(child, position, e.x - child.left, e.y - child.top, longPress)
            return true
        }
    })
    addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            gestureDetector.onTouchEvent(e)
            // Returning false lets the RecyclerView and its children keep handling the touch,
            // while the detector only watches.
            return false
        }
    })
}
