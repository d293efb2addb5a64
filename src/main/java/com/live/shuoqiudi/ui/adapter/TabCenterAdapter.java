/*
 * Shows a row of text tabs in a RecyclerView and tracks a single selected index. The adapter gets
 * its context and RecyclerView in onAttachedToRecyclerView, creates plain centred TextViews, and
 * on bind styles the selected tab differently. A tap on another tab calls selectPosition, which
 * redraws all tabs and scrolls to that tab, and then reports the tab to ClickListener.
 */
package com.live.shuoqiudi.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.shuoqiudi.R;
import com.live.shuoqiudi.utils.ViewTool;

import java.util.ArrayList;
import java.util.List;

public class TabCenterAdapter extends RecyclerView.Adapter<TabCenterAdapter.TabCenterHolder> {

    public List<String> items = new ArrayList<>();
    public Context context;
    public RecyclerView recyclerView;
    public ClickListener clickListener;
    /**
     * Starts at 0 and is reset to 0 by setItems.
     */
    public int selectedPosition;
    /**
     * 1 gives fixed 70 dp wide tabs; 0 makes each tab match the parent's width.
     */
    public int layoutMode = 0;
    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface ClickListener {
        void onTabClick(int position,String title);

    }

    /**
     * recyclerView is set only once the adapter is attached, so this must not run before then;
     * re-selecting the current index does nothing.
     */
    public void selectPosition(int position) {
        if (selectedPosition == position) {
            return;
        }
        selectedPosition = position;
        notifyDataSetChanged();
        recyclerView.smoothScrollToPosition(position);
    }

    @Override
    public void onBindViewHolder(@NonNull TabCenterHolder holder, int position) {
        TextView tv = (TextView) holder.itemView;
        // The default colour and background are set on every bind, so a recycled view that was the
        // selected tab is reset before the check below.
        tv.setTextColor(ContextCompat.getColor(context, R.color.font11));
        tv.setText(items.get(position));
        tv.setBackgroundResource(R.drawable.tab_number_bg);
        if(selectedPosition == position){
            tv.setBackgroundResource(R.drawable.tab_number_check);
            tv.setTextColor(ContextCompat.getColor(context, R.color.tab_data_blue));

        }
        // The handler is attached only if a listener was set before this bind; tabs bound earlier
        // get no handler until they are rebound.
        if(clickListener != null){
            tv.setOnClickListener(v -> {
                if(selectedPosition == position ){
                    return;
                }
                selectPosition(position);
                // Reads back selectedPosition, which selectPosition has just set to position.
                clickListener.onTabClick(selectedPosition,items.get(selectedPosition));
            });
        }
    }

    @NonNull
    @Override
    public TabCenterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setTextSize(12);
        view.setGravity(Gravity.CENTER);
        // layoutMode is decided in onAttachedToRecyclerView, which runs before any holder is
        // created.
        if(layoutMode == 1){
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewTool.dp2px(context,70),ViewTool.dp2px(context,32)));
        }else{
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,ViewTool.dp2px(context,32)));

        }
        return new TabCenterHolder(view);
    }

    public void setItems(List<String> items ){
        // A null or empty list is ignored, which leaves the previous tabs and selection in place.
        if (items == null || items.size() == 0) {
            return;
        }
        this.items = items;
        this.selectedPosition = 0;
        notifyDataSetChanged();
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.context = recyclerView.getContext();
        this.recyclerView = recyclerView;
        // Any LinearLayoutManager, including GridLayoutManager because it extends it, switches to
        // fixed-width tabs.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            layoutMode = 1;
        }
    }

    public static class TabCenterHolder extends RecyclerView.ViewHolder {
        public TabCenterHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
