/*
 * Draws one page-indicator dot per entry of dotStates in a RecyclerView. True entries use the
 * active drawable and false entries the inactive one. The list is held by reference, so changes to
 * it show only after the adapter is notified.
 */
package com.renvovan.rainbowchat.logic.webview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvovan.rainbowchat.R;

import java.util.List;

public class WebviewPagerIndicatorAdapter extends RecyclerView.Adapter<WebviewPagerIndicatorAdapter.MyHolder> {

	public List<Boolean> dotStates;

	public Context context;

	public WebviewPagerIndicatorAdapter(Context context, List<Boolean> dotStates) {
		this.dotStates =dotStates;
		this.context = context;
	}

	@Override
	public int getItemCount() {
		return dotStates.size();
	}

	@Override
	public void onBindViewHolder(@NonNull MyHolder holder, int position) {
		holder.itemView.setTag(position);

		// 根据"页码"状态设置指示点
		if(dotStates.get(position)) {
			holder.indicator.setBackgroundResource(R.drawable.active_dot);

		} else {
			holder.indicator.setBackgroundResource(R.drawable.un_active_dot);
		}
	}

	@NonNull
	@Override
	public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		View view = layoutInflater.inflate(R.layout.webview_float_menu_pager_indicator_item, parent, false);
		return new MyHolder(view);
	}

	public static class MyHolder extends RecyclerView.ViewHolder {
		public LinearLayout indicator;

		public MyHolder(View itemView) {
			super(itemView);

			// The inflated item layout must contain a LinearLayout with id item_indicator;
			// otherwise the field stays null or the cast fails.
			indicator = itemView.findViewById(R.id.item_indicator);
		}
	}
}
