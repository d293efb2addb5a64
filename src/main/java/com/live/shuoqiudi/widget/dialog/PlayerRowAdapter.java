/*
 * Binds player statistic rows into a RecyclerView in which each row has its own horizontal scroll
 * view holding up to nine data columns. All rows share one horizontal offset, scrollOffsetX, which
 * is applied to a holder once after its first layout. Touch events from each row's scroller are
 * forwarded to a single OnContentScrollListener so a caller can keep the rows moving together.
 * Category type, jersey tint and offset are plain fields read at bind time, and only setRows
 * triggers a rebind.
 */
package com.live.shuoqiudi.widget.dialog;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.live.shuoqiudi.R;
import com.live.shuoqiudi.widget.horizontal.PlayerHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

public class PlayerRowAdapter extends RecyclerView.Adapter<PlayerRowAdapter.RowViewHolder> {

    public static final int COLUMN_HIDING_TYPE = 1;

    public final List<PlayerPreviewRow> rows = new ArrayList<>();
    /**
     * Holds every holder bound at least once. Holders are added without duplicates and never
     * removed here, so getHolders reaches recycled holders as well as visible ones.
     */
    public final List<RowViewHolder> holders = new ArrayList<>();
    public int scrollOffsetX = 0;
    public Integer jerseyColor;
    public int categoryType = 0;
    public OnContentScrollListener scrollListener;

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public int getScrollOffsetX() {
        return scrollOffsetX;
    }

    public List<RowViewHolder> getHolders() {
        return holders;
    }

    @Override
    public void onBindViewHolder(final RowViewHolder holder, int position) {
        if (!holders.contains(holder)) {
            holders.add(holder);
        }
        PlayerPreviewRow row = rows.get(position);
        holder.setText3(R.id.tv_player_shirt_number, row.shirtNumber);
        // Tints the shirt icon with SRC_IN so the jersey colour fills the image's shape; a null
        // jerseyColor clears the tint list.
        if (holder.shirtView != null) {
            ImageViewCompat.setImageTintMode(holder.shirtView, PorterDuff.Mode.SRC_IN);
            ImageViewCompat.setImageTintList(
                holder.shirtView,
                jerseyColor != null ? ColorStateList.valueOf(jerseyColor) : null
            );
        }
        holder.setText3(R.id.tv_player_name, row.name);
        holder.setText3(R.id.tv_player_col1, row.column1);
        holder.setText3(R.id.tv_player_col2, row.column2);
        holder.setText3(R.id.tv_player_col3, row.column3);
        holder.setText3(R.id.tv_player_col4, row.column4);
        holder.setText3(R.id.tv_player_col5, row.column5);
        holder.setText3(R.id.tv_player_col6, row.column6);
        holder.setText3(R.id.tv_player_col7, row.column7);
        holder.setText3(R.id.tv_player_col8, row.column8);
        holder.setText3(R.id.tv_player_col9, row.column9);
        updateColumnVisibility(holder.itemView, categoryType);

        // Zebra striping: positions 0, 2, 4 get the list background, and odd positions have theirs
        // removed. The removal matters because a recycled holder may still carry the striped
        // background from an earlier position.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundResource(R.drawable.ic_bg_football_list);
        } else {
            holder.itemView.setBackgroundResource(0);
        }

        // Forwards each motion event from this row's scroller to the shared listener. The listener
        // is read when the event arrives, so one set later through setOnContentScrollListener
        // still applies.
        holder.scrollView.setEventListener(new PlayerHorizontalScrollView.EventListener() {
            @Override
            public void onContentScroll(MotionEvent motionEvent) {
                if (scrollListener != null) {
                    scrollListener.onContentScroll(motionEvent);
                }
            }
        });

        // Scrolls to the shared offset only once layout has run. The listener removes itself on
        // its first call, and holder.bound limits the jump to a holder's first bind, so a recycled
        // holder keeps its current scroll position.
        holder.scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                holder.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (!holder.bound) {
                    holder.scrollView.scrollTo(scrollOffsetX, 0);
                    holder.bound = true;
                }
            }
        });
    }

    @Override
    public RowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_depth_data_player_row, parent, false);
        return new RowViewHolder(view);
    }

    public void setRows(List<PlayerPreviewRow> list) {
        rows.clear();
        if (list != null) {
            rows.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * These setters do not notify the adapter; the new value shows only on rows bound afterwards.
     */
    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
    }

    public void setJerseyColor(Integer jerseyColor) {
        this.jerseyColor = jerseyColor;
    }

    public void setScrollOffsetX(int scrollOffsetX) {
        this.scrollOffsetX = scrollOffsetX;
    }

    public void setOnContentScrollListener(OnContentScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public final void setColumnVisible(View itemView, int viewId, boolean visible) {
        View view = itemView.findViewById(viewId);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public final void updateColumnVisibility(View itemView, int categoryType) {
        if (itemView == null) {
            return;
        }
        // Columns 5 to 7 are always shown, and columns 8 and 9 are hidden only when categoryType
        // equals COLUMN_HIDING_TYPE (1). Columns 1 to 4 are left untouched.
        boolean showTailColumns = categoryType != COLUMN_HIDING_TYPE;
        setColumnVisible(itemView, R.id.tv_player_col5, true);
        setColumnVisible(itemView, R.id.tv_player_col6, true);
        setColumnVisible(itemView, R.id.tv_player_col7, true);
        setColumnVisible(itemView, R.id.tv_player_col8, showTailColumns);
        setColumnVisible(itemView, R.id.tv_player_col9, showTailColumns);
    }

    public interface OnContentScrollListener {
        void onContentScroll(MotionEvent motionEvent);
    }

    public static class RowViewHolder extends RecyclerView.ViewHolder {
        public boolean bound = false;
        public PlayerHorizontalScrollView scrollView;
        public ImageView shirtView;

        public RowViewHolder(View view) {
            super(view);
            scrollView = (PlayerHorizontalScrollView) view.findViewById(R.id.player_row_scroll);
            shirtView = (ImageView) view.findViewById(R.id.iv_player_shirt);
        }

        /**
         * Does nothing for ids that are missing from the row or do not belong to a TextView.
         */
        public void setText3(int viewId, CharSequence value) {
            View view = itemView.findViewById(viewId);
            if (view instanceof TextView) {
                ((TextView) view).setText(value);
            }
        }
    }
}
