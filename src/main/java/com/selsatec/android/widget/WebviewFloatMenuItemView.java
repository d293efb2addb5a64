/*
 * A menu item view that inflates the webview_menu_item layout into itself when constructed. It
 * keeps references to the title text and the image so callers can set them directly.
 */
package com.selsatec.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovan.rainbowchat.R;

public class WebviewFloatMenuItemView extends FrameLayout {

    public TextView titleView;
    public ImageView imageView;

    public WebviewFloatMenuItemView(Context context) {
        super(context);
        initViews();
    }

    public WebviewFloatMenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public WebviewFloatMenuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews(){
        // Attaching to this makes the FrameLayout the parent, so the returned view is this one and
        // the lookups search its new children.
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.webview_menu_item, this, true);
        titleView = itemView.findViewById(R.id.menu_item_title);
        imageView = itemView.findViewById(R.id.menu_item_image);
    }
}
