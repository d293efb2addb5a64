/*
 * A RecyclerView adapter that lists TV programmes, each as a start time cut to hours and minutes
 * plus a trimmed title. One position can be marked as selected through setSelectedPosition, and
 * that row's time and title are drawn in tv_program_current while all others use
 * tv_program_default.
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
import com.live.shuoqiudi.entity.TvProgramBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ProgramAdapter extends RecyclerView.Adapter<ProgramAdapter.ProgramViewHolder> {

    public Context context;
    public List<TvProgramBean.DataBean> programList;
    /**
     * -1 matches no adapter position, so until setSelectedPosition is called no row is
     * highlighted.
     */
    private int selectedPosition = -1;

    public ProgramAdapter(Context context, List<TvProgramBean.DataBean> programList) {
        this.context = context;
        this.programList = programList;
    }

    @Override
    public int getItemCount() {
        return programList == null ? 0 : programList.size();
    }

    /**
     * Parses a full "yyyy-MM-dd HH:mm:ss" value and keeps only the clock part, so a value whose
     * time part is 19:30:45 becomes "19:30". Text in any other shape is shown unchanged.
     */
    private String formatTime(String time) {
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = inputFormat.parse(time);
            SimpleDateFormat outputFormat = new SimpleDateFormat("HH:mm");
            return outputFormat.format(date);
        } catch (ParseException e) {
            return time; // 如果解析失败，返回原字符串
        }
    }

    /**
     * The title must be non-null because it is trimmed directly. Both colours are reset on every
     * bind so a recycled row does not keep an old highlight.
     */
    @Override
    public void onBindViewHolder(@NonNull ProgramViewHolder holder, int position) {
        TvProgramBean.DataBean program = programList.get(position);
        holder.timeText.setText(formatTime(program.getTime()).trim());
        holder.titleText.setText(program.getTitle().trim());

        // 设置选中项样式
        if (position == selectedPosition) {
            holder.timeText.setTextColor(ContextCompat.getColor(context, R.color.tv_program_current));
            holder.titleText.setTextColor(ContextCompat.getColor(context, R.color.tv_program_current));
        } else {
            holder.timeText.setTextColor(ContextCompat.getColor(context, R.color.tv_program_default));
            holder.titleText.setTextColor(ContextCompat.getColor(context, R.color.tv_program_default));
        }
    }

    @NonNull
    @Override
    public ProgramAdapter.ProgramViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tv_program, parent, false);
        return new ProgramViewHolder(view);
    }

    // 设置选中位置的方法
    public void setSelectedPosition(int position) {
        // The whole list is rebound because both the previously selected row and the new one need
        // their colours changed.
        selectedPosition = position;
        notifyDataSetChanged();
    }


    public static class ProgramViewHolder extends RecyclerView.ViewHolder {
        TextView timeText, titleText;

        public ProgramViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.tv_time);
            titleText = itemView.findViewById(R.id.tv_title);
        }
    }
}
