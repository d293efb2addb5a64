/*
 * Binds widget_multi_images_view: a LinearLayout root with a RelativeLayout, previous and next
 * buttons, a page count text and a ViewFlipperEx. bind looks up five children in a fixed order
 * and, on the first null, throws a NullPointerException naming that id, so a returned binding has
 * all its fields set. None of its fields other than rootView refers to the root.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsatec.android.widget.ViewFlipperEx;
import com.renvovan.rainbowchat.R;

/**
 * <p>多图浏览控件视图的ViewBinding实现类。</p>
 */
public final class WidgetMultiImagesViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RelativeLayout relativeLayout1;

    /**
     * Same type as preBtn, so only constructor position tells the two buttons apart.
     */
    @NonNull
    public final Button nextBtn;

    @NonNull
    public final TextView pageCountView;

    @NonNull
    public final Button preBtn;

    /**
     * Declared as ViewFlipperEx, so the view under widget_multi_images_view_vf must be that class
     * or a subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final ViewFlipperEx viewFlipper;

    /**
     * Parameters are positional, and two of them are Buttons: next comes before the page count and
     * previous after it, so swapping them still compiles but assigns the buttons the other way
     * round.
     */
    public WidgetMultiImagesViewBinding(@NonNull LinearLayout rootView,
                                         @NonNull RelativeLayout relativeLayout1,
                                         @NonNull Button widgetMultiImagesViewNextBtn,
                                         @NonNull TextView widgetMultiImagesViewPageCountView,
                                         @NonNull Button widgetMultiImagesViewPreBtn,
                                         @NonNull ViewFlipperEx widgetMultiImagesViewVf) {
        this.rootView = rootView;
        this.relativeLayout1 = relativeLayout1;
        this.nextBtn = widgetMultiImagesViewNextBtn;
        this.pageCountView = widgetMultiImagesViewPageCountView;
        this.preBtn = widgetMultiImagesViewPreBtn;
        this.viewFlipper = widgetMultiImagesViewVf;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetMultiImagesViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetMultiImagesViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // parent here only supplies LayoutParams for the root; when attachToParent is true it must
        // be non-null for addView.
        View root = inflater.inflate(R.layout.widget_multi_images_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetMultiImagesViewBinding bind(@NonNull View rootView) {
        int id;
        // The order of lookups is relativeLayout1, nextBtn, pageCountView, preBtn, vf; the first
        // null breaks out with id holding that lookup's id.
        missingId: {
            id = R.id.relativeLayout1;
            // R.id.relativeLayout1 is also used by VideoRoomBinding; the search covers only this
            // root's descendants, so the two layouts do not collide.
            RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout1 == null) {
                break missingId;
            }

            id = R.id.widget_multi_images_view_nextBtn;
            Button widgetMultiImagesViewNextBtn = ViewBindings.findChildViewById(rootView, id);
            if (widgetMultiImagesViewNextBtn == null) {
                break missingId;
            }

            id = R.id.widget_multi_images_view_pageCountView;
            TextView widgetMultiImagesViewPageCountView = ViewBindings.findChildViewById(rootView, id);
            if (widgetMultiImagesViewPageCountView == null) {
                break missingId;
            }

            id = R.id.widget_multi_images_view_preBtn;
            Button widgetMultiImagesViewPreBtn = ViewBindings.findChildViewById(rootView, id);
            if (widgetMultiImagesViewPreBtn == null) {
                break missingId;
            }

            id = R.id.widget_multi_images_view_vf;
            ViewFlipperEx widgetMultiImagesViewVf = ViewBindings.findChildViewById(rootView, id);
            if (widgetMultiImagesViewVf == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a LinearLayout; it
            // runs only after all five children are found.
            return new WidgetMultiImagesViewBinding((LinearLayout) rootView, relativeLayout1,
                    widgetMultiImagesViewNextBtn, widgetMultiImagesViewPageCountView,
                    widgetMultiImagesViewPreBtn, widgetMultiImagesViewVf);
        }
        // Example: if the first three lookups pass but widget_multi_images_view_preBtn is missing,
        // the vf lookup never runs, and the message names
        // "<package>:id/widget_multi_images_view_preBtn".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
