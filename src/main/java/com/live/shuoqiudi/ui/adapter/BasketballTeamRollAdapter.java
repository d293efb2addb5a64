/*
 * Shows basketball team rankings in a RecyclerView, split into three sections. Each section has
 * its own title holder and row holder, plus a "more" row that reports clicks to a ClickListener;
 * each Bean's type, 1 to 7, picks which one. Binding follows one flow: reset the background, fill
 * the holder from the Bean's roll data, load the team logo, then wire name and avatar taps to
 * openTeamDetailOf. That method reads matchEntry to pick a football or basketball team page, so
 * setMatchEntry must be called before a team row is tapped. An empty list shows as one full empty
 * holder, and the context captured at attach time is used throughout.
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

import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.BasketBallTeamRoll;
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.ui.activity.WebViewActivity;
import com.live.shuoqiudi.utils.XQ;

import java.util.ArrayList;
import java.util.List;

public class BasketballTeamRollAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until onAttachedToRecyclerView runs.
     */
    public Context context;

    /**
     * Starts empty so the counts work before setItems; setItems keeps the caller's list itself.
     */
    public List<Bean> items = new ArrayList<>();

    /**
     * Only type 7 rows hand their clicks to it.
     */
    public ClickListener clickListener;

    /**
     * openTeamDetailOf reads it with no null check, so it must be set before any team row is
     * tapped.
     */
    public MatchEntry matchEntry;

    /**
     * type maps to holders. 1 and 5 are section titles and 3 is the second section's title. 2, 4
     * and 6 are team rows of sections one to three, 7 is a more row, and anything else an empty
     * holder.
     */
    public static class Bean {

        /**
         * Defaults to 1, so a Bean with no type set is shown as the first section's title.
         */
        public int type = 1;
        public String title;

        public int number;
        /**
         * Passed to Color.parseColor for the rank number, so it must be in a form that method
         * accepts.
         */
        public String color = "#333333";

        /**
         * Team data for rows of type 2, 4 and 6; title and more rows do not read it.
         */
        public BasketBallTeamRoll.Bean roll;

        public List<BasketBallTeamRoll.Bean> rows;

        public static int typeOf(Bean o) {
            return o.type;
        }

        public BasketBallTeamRoll.Bean getRoll() {
            return roll;
        }

        public String getColor() {
            return color;
        }

        public List<BasketBallTeamRoll.Bean> getRows() {
            return rows;
        }

        public String getNumberText() {
            return String.valueOf(number);
        }

        public String getTitle() {
            return title;
        }

        /**
         * Read only by the second section's title holder (type 3); the other titles use title.
         */
        public String subtitle;

        public String getSubtitle() {
            return subtitle;
        }

        public int getType() {
            return type;
        }

        public void setRoll(BasketBallTeamRoll.Bean roll) {
            this.roll = roll;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setRows(List<BasketBallTeamRoll.Bean> rows) {
            this.rows = rows;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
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
            // -1 is kept for that empty-state row and maps to EmptyFullHolder.
            return -1;
        } else {
            return Bean.typeOf(items.get(position));
        }
    }

    public List<Bean> getItems() {
        return this.items;
    }

    public void setItems(List<Bean> items) {
        // Null or empty input is ignored, so the current rows stay on screen.
        if (items != null && items.size() != 0) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setMatchEntry(MatchEntry matchEntry) {
        this.matchEntry = matchEntry;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Saved for onCreateViewHolder, onBindViewHolder and openTeamDetailOf, which need a
        // Context but get none.
        this.context = recyclerView.getContext();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof RecyclerViewHolder.EmptyFullHolder) {
            // The empty-state row has nothing to fill.
            return;
        }

        // Reset first because holders are reused. Otherwise a row that was once first or last
        // would keep rounded corners. With one item, only the top background applies.
        holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_white));
        if (position == 0) {
            holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_right_top_white));
        } else if (position == items.size() -1){
            holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_right_bottom_white));
        }


        if (holder instanceof RecyclerViewHolder.BasketballTeamRollRankingTitleOneHolder) {
            RecyclerViewHolder.BasketballTeamRollRankingTitleOneHolder actualHolder = (RecyclerViewHolder.BasketballTeamRollRankingTitleOneHolder) holder;
            actualHolder.titleText.setText(items.get(position).getTitle());
        } else if (holder instanceof RecyclerViewHolder.BasketballTeamRollRankingOneHolder) {
            RecyclerViewHolder.BasketballTeamRollRankingOneHolder actualHolder = (RecyclerViewHolder.BasketballTeamRollRankingOneHolder) holder;

            // The first section shows win/loss, win_rate and jinkuang beside the rank, name and
            // logo.
            actualHolder.numberText.setTextColor(Color.parseColor(items.get(position).getColor()));
            actualHolder.numberText.setText(items.get(position).getNumberText());
            actualHolder.nameText.setText(items.get(position).getRoll().getTeam_name());
            actualHolder.victoryDefeatText.setText(items.get(position).getRoll().getWin_lose());
            actualHolder.winningProbabilityText.setText(items.get(position).getRoll().getWin_rate());
            actualHolder.recentDevelopmentsText.setText(items.get(position).getRoll().getJinkuang());

            // click listener
            BasketBallTeamRoll.Bean team = items.get(position).getRoll();

            // load team logo
            XQ.loadCircleImageWithPlaceholder(context, items.get(position).getRoll().getTeam_logo(), actualHolder.avatarImage, R.mipmap.ic_launcher_logo);
            // Name and avatar both open the same team. Listeners are set again each bind because
            // the holder may have shown a different team before.
            actualHolder.avatarImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openTeamDetailOf(team.getTeam_id());
                }
            });
            actualHolder.nameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openTeamDetailOf(team.getTeam_id());
                }
            });
        } else if (holder instanceof RecyclerViewHolder.BasketballTeamRollRankingTitleTwoHolder) {
            RecyclerViewHolder.BasketballTeamRollRankingTitleTwoHolder actualHolder = (RecyclerViewHolder.BasketballTeamRollRankingTitleTwoHolder) holder;
            // Unlike the other two title rows, this one shows subtitle rather than title.
            actualHolder.titleText.setText(items.get(position).getSubtitle());
        } else if (holder instanceof RecyclerViewHolder.BasketballTeamRollRankingTwoHolder) {
            RecyclerViewHolder.BasketballTeamRollRankingTwoHolder actualHolder = (RecyclerViewHolder.BasketballTeamRollRankingTwoHolder) holder;

            actualHolder.numberText.setTextColor(Color.parseColor(items.get(position).getColor()));
            actualHolder.numberText.setText(items.get(position).getNumberText());
            actualHolder.nameText.setText(items.get(position).getRoll().getTeam_name());
            actualHolder.victoryDefeatText.setText(items.get(position).getRoll().getWin_lose());
            // The second section puts win_cha in the column where the first section shows
            // win_rate, and adds conference and division.
            actualHolder.winningProbabilityText.setText(items.get(position).getRoll().getWin_cha());
            actualHolder.fenQu1Text.setText(items.get(position).getRoll().getConference());
            // In this holder fenQu2Text is a text view and the logo is avatarImage. Each holder names its views
            // differently, so the fields are not interchangeable across types.
            actualHolder.fenQu2Text.setText(items.get(position).getRoll().getDivision());

            // load team logo
            XQ.loadCircleImageWithPlaceholder(context, items.get(position).getRoll().getTeam_logo(), actualHolder.avatarImage, R.mipmap.ic_launcher_logo);
            // click listener
            BasketBallTeamRoll.Bean team = items.get(position).getRoll();
            actualHolder.avatarImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openTeamDetailOf(team.getTeam_id());
                }
            });
            actualHolder.nameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openTeamDetailOf(team.getTeam_id());
                }
            });
        } else if (holder instanceof RecyclerViewHolder.BasketballTeamRollRankingTitleThreeHolder) {
            RecyclerViewHolder.BasketballTeamRollRankingTitleThreeHolder actualHolder = (RecyclerViewHolder.BasketballTeamRollRankingTitleThreeHolder) holder;
            // The third section's title uses title, like the first.
            actualHolder.titleText.setText(items.get(position).getTitle());
        } else if (holder instanceof RecyclerViewHolder.BasketballTeamRollRankingThreeHolder) {
            RecyclerViewHolder.BasketballTeamRollRankingThreeHolder actualHolder = (RecyclerViewHolder.BasketballTeamRollRankingThreeHolder) holder;

            actualHolder.numberText.setTextColor(Color.parseColor(items.get(position).getColor()));
            actualHolder.numberText.setText(items.get(position).getNumberText());
            actualHolder.nameText.setText(items.get(position).getRoll().getTeam_name());
            // The third section shows only the data value beside rank, name and logo.
            actualHolder.dataText.setText(items.get(position).getRoll().getData());

            // load team logo
            XQ.loadCircleImageWithPlaceholder(context, items.get(position).getRoll().getTeam_logo(), actualHolder.avatarImage, R.mipmap.ic_launcher_logo);
            // click listener
            BasketBallTeamRoll.Bean team = items.get(position).getRoll();
            actualHolder.avatarImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openTeamDetailOf(team.getTeam_id());
                }
            });
            actualHolder.nameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openTeamDetailOf(team.getTeam_id());
                }
            });
        } else if (holder instanceof RecyclerViewHolder.MoreHolder) {
            RecyclerViewHolder.MoreHolder actualHolder = (RecyclerViewHolder.MoreHolder) holder;

            if (clickListener != null) {
                // Hands over the position and Bean from this bind. With no listener set, no click
                // handler is attached here.
                actualHolder.itemView.setOnClickListener(view -> clickListener.onItemClick(position, getItems().get(position)));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Only returned by getItemViewType when the list is empty.
        if (viewType == -1) {
            return new RecyclerViewHolder.EmptyFullHolder(this.context, parent);
        }

        if (viewType == 1) {
            return new RecyclerViewHolder.BasketballTeamRollRankingTitleOneHolder(this.context, parent);
        } else if (viewType == 2) {
            return new RecyclerViewHolder.BasketballTeamRollRankingOneHolder(this.context, parent);
        } else if (viewType == 3) {
            return new RecyclerViewHolder.BasketballTeamRollRankingTitleTwoHolder(this.context, parent);
        } else if (viewType == 4) {
            return new RecyclerViewHolder.BasketballTeamRollRankingTwoHolder(this.context, parent);
        } else if (viewType == 5) {
            return new RecyclerViewHolder.BasketballTeamRollRankingTitleThreeHolder(this.context, parent);
        } else if (viewType == 6) {
            return new RecyclerViewHolder.BasketballTeamRollRankingThreeHolder(this.context, parent);
        } else if (viewType == 7) {
            return new RecyclerViewHolder.MoreHolder(this.context, parent);
        } else {
            // Reached by any type outside 1 to 7, including 0.
            return new RecyclerViewHolder.EmptyHolder(this.context, parent);
        }
    }

    /**
     * open team detail by team_id
     */
    public final void openTeamDetailOf(int team_id) {

        //判断类型
        // 足球球队信息
        if (matchEntry.type == 1 || matchEntry.sports_type == 1) {
            // type or sports_type 1 is checked first, so it wins over 2; team_id 9 gives
            // "playerteam/footeam-info?teamId=9". The context must be an Activity for this cast.
            WebViewActivity.launch((Activity)context, "playerteam/footeam-info?teamI".concat("d=")+team_id);
            return;
        }

        // 篮球球队信息
        if (matchEntry.type == 2 || matchEntry.sports_type == 2) {
            // Reached only when neither field is 1 and at least one is 2; any other pair of values
            // opens nothing.
            WebViewActivity.launch((Activity)context, "playerteam/basteam-info?teamI".concat("d=")+team_id);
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
