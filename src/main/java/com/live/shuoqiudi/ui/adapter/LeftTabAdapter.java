/*
 * Renders a vertical column of text tabs with one selected tab, giving the first and last rows
 * top- and bottom-rounded backgrounds. Selection changes either through setSelectedPosition, which
 * also scrolls to the tab, or through a tap, which reports the tab to the click listener. context
 * and recyclerView are captured in onAttachedToRecyclerView, so inflation and setSelectedPosition
 * rely on the adapter being attached first.
 */
package com.live.shuoqiudi.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.live.shuoqiudi.R;

import java.util.ArrayList;
import java.util.List;

public class LeftTabAdapter extends RecyclerView.Adapter<LeftTabAdapter.LeftTabHolder> {

    public List<String> items = new ArrayList<>();
    public int selectedPosition;
    public Context context;
    public ClickListener clickListener;
    public RecyclerView recyclerView;

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setSelectedPosition(int position) {
        // Selecting the current tab again does nothing: there is no rebind and no scroll.
        if (selectedPosition == position) return;
        this.selectedPosition = position;
        notifyDataSetChanged();
        recyclerView.smoothScrollToPosition(selectedPosition);
    }

    public List<String> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(@NonNull LeftTabHolder holder, int position) {
        String temp = items.get(position);
        StringBuilder sb = new StringBuilder(temp);
        // Labels longer than four characters get a single line break after the fourth; e.g. a
        // six-character label becomes four characters, a break, then two.
        if (sb.length() > 4) {
            sb.insert(4, "\n");
        }
        holder.titleView.setText(sb.toString());
        holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.font11));

        // Each row is first reset to the unselected look because holders are reused, and the
        // selected styling below overrides it.
        holder.dividerView.setVisibility(View.INVISIBLE);
        holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_grey));

        //初始化item背景也要做处理
        if (position == 0) {
            holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_left_top_grey));
        } else if (position == items.size() - 1) {
            holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_left_bottom_grey));
        }

        // A selected row keeps the rounded shape for its position but swaps grey for white. With a
        // single item, position 0 takes the top style.
        if (selectedPosition == position) {
            holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.tab_data_blue));

            holder.dividerView.setVisibility(View.VISIBLE);

            if (selectedPosition == 0) {
                holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_left_top_white));
            } else if (position == items.size() - 1) {
                holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_left_bottom_white));
            } else {
                holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_white));
            }
        }

        // The tap handler is attached only if a ClickListener was set before this bind. A tap on
        // the selected tab does nothing, and unlike setSelectedPosition a tap does not scroll.
        if (clickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                if (selectedPosition == position) return;
                selectedPosition = position;
                notifyDataSetChanged();
                clickListener.onItemClick(selectedPosition, items.get(selectedPosition));
            });
        }
    }

    @NonNull
    @Override
    public LeftTabHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.item_left_tab, parent, false);
        return new LeftTabHolder(v);
    }

    /**
     * Null or empty lists are ignored and the current items and selection stay. A new list resets
     * the selection to the first tab without notifying the listener.
     */
    public void setItems(List<String> items) {
        if (items == null || items.size() == 0) return;
        this.items = items;
        this.selectedPosition = 0;
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.context = recyclerView.getContext();
        this.recyclerView = recyclerView;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public static
    class LeftTabHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public View dividerView;

        public LeftTabHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.text);
            dividerView = itemView.findViewById(R.id.view);
        }
    }


    public interface ClickListener {
        void onItemClick(int position, String item);
    }

}
