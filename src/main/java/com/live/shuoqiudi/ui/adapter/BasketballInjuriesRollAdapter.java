/*
 * Renders a match's injury list in a RecyclerView, where each Bean's type picks the holder: 1 a
 * title, 2 an injury row, 3 a more row, and any other value, including the default 0, a text
 * empty-state row. An empty list yields one full-size placeholder of type -1. Injury rows fill
 * name, team, reason, a status text and an avatar from the Bean's injury. Tapping the name or
 * avatar goes through openPlayerInfo, which needs setMatchEntry called first. More rows pass taps
 * to the registered ClickListener.
 */
package com.live.shuoqiudi.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.live.shuoqiudi.CoreApplicationLike;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.BasketBallInjuresRoll;
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.ui.activity.WebViewActivity;
import com.live.shuoqiudi.utils.XQ;

import java.util.ArrayList;
import java.util.List;

public class BasketballInjuriesRollAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public Context context;
    /**
     * Set through setMatchEntry. openPlayerInfo reads it on every tap, so a tap before it is set
     * throws.
     */
    public MatchEntry matchEntry;
    public List<Bean> items = new ArrayList<>();

    public ClickListener clickListener;

    public List<Bean> getItems() {
        return items;
    }

    /**
     * Null or empty input is ignored and the current list stays; the given list is kept by
     * reference.
     */
    public void setItems(List<Bean> items) {
        if (items != null) {
            if (items.size() != 0) {
                this.items = items;
                this.notifyDataSetChanged();
            }
        }
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Captured here because holder creation, drawables and the Activity cast in openPlayerInfo
        // all use it.
        context = recyclerView.getContext();
    }

    @Override
    public int getItemCount() {
        // An empty list still shows one row, the -1 placeholder chosen in getItemViewType.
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
            return Bean.getTypeOf(items.get(position));
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == -1) {
            return new RecyclerViewHolder.EmptyFullHolder(context, parent);
        } else if (viewType == 1) {//标题
            return new RecyclerViewHolder.BasketballInjuriesRollTitleHolder(context, parent);
        } else if (viewType == 2) {
            return new RecyclerViewHolder.BasketballInjuriesRollHolder(context, parent);
        } else {//3==more
            if (viewType == 3) {
                return new RecyclerViewHolder.MoreHolder(context, parent);
            } else {
                // Type 0, the Bean default, lands here, as does any unlisted code.
                return new RecyclerViewHolder.EmptyHolder(context, parent);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof RecyclerViewHolder.EmptyFullHolder) {
            return;
        }

        // White is applied before the edge checks so a recycled holder never keeps a first- or
        // last-row drawable. A one-item list takes the top drawable because position 0 is tested
        // first.
        holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_white));
        if (position == 0) {
            holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_right_top_white));
        } else if (position == items.size() - 1) {
            holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_right_bottom_white));
        }

        if (holder instanceof RecyclerViewHolder.BasketballInjuriesRollTitleHolder) {
            RecyclerViewHolder.BasketballInjuriesRollTitleHolder basketballInjuriesTitleHolder = (RecyclerViewHolder.BasketballInjuriesRollTitleHolder) holder;
            basketballInjuriesTitleHolder.titleText.setText(getItems().get(position).getTitle());

        } else if (holder instanceof RecyclerViewHolder.BasketballInjuriesRollHolder) {
            RecyclerViewHolder.BasketballInjuriesRollHolder basketballInjuriesHolder = (RecyclerViewHolder.BasketballInjuriesRollHolder) holder;

            basketballInjuriesHolder.nameText.setText(getItems().get(position).getInjury().getName_zh());
            basketballInjuriesHolder.labelText.setText(getItems().get(position).getInjury().getTeam_name());
            basketballInjuriesHolder.reasonText.setText(getItems().get(position).getInjury().getReason());

            // Starts from a default status text. Statuses 1, 2 and 3 each swap in their own string
            // resource, and any other value keeps the default.
            String progress = CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0230);
            switch (getItems().get(position).getInjury().getStatus()) {
                case 1:
                    progress = CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0231);
                    break;
                case 2:
                    progress = CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0232);
                    break;
                case 3:
                    progress = CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0233);
                    break;
            }

            basketballInjuriesHolder.progressText.setText(progress);

            XQ.loadCircleImageWithPlaceholder(context, items.get(position).getInjury().getLogo(), basketballInjuriesHolder.avatarImage, R.mipmap.ic_launcher_logo);

            // Captured once for both listeners below. Each bind installs fresh listeners, so a
            // recycled holder opens the player of the row it now shows.
            BasketBallInjuresRoll.Bean bean = items.get(position).getInjury();

            basketballInjuriesHolder.nameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openPlayerInfo(bean.getPlayer_id());
                }
            });
            basketballInjuriesHolder.avatarImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openPlayerInfo(bean.getPlayer_id());
                }
            });

        } else if (holder instanceof RecyclerViewHolder.MoreHolder) {
            // A listener is installed only when one is registered at bind time; it passes the
            // position and Bean of this bind.
            if (clickListener != null) {
                holder.itemView.setOnClickListener(view -> {
                    clickListener.onClick(position, getItems().get(position));
                });
            }
        } else if (holder instanceof RecyclerViewHolder.EmptyHolder) {
            // Assumes the EmptyHolder's root view is a TextView; any other root would throw
            // ClassCastException here.
            TextView emptyText = (TextView) holder.itemView;
            //伤停名单空状态
            emptyText.setText(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0234));
        }
    }


    /**
     * Row model: type selects the holder, title fills title rows and injury fills injury rows.
     */
    public static class Bean {
        public int number;
        public String title;
        public String color = "#333333";
        public int type = 0;

        public List<BasketBallInjuresRoll.Bean> injuryList;
        public BasketBallInjuresRoll.Bean injury;

        /**
         * Static accessor used by getItemViewType; a null Bean in the list throws here.
         */
        public static int getTypeOf(Bean bean) {
            return bean.type;
        }

        public BasketBallInjuresRoll.Bean getInjury() {
            return injury;
        }

        public String getColor() {
            return color;
        }

        public List<BasketBallInjuresRoll.Bean> getInjuryList() {
            return injuryList;
        }

        /**
         * Converts by string concatenation, so number 7 gives "7".
         */
        public String getNumberText() {
            return number + "";
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public void setInjury(BasketBallInjuresRoll.Bean injury) {
            this.injury = injury;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setInjuryList(List<BasketBallInjuresRoll.Bean> injuryList) {
            this.injuryList = injuryList;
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

    public void setMatchEntry(MatchEntry mMatchEntry) {
        matchEntry = mMatchEntry;
    }

    // Opens the football or basketball player page depending on the match
    public final void openPlayerInfo(int id) {
        // The first branch wins when both could match, so type 2 with sports_type 1 takes the
        // first path. If neither field is 1 or 2, nothing opens. context must be an Activity for
        // the cast.
        if (matchEntry.type == 1 || matchEntry.sports_type == 1) {
            WebViewActivity.launch((Activity) context, "playerinfo/fooPlayer-info?id=" + id);
        } else if (matchEntry.type == 2 || matchEntry.sports_type == 2) {
            WebViewActivity.launch((Activity) context, "playerinfo/basPlayer-info?id=" + id);
        }
    }

    /**
     * Receives the tapped row index and its Bean from more rows.
     */
    public interface ClickListener {
        void onClick(int index, Bean bean);
    }
}
