/*
 * Feeds a grid-style AdapterView from a list of string lists and shows at most pageSize rows.
 * setData replaces the list and the page size, then asks the view to redraw. getView inflates
 * item_gv_shop once per recycled cell and keeps its name TextView in a ViewHolder stored as the
 * view's tag.
 */
package com.live.shuoqiudi.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.live.shuoqiudi.R;

import java.util.List;

public class ShopAdapter extends BaseAdapter {

    public Context context;
    public List<List<String>> items;
    public int pageSize = 20;
    public ShopAdapter(Context context) {
        super();
        this.context = context;
    }

    public void setData(List<List<String>> items,int pageSize) {
        this.items = items;
        this.pageSize = pageSize;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {

        if (items != null) {
            // Caps the count at pageSize: 30 items with pageSize 20 gives 20, and 5 items gives 5.
            return this.items.size() > this.pageSize ? this.pageSize : this.items.size();
        }
        // Before setData is called, the adapter still reports 20 rows, each inflated from the same
        // layout.
        return 20;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflates only when the AdapterView has no recycled view to offer; otherwise the holder
        // saved in the tag is reused.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gv_shop, null);
            holder.setNameView((TextView) convertView.findViewById(R.id.tv_name));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        return convertView;
    }

    public class ViewHolder {
        public TextView nameView;

        void setNameView(TextView nameView) {
            this.nameView = nameView;
        }
    }

}
