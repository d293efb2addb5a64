/*
 * Builds each cell of the function grid in code rather than from a layout: a vertical LinearLayout
 * holding an ImageView and a TextView, filled from the AppBean at that position. Cells the grid
 * hands back are reused, so only their icon and name are set again. The list passed in is kept by
 * reference, so later changes to it show once the grid refreshes.
 */
package com.live.shuoqiudi.utils.keyboard.adpater;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The cells of the chat's function grid: an icon over its name.
 */
public class AppsAdapter extends BaseAdapter {

    public static class AppBean {
        /**
         * A drawable resource id, given to setImageResource.
         */
        public final int icon;
        public final String funcName;

        public AppBean(int icon, String funcName) {
            this.icon = icon;
            this.funcName = funcName;
        }
    }

    private final Context context;
    private final ArrayList<AppBean> data;

    public AppsAdapter(Context context, ArrayList<AppBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public AppBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views come from this method, so the cast holds and so does the child order: 0
        // is the icon, 1 is the name.
        LinearLayout cell = (LinearLayout) convertView;
        if (cell == null) {
            cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER);
            // 8dp in pixels. At density 3 that is 24px on each side.
            int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
            cell.setPadding(padding, padding, padding, padding);
            cell.addView(new ImageView(context));
            TextView name = new TextView(context);
            name.setGravity(Gravity.CENTER);
            name.setTextSize(12);
            cell.addView(name);
        }
        AppBean bean = data.get(position);
        ((ImageView) cell.getChildAt(0)).setImageResource(bean.icon);
        ((TextView) cell.getChildAt(1)).setText(bean.funcName);
        return cell;
    }
}
