/*
 * Binds the widget_asynloadable_imageview layout, exposing the root FrameLayout, an image, a
 * message text, a progress bar and the LinearLayout that holds the bar. bind casts the root first,
 * then resolves four children by id in a fixed order. The first missing id aborts with a
 * NullPointerException that carries its resource name, so every field of a returned binding is
 * set. The constructor's parameter names differ from the fields they fill; the mapping is by
 * position.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

/**
 * <p>可异步加载的图片控件视图的ViewBinding实现类。</p>
 */
public final class WidgetAsynloadableImageviewBinding implements ViewBinding {
    /**
     * The same FrameLayout object as frameLayout1.
     */
    @NonNull
    public final FrameLayout rootView;

    /**
     * Not a child: bind fills it with the root itself.
     */
    @NonNull
    public final FrameLayout frameLayout1;

    @NonNull
    public final ImageView content;

    @NonNull
    public final TextView msg;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout progressLayout;

    /**
     * Arguments map by position to frameLayout1, content, msg, progressBar and progressLayout; the
     * first two are both FrameLayouts, so the compiler will not catch them being swapped.
     */
    public WidgetAsynloadableImageviewBinding(@NonNull FrameLayout rootView,
                                               @NonNull FrameLayout frameLayout1,
                                               @NonNull ImageView widgetAsynloadableImageviewContent,
                                               @NonNull TextView widgetAsynloadableImageviewMsg,
                                               @NonNull ProgressBar widgetAsynloadableImageviewPb,
                                               @NonNull LinearLayout widgetAsynloadableImageviewPblayout) {
        this.rootView = rootView;
        this.frameLayout1 = frameLayout1;
        this.content = widgetAsynloadableImageviewContent;
        this.msg = widgetAsynloadableImageviewMsg;
        this.progressBar = widgetAsynloadableImageviewPb;
        this.progressLayout = widgetAsynloadableImageviewPblayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetAsynloadableImageviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetAsynloadableImageviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // parent only lends the root its LayoutParams here; attachToParent true also requires
        // parent to be non-null.
        View root = inflater.inflate(R.layout.widget_asynloadable_imageview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetAsynloadableImageviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a FrameLayout fails with
            // ClassCastException even when every child exists.
            FrameLayout frameLayout1 = (FrameLayout) rootView;

            id = R.id.widget_asynloadable_imageview_content;
            // Lookups run in the order content, msg, pb, pblayout; the first null breaks out with
            // id still set to that lookup's id.
            ImageView widgetAsynloadableImageviewContent = ViewBindings.findChildViewById(rootView, id);
            if (widgetAsynloadableImageviewContent == null) {
                break missingId;
            }

            id = R.id.widget_asynloadable_imageview_msg;
            TextView widgetAsynloadableImageviewMsg = ViewBindings.findChildViewById(rootView, id);
            if (widgetAsynloadableImageviewMsg == null) {
                break missingId;
            }

            id = R.id.widget_asynloadable_imageview_pb;
            ProgressBar widgetAsynloadableImageviewPb = ViewBindings.findChildViewById(rootView, id);
            if (widgetAsynloadableImageviewPb == null) {
                break missingId;
            }

            id = R.id.widget_asynloadable_imageview_pblayout;
            LinearLayout widgetAsynloadableImageviewPblayout = ViewBindings.findChildViewById(rootView, id);
            if (widgetAsynloadableImageviewPblayout == null) {
                break missingId;
            }

            // The root is cast a second time, so rootView and frameLayout1 hold one object.
            return new WidgetAsynloadableImageviewBinding((FrameLayout) rootView, frameLayout1,
                    widgetAsynloadableImageviewContent, widgetAsynloadableImageviewMsg,
                    widgetAsynloadableImageviewPb, widgetAsynloadableImageviewPblayout);
        }
        // Example: if only widget_asynloadable_imageview_pblayout is absent, the first three
        // lookups pass, and the message reads "Missing required view with ID:
        // <package>:id/widget_asynloadable_imageview_pblayout".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
