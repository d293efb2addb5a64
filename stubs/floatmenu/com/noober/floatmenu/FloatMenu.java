// Stand-in for the FloatMenu popup library (com.noober.floatmenu, not served by any registry): only
// what the chat module calls, written from its callers.
package com.noober.floatmenu;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** A popup list of menu items shown at a point of the screen; a tap reports the item's position. */
public class FloatMenu extends PopupWindow {
    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    private final Activity activity;
    private final int menuWidthPx;
    private final List<MenuItem> menuItems = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    /** menuWidth in dp. */
    public FloatMenu(Activity activity, int menuWidth) {
        super(activity);
        this.activity = activity;
        this.menuWidthPx = Display.dip2px(activity, menuWidth);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    /** menuWidth in dp; the anchor view is given to show. */
    public FloatMenu(Activity activity, View view, int menuWidth) {
        this(activity, menuWidth);
    }

    public void items(List<MenuItem> items) {
        menuItems.clear();
        menuItems.addAll(items);
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < menuItems.size(); i++) {
            final int position = i;
            TextView tv = new TextView(activity);
            tv.setText(menuItems.get(i).getItem());
            tv.setTextColor(Color.BLACK);
            int pad = Display.dip2px(activity, 12);
            tv.setPadding(pad, pad, pad, pad);
            if (menuItems.get(i).getItemResId() != 0) {
                tv.setCompoundDrawablesWithIntrinsicBounds(menuItems.get(i).getItemResId(), 0, 0, 0);
                tv.setCompoundDrawablePadding(pad / 2);
            }
            tv.setOnClickListener(v -> {
                if (onItemClickListener != null)
                    onItemClickListener.onClick(v, position);
                dismiss();
            });
            list.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(list);
        setWidth(menuWidthPx);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /** Shows the menu with its top-left corner at the point (screen coordinates). */
    public void show(Point point) {
        View anchor = activity.getWindow().getDecorView();
        showAtLocation(anchor, Gravity.START | Gravity.TOP, point == null ? 0 : point.x, point == null ? 0 : point.y);
    }

    /** Shows the menu below the view. */
    public void show(View anchor) {
        showAsDropDown(anchor);
    }
}
