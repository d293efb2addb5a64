/*
 * Shows TestBean rows in a RecyclerView, where each row's type picks the holder: 1 a title, 2 an
 * empty holder, 3 a more holder, and anything else a BasketballDraftRollHolder. An empty list
 * reports one row of type -1, which becomes a full-size empty holder. Binding only sets
 * backgrounds: a top drawable on the first row, a bottom drawable on the last, and plain white
 * between.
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

public class BasketballDraftRollAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<TestBean> items = new ArrayList<>();

    /**
     * Ignores null and empty lists, so once rows are set this cannot return the adapter to its
     * placeholder. The caller's list is kept by reference, not copied.
     */
    public void setItems(List<TestBean> items) {
        if (items != null) {
            if (items.size() != 0) {
                this.items = items;
                this.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // context exists only after attachment. Holder creation and binding both read it, and
        // RecyclerView attaches the adapter before creating holders.
        context = recyclerView.getContext();
    }

    @Override
    public int getItemCount() {
        // Reports one placeholder row when empty, paired with the -1 type below.
        if (this.items.size() == 0) {
            return 1;
        } else {
            return this.items.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (this.items.size() == 0) {
            return -1;
        } else {
            return items.get(position).getType();
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == -1) {
            return new RecyclerViewHolder.EmptyFullHolder(context, parent);
        } else {
            if (viewType == 1) {//标题
                return new RecyclerViewHolder.BasketballDraftRollTitleHolder(context, parent);
            } else {
                if (viewType == 2) {
                    return new RecyclerViewHolder.EmptyHolder(context, parent);
                } else if (viewType == 3) {
                    return new RecyclerViewHolder.MoreHolder(context, parent);
                } else {
                    return new RecyclerViewHolder.BasketballDraftRollHolder(context, parent);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof RecyclerViewHolder.EmptyFullHolder) {
            return;
        }

        // Plain white is set first so a recycled first or last row loses its edge drawable. With a
        // single item, position 0 is also the last; the first branch wins, so that row gets the
        // top drawable.
        holder.itemView.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_white));
        if (position == 0) {
            holder.itemView.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_right_top_white));
        } else if (position == items.size()-1){
            holder.itemView.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_right_bottom_white));
        }
    }



    public static class TestBean {

        public String title;
        public int type = 0;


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
}
