/*
 * Binds the webview_menu_item layout: a LinearLayout root holding an image and a title. inflate
 * builds the view tree and passes its root to bind. bind looks up menu_item_image and then
 * menu_item_title, and either returns a binding holding all three views or throws a
 * NullPointerException naming the first id it could not find.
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
 * <p>WebView上的浮动图层控件中每个菜单项的view_binding实现类。</p>
 */
public final class WebviewMenuItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView menuItemImage;

    @NonNull
    public final TextView menuItemTitle;

    public WebviewMenuItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView menuItemImage,
                               @NonNull TextView menuItemTitle) {
        this.rootView = rootView;
        this.menuItemImage = menuItemImage;
        this.menuItemTitle = menuItemTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebviewMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebviewMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // parent is used only to give the root its LayoutParams; when attachToParent is true, it
        // must be non-null for the addView call.
        View root = inflater.inflate(R.layout.webview_menu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebviewMenuItemBinding bind(@NonNull View rootView) {
        int id;
        // The block exits on the first null lookup, and id then still holds that lookup's id for
        // the message below.
        missingId: {
            id = R.id.menu_item_image;
            // The generic result is cast to ImageView on assignment, so a view of another class
            // under this id throws ClassCastException.
            ImageView menuItemImage = ViewBindings.findChildViewById(rootView, id);
            if (menuItemImage == null) {
                break missingId;
            }

            id = R.id.menu_item_title;
            TextView menuItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (menuItemTitle == null) {
                break missingId;
            }

            // The root cast runs only after both children are found and throws ClassCastException
            // if the root is not a LinearLayout.
            return new WebviewMenuItemBinding((LinearLayout) rootView, menuItemImage, menuItemTitle);
        }
        // Example: with the image present but menu_item_title absent, id is R.id.menu_item_title,
        // and the message ends with "<package>:id/menu_item_title".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
