/*
 * Lists match highlight clips with a title, a duration, an optional view count and a cover image,
 * and forwards taps to an optional listener. submitList copies the caller's list into the
 * adapter's own list and rebinds every row. The last row hides its bottom divider, which is why
 * onBindViewHolder passes an isLast flag computed from the current item count.
 */
package com.live.shuoqiudi.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.MatchHighlightTabData;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class MatchHighlightAdapter extends RecyclerView.Adapter<MatchHighlightAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(@NonNull MatchHighlightTabData.Item item);
    }

    public final List<MatchHighlightTabData.Item> items = new ArrayList<>();

    public final OnItemClickListener listener;

    public MatchHighlightAdapter(@Nullable OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null list clears the adapter and leaves it empty.
     */
    public void submitList(@Nullable List<MatchHighlightTabData.Item> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MatchHighlightTabData.Item item = items.get(position);
        // Because submitList rebinds all rows, a row that used to be last gets its divider back
        // when more items are added.
        boolean isLast = position == getItemCount() - 1;
        holder.bind(item, isLast, listener);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_match_highlight, parent, false);
        return new ViewHolder(view);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;

        public final TextView durationView;

        public final TextView viewsView;

        public final ImageView coverView;

        public final View dividerView;

        public final View viewsDividerView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_match_highlight_title);
            durationView = itemView.findViewById(R.id.tv_match_highlight_duration);
            viewsView = itemView.findViewById(R.id.tv_match_highlight_views);
            coverView = itemView.findViewById(R.id.iv_match_highlight_cover);
            dividerView = itemView.findViewById(R.id.v_match_highlight_divider);
            viewsDividerView = itemView.findViewById(R.id.v_match_highlight_views_divider);
        }

        public void bind(@NonNull MatchHighlightTabData.Item item,
                         boolean isLast,
                         @Nullable OnItemClickListener listener) {
            titleView.setText(item.title);
            durationView.setText(formatDuration(item.duration));
            String viewsText = formatViewCount(item.viewNumber);
            // An empty view count hides both the count and its separator.
            viewsView.setVisibility(TextUtils.isEmpty(viewsText) ? View.GONE : View.VISIBLE);
            viewsView.setText(viewsText);
            viewsDividerView.setVisibility(TextUtils.isEmpty(viewsText) ? View.GONE : View.VISIBLE);
            dividerView.setVisibility(isLast ? View.GONE : View.VISIBLE);

            // An empty cover clears any pending Glide load so a reused row does not receive an
            // older image, then blanks the view.
            if (TextUtils.isEmpty(item.cover)) {
                Glide.with(coverView.getContext()).clear(coverView);
                coverView.setImageDrawable(null);
            } else {
                Glide.with(coverView)
                        .load(item.cover)
                        .centerCrop()
                        .into(coverView);
            }

            // The listener is checked for null at tap time, and the handler captures this item
            // until the next rebind.
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            });
        }

        /**
         * Zero or negative counts return an empty string, which hides the count. Otherwise the
         * number is followed by a localized suffix, e.g. 250 becomes 250 plus the suffix.
         */
        public final String formatViewCount(long viewNumber) {
            if (viewNumber <= 0) {
                return "";
            }
            return viewNumber + itemView.getContext().getString(R.string.related_news_view_suffix);
        }

        @NonNull
        public static String formatDuration(long duration) {
            long totalSeconds = Math.max(duration, 0L);
            long hours = totalSeconds / 3600;
            long minutes = (totalSeconds % 3600) / 60;
            long seconds = totalSeconds % 60;
            if (hours > 0) {
                return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
            }
            return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
        }
    }
}
