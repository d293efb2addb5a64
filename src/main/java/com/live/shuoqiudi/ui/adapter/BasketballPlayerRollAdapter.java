/*
 * Shows a ranked list of basketball players in a RecyclerView. Each Bean in items picks its row
 * layout through its type: a title row, a player row with rank number, avatar and stats, or a
 * "more" row that reports clicks to a ClickListener. When items is empty the adapter still reports
 * one position, drawn as a full empty holder that binds nothing. The context captured in
 * onAttachedToRecyclerView is used to create holders and to load drawables and images, so the
 * adapter must be attached before rows are made or bound. Tapping a player's name or avatar opens
 * a web page whose path depends on matchEntry, set through setMatchEntry.
 */
package com.live.shuoqiudi.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.live.shuoqiudi.CoreApplicationLike;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.BasketBallPlayerRoll;
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.ui.activity.WebViewActivity;
import com.live.shuoqiudi.utils.XQ;

import java.util.ArrayList;
import java.util.List;

public class BasketballPlayerRollAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Starts empty so getItemCount and getItemViewType work before setItems is called. setItems
     * stores the caller's list itself, so later changes to that list show up on the next refresh.
     */
    public List<Bean> items = new ArrayList<>();
    /**
     * Only rows of type 3 hand their clicks to it.
     */
    public ClickListener clickListener;
    /**
     * Picks football or basketball player pages in openPlayerDetailOf; null means basketball.
     */
    public MatchEntry matchEntry;

    /**
     * One row of the list. type picks the layout: 1 is a title, 2 a player, 3 a more row, and any
     * other value an empty holder. Only the fields that layout reads need to be set.
     */
    public static class Bean {

        /**
         * Defaults to 0, which onCreateViewHolder maps to an EmptyHolder.
         */
        public int type = 0;
        public String title;

        /**
         * Rank shown in a player row; getNumberText turns 7 into "7".
         */
        public int number;
        /**
         * Passed to Color.parseColor when a player row is bound, so it must be a string that
         * method accepts, such as the default "#333333".
         */
        public String color = "#333333";
        public BasketBallPlayerRoll.Bean roll;
        public List<BasketBallPlayerRoll.Bean> rows;

        public static int typeOf(Bean o) {
            return o.type;
        }

        public BasketBallPlayerRoll.Bean getRoll() {
            return roll;
        }

        public String getColor() {
            return color;
        }

        public List<BasketBallPlayerRoll.Bean> getRows() {
            return rows;
        }

        public String getNumberText() {
            return String.valueOf(number);
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public void setRoll(BasketBallPlayerRoll.Bean roll) {
            this.roll = roll;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setRows(List<BasketBallPlayerRoll.Bean> rows) {
            this.rows = rows;
        }

        public void setNumber(int number) {
            this.number = number;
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
        // An empty list still yields one position so the empty-state row can be shown.
        if (items.size() == 0) {
            return 1;
        } else {
            return items.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (items.size() == 0) {
            // -1 is kept for that empty-state row and maps to EmptyFullHolder in
            // onCreateViewHolder.
            return -1;
        } else {
            return Bean.typeOf(items.get(position));
        }
    }

    public List<Bean> getItems() {
        return this.items;
    }

    public void setItems(List<Bean> items) {
        // Null or empty input is ignored, so the previous items and display stay as they were;
        // this method cannot clear the list.
        if (items != null && items.size() != 0) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Saved here because onCreateViewHolder and onBindViewHolder need a Context and get none
        // of their own.
        this.context = recyclerView.getContext();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof RecyclerViewHolder.EmptyFullHolder) {
            // The empty-state row has no content or background to set.
            return;
        }

        // Reset first because holders are reused; without it, a row that once sat at the top or
        // bottom would keep its rounded corners. With a single item, position 0 is checked first,
        // so that row gets only the top background.
        holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_white));
        if (position == 0) {
            holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_right_top_white));
        } else if (position == items.size() -1) {
            holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_right_bottom_white));
        }

        if (holder instanceof RecyclerViewHolder.BasketballPlayerRollTitleHolder) {
            RecyclerViewHolder.BasketballPlayerRollTitleHolder actualHolder = (RecyclerViewHolder.BasketballPlayerRollTitleHolder) holder;
            actualHolder.titleText.setText(getItems().get(position).getTitle());
        } else if (holder instanceof RecyclerViewHolder.BasketballPlayerRollHolder) {
            RecyclerViewHolder.BasketballPlayerRollHolder actualHolder = (RecyclerViewHolder.BasketballPlayerRollHolder) holder;

            actualHolder.numberText.setTextColor(Color.parseColor(getItems().get(position).getColor()));
            actualHolder.numberText.setText(getItems().get(position).getNumberText());
            actualHolder.nameText.setText(getItems().get(position).getRoll().getPlayer_name());
            actualHolder.teamText.setText(getItems().get(position).getRoll().getTeam_name());
            actualHolder.dataText.setText(getItems().get(position).getRoll().getData());

            // Joins the roll's fen, ban and zhu values, each followed by its own string resource.
            // For example, values 20, 5 and 8 give "20", resource 0235, "5", resource 0236, "8",
            // resource 0237.
            String shotcha= getItems().get(position).getRoll().getFen()+CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0235)+ getItems().get(position).getRoll().getBan()+CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0236)+ getItems().get(position).getRoll().getZhu()+CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0237);
            actualHolder.labelText.setText(shotcha);

            // load player logo
            XQ.loadCircleImageWithPlaceholder(context,
                    items.get(position).getRoll().getPlayer_logo(),
                    actualHolder.avatarImage,
                    R.mipmap.ic_launcher_logo);

            // Taken at each bind so both listeners open the player shown in this row. They are set
            // again every bind because the holder may have shown another player.
            BasketBallPlayerRoll.Bean player = items.get(position).getRoll();
            actualHolder.nameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPlayerDetailOf(player.getPlayer_id());
                }
            });

            actualHolder.avatarImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPlayerDetailOf(player.getPlayer_id());
                }
            });

        } else if (holder instanceof RecyclerViewHolder.MoreHolder) {
            RecyclerViewHolder.MoreHolder actualHolder = (RecyclerViewHolder.MoreHolder) holder;

            if (clickListener != null) {
                // Hands over the position and Bean from this bind. When no listener is set, no
                // click handler is attached here.
                actualHolder.itemView.setOnClickListener(view -> clickListener.onItemClick(position, getItems().get(position)));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == -1) {
            return new RecyclerViewHolder.EmptyFullHolder(this.context, parent);
        }

        // Type 1 gives a title, 2 a player row and 3 a more row. Any other value, such as the Bean
        // default 0, falls to EmptyHolder.
        if (viewType == 1) {
            return new RecyclerViewHolder.BasketballPlayerRollTitleHolder(this.context, parent);
        } else if (viewType == 2) {
            return new RecyclerViewHolder.BasketballPlayerRollHolder(this.context, parent);
        } else if (viewType == 3) {
            return new RecyclerViewHolder.MoreHolder(this.context, parent);
        } else {
            return new RecyclerViewHolder.EmptyHolder(this.context, parent);
        }
    }

    public void setMatchEntry(MatchEntry matchEntry) {
        this.matchEntry = matchEntry;
    }

    /**
     * Opens a player page in WebViewActivity, with the path chosen from matchEntry. The football
     * check runs first, so an entry with type 1 and sports_type 2 opens the football page; an
     * entry matching neither 1 nor 2 opens nothing.
     */
    private void openPlayerDetailOf(int player_id){

        //判断类型
        if(matchEntry==null){
            // With no match entry, basketball is assumed; player_id 42 gives
            // "playerinfo/basPlayer-info?id=42". The context must be an Activity for this cast.
            WebViewActivity.launch((Activity)context, "playerinfo/basPlayer-info?i".concat("d=")+player_id);
            return;
        }


        // 足球球员信息
        if (matchEntry.type == 1 || matchEntry.sports_type == 1) {
            WebViewActivity.launch((Activity)context, "playerinfo/fooPlayer-info?i".concat("d=")+player_id);
            return;
        }

        // 篮球球员信息
        if (matchEntry.type == 2 || matchEntry.sports_type == 2) {
            WebViewActivity.launch((Activity)context, "playerinfo/basPlayer-info?i".concat("d=")+player_id);
            return;
        }
    }

    /**
     * Receives taps on a more row, with that row's adapter position and Bean.
     */
    public interface ClickListener {
        void onItemClick(int position, Bean item);
    }
}
