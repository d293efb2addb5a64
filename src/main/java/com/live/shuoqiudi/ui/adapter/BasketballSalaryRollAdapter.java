/*
 * Lays out salary ranking rows in a RecyclerView. It picks a holder from each TestBean's type and
 * shows one full empty holder when the list is empty. Binding sets only each row's background,
 * chosen by its position. The context captured in onAttachedToRecyclerView is used both to create
 * holders and to load drawables.
 */
package com.live.shuoqiudi.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.live.shuoqiudi.R;

import java.util.ArrayList;
import java.util.List;

public class BasketballSalaryRollAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<TestBean> items = new ArrayList<>();

    /**
     * type picks the holder: 1 is a title, 2 an empty holder and 3 a more row. Any other value,
     * including the default 0, gives a salary row.
     */
    public static class TestBean {
        public int type = 0;
        public String title;

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still counts one position for the empty-state row, whose type is -1.
        if (items.size() == 0) {
            return 1;
        } else {
            return items.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (items.size() == 0) {
            return -1;
        } else {
            return items.get(position).type;
        }
    }

    public void setItems(List<TestBean> items) {
        // Null or empty input leaves the current items and display unchanged.
        if (items != null && items.size() != 0) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Needed by both onCreateViewHolder and onBindViewHolder, which get no Context of their
        // own.
        this.context = recyclerView.getContext();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof RecyclerViewHolder.EmptyFullHolder) {
            return;
        }

        // Reset before the corner background is chosen because holders are reused. A single row
        // gets the top background, since position 0 is checked first.
        holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_white));
        if (position == 0) {
            holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_right_top_white));
        } else if (position == items.size() - 1) {
            holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_right_bottom_white));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == -1) {
            return new RecyclerViewHolder.EmptyFullHolder(this.context, parent);
        }

        if (viewType == 1) {
            return new RecyclerViewHolder.BasketballSalaryRollTitleHolder(this.context, parent);
        } else if (viewType == 2) {
            return new RecyclerViewHolder.EmptyHolder(this.context, parent);
        } else if (viewType == 3) {
            return new RecyclerViewHolder.MoreHolder(this.context, parent);
        } else {
            // The default branch, so a TestBean left at type 0 is shown as a salary row.
            return new RecyclerViewHolder.BasketballSalaryRollHolder(this.context, parent);
        }
    }
}
