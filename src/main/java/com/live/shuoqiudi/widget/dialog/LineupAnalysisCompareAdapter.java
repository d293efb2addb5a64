/*
 * Binds a list of CompareRow objects into RecyclerView rows. Each row has a title, a win and a
 * lose value text, and two progress bars on a 0 to 100 scale. setRows replaces the adapter's own
 * list and redraws everything. onBindViewHolder clamps each progress value before setting it.
 */
package com.live.shuoqiudi.widget.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.live.shuoqiudi.R;

import java.util.ArrayList;
import java.util.List;

public class LineupAnalysisCompareAdapter extends RecyclerView.Adapter<LineupAnalysisCompareAdapter.ViewHolder> {

    /**
     * setRows copies the caller's elements into this list, so later changes to the caller's list
     * are not seen here.
     */
    public final List<CompareRow> rows = new ArrayList<>();

    @Override
    public int getItemCount() {
        return rows.size();
    }

    /**
     * Keeps values within the bar range: -5 gives 0, 130 gives 100, and 40 stays 40.
     */
    public final int clampProgress(int value) {
        if (value < 0) {
            return 0;
        }
        if (value > 100) {
            return 100;
        }
        return value;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CompareRow row = rows.get(position);
        holder.titleText.setText(row.title);
        holder.winText.setText(row.winValue);
        holder.loseText.setText(row.loseValue);
        // Max is set on every bind, so a recycled view keeps the 0 to 100 scale that clampProgress
        // assumes.
        holder.winBar.setMax(100);
        holder.loseBar.setMax(100);
        holder.winBar.setProgress(clampProgress(row.winProgress));
        holder.loseBar.setProgress(clampProgress(row.loseProgress));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_football_lineup, parent, false);
        return new ViewHolder(view);
    }

    public void setRows(List<CompareRow> data) {
        rows.clear();
        // A null list clears all rows.
        if (data != null) {
            rows.addAll(data);
        }
        notifyDataSetChanged();
    }

    public static class CompareRow {
        public String winValue;
        public String title;
        public String loseValue;
        public int winProgress;
        public int loseProgress;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView winText;
        public TextView titleText;
        public TextView loseText;
        public ProgressBar winBar;
        public ProgressBar loseBar;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            winText = itemView.findViewById(R.id.tv_stat_win);
            titleText = itemView.findViewById(R.id.tv_stat_title);
            loseText = itemView.findViewById(R.id.tv_stat_lose);
            winBar = itemView.findViewById(R.id.pb_stat_win);
            loseBar = itemView.findViewById(R.id.pb_stat_lose);
        }
    }
}
