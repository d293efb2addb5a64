/*
 * Shows a penalty shootout in a dialog: a score line, two team logos and names, and a list of kick
 * rounds. The constructor inflates the layout, sizes the window and attaches rowAdapter to the
 * RecyclerView. Callers then fill the dialog through setScore, setLogos, setTeamNames and setRows;
 * each setter looks up its own views in the inflated layout. Each PenaltyRow becomes one list
 * item, bound by RowAdapter.VH.
 */
package com.live.shuoqiudi.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.shuoqiudi.R;
import com.live.shuoqiudi.utils.XQ;

import java.util.ArrayList;
import java.util.List;

public class PenaltyShootoutDialog extends DialogBase {

    public PenaltyShootoutDialog(@NonNull Context context) {
        super(context, R.style.theme_dialogBase);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_penalty_shootout, null);
        setContentView(view);

        Window window = getWindow();
        if (window != null) {
            // Removes the window's default background so only the inflated layout is drawn. Width
            // is 85% of the screen, e.g. 1080 px gives 918, and height wraps the content.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }

        recyclerView = (RecyclerView) view.findViewById(R.id.rv_penalty_dialog_rows);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Turns off nested scrolling for the list, so it does not take part in a scrolling
        // parent's nested scroll.
        recyclerView.setNestedScrollingEnabled(false);
        // rowAdapter is already non-null here because field initializers run before the
        // constructor body, even though its declaration appears further down.
        recyclerView.setAdapter(rowAdapter);
    }

    /**
     * One shootout round. Null names are normalised to an empty string so bind can call isEmpty
     * without a null check. The scored flags stay three-state, and null selects the default ball
     * image.
     */
    public static class PenaltyRow {
        public final int round;
        public final String homeName;
        public final Boolean homeScored;
        public final String awayName;
        public final Boolean awayScored;

        public PenaltyRow(int round,
                          String homeName,
                          Boolean homeScored,
                          String awayName,
                          Boolean awayScored) {
            this.round = round;
            this.homeName = homeName == null ? "" : homeName;
            this.homeScored = homeScored;
            this.awayName = awayName == null ? "" : awayName;
            this.awayScored = awayScored;
        }
    }

    public final RecyclerView recyclerView;
    public final RowAdapter rowAdapter = new RowAdapter();

    public void setRows(List<PenaltyRow> rows) {
        rowAdapter.setData(rows);
    }

    public void setScore(String score) {
        TextView scoreView = (TextView) findViewById(R.id.dialog_penalty_score);
        if (scoreView != null) {
            scoreView.setText(score == null ? "0 - 0" : score);
        }
    }

    public void setLogos(String homeLogo, String awayLogo) {
        ImageView homeView = (ImageView) findViewById(R.id.dialog_penalty_home_logo);
        ImageView awayView = (ImageView) findViewById(R.id.dialog_penalty_away_logo);
        // Each logo is loaded only when its view exists in the layout and the dialog still has a
        // context.
        if (homeView != null && getContext() != null) {
            XQ.loadImage(getContext(), homeLogo, homeView);
        }
        if (awayView != null && getContext() != null) {
            XQ.loadImage(getContext(), awayLogo, awayView);
        }
    }

    public void setTeamNames(String homeName, String awayName) {
        TextView homeView = (TextView) findViewById(R.id.dialog_penalty_home_name);
        TextView awayView = (TextView) findViewById(R.id.dialog_penalty_away_name);
        if (homeView != null) {
            homeView.setText(homeName == null ? "" : homeName);
            // A null or empty team name hides its header view with GONE, so it takes no space;
            // list rows use INVISIBLE instead and keep their space.
            homeView.setVisibility(homeName == null || homeName.isEmpty() ? View.GONE : View.VISIBLE);
        }
        if (awayView != null) {
            awayView.setText(awayName == null ? "" : awayName);
            awayView.setVisibility(awayName == null || awayName.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    public static class RowAdapter extends RecyclerView.Adapter<RowAdapter.VH> {

        public final List<PenaltyRow> rows = new ArrayList<>();

        /**
         * Copies the given list into the adapter's own list, so later changes to the caller's list
         * are not seen, and null simply empties it. notifyDataSetChanged then rebinds every item.
         */
        public void setData(List<PenaltyRow> data) {
            rows.clear();
            if (data != null) {
                rows.addAll(data);
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dialog_penalty_row, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            holder.bind(rows.get(position));
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        public static class VH extends RecyclerView.ViewHolder {
            public final TextView homeNameView;
            public final ImageView homeBallView;
            public final TextView roundView;
            public final ImageView awayBallView;
            public final TextView awayNameView;

            public VH(@NonNull View itemView) {
                super(itemView);
                homeNameView = (TextView) itemView.findViewById(R.id.item_penalty_home_name);
                homeBallView = (ImageView) itemView.findViewById(R.id.item_penalty_home_ball);
                roundView = (TextView) itemView.findViewById(R.id.item_penalty_round);
                awayBallView = (ImageView) itemView.findViewById(R.id.item_penalty_away_ball);
                awayNameView = (TextView) itemView.findViewById(R.id.item_penalty_away_name);
            }

            public void bind(PenaltyRow row) {
                roundView.setText(String.valueOf(row.round));
                if (homeNameView != null) {
                    homeNameView.setText(row.homeName);
                    // INVISIBLE rather than GONE keeps the empty name's space in the row layout.
                    homeNameView.setVisibility(row.homeName.isEmpty() ? View.INVISIBLE : View.VISIBLE);
                }
                if (homeBallView != null) {
                    homeBallView.setBackgroundResource(resolveBallRes(row.homeScored));
                }
                if (awayBallView != null) {
                    awayBallView.setBackgroundResource(resolveBallRes(row.awayScored));
                }
                if (awayNameView != null) {
                    awayNameView.setText(row.awayName);
                    awayNameView.setVisibility(row.awayName.isEmpty() ? View.INVISIBLE : View.VISIBLE);
                }
            }

            /**
             * Three-state mapping: null gives penalty_ball_default, true gives event_flag1 and
             * false gives event_flag11. Unboxing happens only after the null check.
             */
            public final int resolveBallRes(Boolean scored) {
                if (scored == null) return R.drawable.penalty_ball_default;
                return scored ? R.mipmap.event_flag1 : R.mipmap.event_flag11;
            }
        }
    }
}
