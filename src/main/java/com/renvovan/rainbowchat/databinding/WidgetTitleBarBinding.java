/*
 * Binds the standard title bar: a LinearLayout root with fifteen views in all, counting six
 * LinearLayouts (the root among them), two ImageViews, two TextViews, one FrameLayout and four
 * Buttons. inflate loads R.layout.widget_title_bar and hands the root to bind. bind resolves
 * fourteen child ids one after another and builds the binding only if all are found; the first
 * absent id ends the search and is reported by name. No field besides rootView reuses the root;
 * each comes from its own lookup.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

/** 此控件定义了一个标题栏实现 */
public final class WidgetTitleBarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ImageView closeIcon;

    /**
     * Found under R.id.iv_min but typed LinearLayout; the cast follows the field type, so the view
     * with that id must be a LinearLayout.
     */
    @NonNull
    public final LinearLayout minLayout;

    @NonNull
    public final TextView appNameText;

    /**
     * Looked up under R.id.widget_title_bar beneath the root, so it is a separate view from
     * rootView.
     */
    @NonNull
    public final FrameLayout titleBar;

    @NonNull
    public final LinearLayout bottomShadowLine;

    @NonNull
    public final Button leftBackButton;

    @NonNull
    public final LinearLayout leftButtonLayout;

    @NonNull
    public final Button leftGeneralButton;

    @NonNull
    public final LinearLayout rightButtonLayout;

    @NonNull
    public final Button rightGeneralButton;

    @NonNull
    public final Button storeGeneralButton;

    @NonNull
    public final LinearLayout titleTextLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Arguments are stored by position; bind passes them in exactly the order of its lookups, with
     * rootView first.
     */
    public WidgetTitleBarBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView backIcon,
            @NonNull ImageView closeIcon,
            @NonNull LinearLayout minLayout,
            @NonNull TextView appNameText,
            @NonNull FrameLayout titleBar,
            @NonNull LinearLayout bottomShadowLine,
            @NonNull Button leftBackButton,
            @NonNull LinearLayout leftButtonLayout,
            @NonNull Button leftGeneralButton,
            @NonNull LinearLayout rightButtonLayout,
            @NonNull Button rightGeneralButton,
            @NonNull Button storeGeneralButton,
            @NonNull LinearLayout titleTextLayout,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.closeIcon = closeIcon;
        this.minLayout = minLayout;
        this.appNameText = appNameText;
        this.titleBar = titleBar;
        this.bottomShadowLine = bottomShadowLine;
        this.leftBackButton = leftBackButton;
        this.leftButtonLayout = leftButtonLayout;
        this.leftGeneralButton = leftGeneralButton;
        this.rightButtonLayout = rightButtonLayout;
        this.rightGeneralButton = rightGeneralButton;
        this.storeGeneralButton = storeGeneralButton;
        this.titleTextLayout = titleTextLayout;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetTitleBarBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params during inflation; attachToParent true with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.widget_title_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetTitleBarBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id kept for the error message.
        int id;
        missingId: {
            // Fourteen lookups run in constructor order, from ivBack to widget_title_textView, and
            // the chain halts at the first miss. For example, if iv_close is absent, the error
            // names iv_close even when later views are also missing.
            id = R.id.ivBack;
            ImageView backIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.iv_min;
            LinearLayout minLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (minLayout == null) {
                break missingId;
            }

            id = R.id.return_app_name;
            TextView appNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (appNameText == null) {
                break missingId;
            }

            id = R.id.widget_title_bar;
            FrameLayout titleBar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.widget_title_bottomShadowLine_ll;
            LinearLayout bottomShadowLine = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomShadowLine == null) {
                break missingId;
            }

            id = R.id.widget_title_left_backBtn;
            // Each cast assumes the view under that id has the field's type; a mismatch throws
            // ClassCastException, not the missing-view error.
            Button leftBackButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (leftBackButton == null) {
                break missingId;
            }

            id = R.id.widget_title_leftBtnLayout;
            LinearLayout leftButtonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (leftButtonLayout == null) {
                break missingId;
            }

            id = R.id.widget_title_left_generalBtn;
            Button leftGeneralButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (leftGeneralButton == null) {
                break missingId;
            }

            id = R.id.widget_title_rightBtnLayout;
            LinearLayout rightButtonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rightButtonLayout == null) {
                break missingId;
            }

            id = R.id.widget_title_right_generalBtn;
            Button rightGeneralButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (rightGeneralButton == null) {
                break missingId;
            }

            id = R.id.widget_title_store_generalBtn;
            Button storeGeneralButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (storeGeneralButton == null) {
                break missingId;
            }

            id = R.id.widget_title_textLayout;
            LinearLayout titleTextLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (titleTextLayout == null) {
                break missingId;
            }

            id = R.id.widget_title_textView;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups returned non-null; the root is cast to
            // LinearLayout last, so a root of another type fails only after every child was found.
            return new WidgetTitleBarBinding((LinearLayout) rootView, backIcon, closeIcon, minLayout,
                    appNameText, titleBar, bottomShadowLine, leftBackButton, leftButtonLayout,
                    leftGeneralButton, rightButtonLayout, rightGeneralButton, storeGeneralButton,
                    titleTextLayout, titleText);
        }
        // id still holds the failed lookup's id, and the message ends with its package:type/entry
        // name from Resources.getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
