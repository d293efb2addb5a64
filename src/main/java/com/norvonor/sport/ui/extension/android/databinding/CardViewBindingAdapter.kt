/*
 * Exposes CardView setters to data binding: the BindingMethods entries map card attributes to
 * setters whose names differ from the attributes. The adapters below set content padding on all
 * sides or on one side. CardView sets padding only as four values in one call, so each one-side
 * adapter re-reads the other three current paddings and writes all four back. When both
 * contentPadding and a side attribute are bound, the result depends on which adapter runs last.
 */
package com.norvonor.sport.ui.extension.android.databinding

import androidx.cardview.widget.CardView
import androidx.databinding.BindingAdapter
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods

import kotlin.jvm.JvmStatic

@BindingMethods(
    value = [
        BindingMethod(
            type = CardView::class,
            attribute = "cardCornerRadius",
            method = "setRadius"
        ),
        BindingMethod(
            type = CardView::class,
            attribute = "cardMaxElevation",
            method = "setMaxCardElevation"
        ),
        BindingMethod(
            type = CardView::class,
            attribute = "cardPreventCornerOverlap",
            method = "setPreventCornerOverlap"
        ),
        BindingMethod(
            type = CardView::class,
            attribute = "cardUseCompatPadding",
            method = "setUseCompatPadding"
        )
    ]
)
object CardViewBindingAdapter {

    @JvmStatic
    @BindingAdapter("contentPadding")
    fun setCardContentPadding(view: CardView, padding: Int) {
        // One value is applied to all four sides, and it replaces any padding that was set on a
        // single side earlier.
        view.setContentPadding(padding, padding, padding, padding)
    }

    @JvmStatic
    @BindingAdapter("contentPaddingBottom")
    fun setCardContentPaddingBottom(view: CardView, bottom: Int) {
        // Left, top and right are read from the card before the call so that only the bottom
        // changes.
        view.setContentPadding(
            view.contentPaddingLeft,
            view.contentPaddingTop,
            view.contentPaddingRight,
            bottom
        )
    }

    @JvmStatic
    @BindingAdapter("contentPaddingLeft")
    fun setCardContentPaddingLeft(view: CardView, left: Int) {
        view.setContentPadding(
            left,
            view.contentPaddingTop,
            view.contentPaddingRight,
            view.contentPaddingBottom
        )
    }

    @JvmStatic
    @BindingAdapter("contentPaddingRight")
    fun setCardContentPaddingRight(view: CardView, right: Int) {
        view.setContentPadding(
            view.contentPaddingLeft,
            view.contentPaddingTop,
            right,
            view.contentPaddingBottom
        )
    }

    @JvmStatic
    @BindingAdapter("contentPaddingTop")
    fun setCardContentPaddingTop(view: CardView, top: Int) {
        view.setContentPadding(
            view.contentPaddingLeft,
            top,
            view.contentPaddingRight,
            view.contentPaddingBottom
        )
    }
}
