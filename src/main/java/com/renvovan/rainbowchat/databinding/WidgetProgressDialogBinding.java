/*
 * Binds widget_progress_dialog: a LinearLayout root with an image and a tip text. bind finds the
 * two children by id, image first, and on the first missing one throws a NullPointerException
 * carrying that id's resource name. The root itself is reused as dialogView, so rootView and
 * dialogView are one object.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

/**
 * <p>一个通用的进度弹出对话框控件的视图的ViewBinding实现类。</p>
 */
public final class WidgetProgressDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView img;

    @NonNull
    public final TextView tipTextView;

    /**
     * Not a child view: bind fills it with the root, so it is the same object as rootView.
     */
    @NonNull
    public final LinearLayout dialogView;

    /**
     * Arguments map by position to img, tipTextView and dialogView; the first and last parameters
     * are both LinearLayouts and should both receive the root.
     */
    public WidgetProgressDialogBinding(@NonNull LinearLayout rootView,
                                        @NonNull ImageView widgetProgressDialogImg,
                                        @NonNull TextView widgetProgressDialogTipTextView,
                                        @NonNull LinearLayout widgetProgressDialogView) {
        this.rootView = rootView;
        this.img = widgetProgressDialogImg;
        this.tipTextView = widgetProgressDialogTipTextView;
        this.dialogView = widgetProgressDialogView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetProgressDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // parent only lends the root its LayoutParams; a true attachToParent requires parent to be
        // non-null for addView.
        View root = inflater.inflate(R.layout.widget_progress_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetProgressDialogBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup leaves the block with id still naming the missing view.
        missingId: {
            id = R.id.widget_progress_dialog_img;
            ImageView widgetProgressDialogImg = ViewBindings.findChildViewById(rootView, id);
            if (widgetProgressDialogImg == null) {
                break missingId;
            }

            id = R.id.widget_progress_dialog_tipTextView;
            TextView widgetProgressDialogTipTextView = ViewBindings.findChildViewById(rootView, id);
            if (widgetProgressDialogTipTextView == null) {
                break missingId;
            }

            // Cast only after both children are found; throws ClassCastException if the root is
            // not a LinearLayout.
            LinearLayout widgetProgressDialogView = (LinearLayout) rootView;

            return new WidgetProgressDialogBinding((LinearLayout) rootView, widgetProgressDialogImg,
                    widgetProgressDialogTipTextView, widgetProgressDialogView);
        }
        // Example: if widget_progress_dialog_img is missing, the tip text lookup never runs, and
        // the message reads "Missing required view with ID:
        // <package>:id/widget_progress_dialog_img".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
