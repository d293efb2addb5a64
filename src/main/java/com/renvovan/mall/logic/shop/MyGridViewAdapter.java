/*
 * Adapter for a grid of goods colours. Each cell shows a Color's description and gets the selected
 * background when its position equals selectedPosition, and the normal background otherwise. Cells
 * store a holder as the view's tag, so the text view is looked up only once per inflated cell.
 */
package com.renvovan.mall.logic.shop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvovan.mall.shop.dto.Color;
import com.renvovan.rainbowchat.R;

import java.util.List;

/**
 * 商品颜色列表适配器.
 */
public class MyGridViewAdapter extends BaseAdapter {
	public LayoutInflater inflater;
	public Context context = null;
	public List<Color> colors = null;
	public int itemResId = -1;
	/** 选中颜色的位置，默认选中首个 */
	public int selectedPosition = 0;

	public MyGridViewAdapter(Context context, List<Color> colors, int itemResId) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.itemResId = itemResId;
		this.colors = colors;
	}

	@Override
	public int getCount() {
		return colors.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GridItemView itemView;
		if (convertView == null) {
			convertView = inflater.inflate(itemResId, null);
			itemView = new GridItemView();

			itemView.radioView = (TextView) convertView.findViewById(R.id.common_mall_shop_layout_good_detail_girdview_item_radio);
			convertView.setTag(itemView);
		} else {
			itemView = (GridItemView) convertView.getTag();
		}

		// Text, tag and background are set on every call, since a recycled convertView still
		// shows the color it was last given.
		if(this.colors != null) 
		{
			final Color color = colors.get(position);

			itemView.radioView.setText(color.getColor_desc());
			// The Color itself is kept as the text view's tag, separate from the holder kept on
			// the cell.
			itemView.radioView.setTag(color);
		}

		// Runs on every call, so a recycled cell loses the highlight of its earlier position; a
		// change to selectedPosition only shows once the grid asks for views again.
		convertView.setBackgroundDrawable(convertView.getResources().getDrawable(position == selectedPosition
				? R.drawable.common_good_detail_color_selected : R.drawable.common_good_detail_color_nor));

		return convertView;
	}

	public static class GridItemView {
		public TextView radioView;
	}
}
