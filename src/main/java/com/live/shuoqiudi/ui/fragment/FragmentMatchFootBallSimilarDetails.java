/*
 * Shows a list of similar matches in a dialog at the bottom of the screen, laid out as a
 * three-column grid. Each cell shows both teams' logos, names and the score, and tapping a cell
 * opens ActivitySimilarVideo for that match. showDetails passes the list through the fragment
 * arguments under the key "list"; onCreateView inflates the layout, onActivityCreated reads the
 * list back and builds the adapter, and onCreateDialog and onStart style the window. An empty list
 * is shown as one full-width message cell instead of the grid.
 */
package com.live.shuoqiudi.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.LikeMatch;
import com.live.shuoqiudi.ui.activity.ActivitySimilarVideo;
import com.live.shuoqiudi.ui.adapter.RecyclerViewHolder;
import com.live.shuoqiudi.utils.XQ;
import com.live.shuoqiudi.widget.GridSpaceItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

/**
 * 详细
 */
public class FragmentMatchFootBallSimilarDetails extends DialogFragment {
    /**
     * Entry point for callers. The list goes into the arguments bundle rather than a field, so it
     * is restored if the dialog is recreated. Because of the cast, the List passed in must be a
     * Serializable implementation such as ArrayList, or a ClassCastException is thrown here.
     */
    public static void showDetails(FragmentManager fragmentManager, List<LikeMatch> list) {
        FragmentMatchFootBallSimilarDetails dialogFragment = new FragmentMatchFootBallSimilarDetails();
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) list);
        dialogFragment.setArguments(bundle);
        dialogFragment.show(fragmentManager, "FragmentMatchFootBallSimilarDetails");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() is non-null here because onCreateView has already returned the inflated
        // layout_recycler_view layout.
        RecyclerView recyclerView = getView().findViewById(R.id.recycler_view);
        recyclerView.setBackgroundResource(R.drawable.bg_top_transparent);
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(5, true).setStartAndEndFromSize(1, 1));
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Starts as an empty list, so the adapter shows the empty-state cell when no arguments
        // were set.
        List<LikeMatch> listItems = new ArrayList<>();

        Bundle bundle = getArguments();
        if (bundle != null) {
            listItems = (List<LikeMatch>) bundle.getSerializable("list");
        }
        recyclerView.setAdapter(new Adapter(listItems));

        ((RelativeLayout) getView().findViewById(R.id.rl_to_click)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        Timber.e("list=" + listItems.toString());
    }

    /**
     * Maps the list onto view types: -1 for the single empty-state cell and 0 for a match cell.
     * The context field is filled in onAttachedToRecyclerView, which runs when setAdapter attaches
     * the adapter, so it is set before onCreateViewHolder or onBindViewHolder use it.
     */
    public class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<LikeMatch> items;
        public Context context;

        public Adapter(List<LikeMatch> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            // An empty list still reports one item, so the empty-state message has a position to
            // occupy; for example, 0 matches gives a count of 1 and 4 matches gives 4.
            if (items.size() == 0) {
                return 1;
            } else {
                return items.size();
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Type -1 is returned only for an empty list, and both getSpanSize and
            // onCreateViewHolder key on it.
            if (items.size() == 0) {
                return -1;
            } else {
                if (position <= items.size() - 1) {
                    return 0;
                } else {
                    return 1;
                }
            }
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            context = recyclerView.getContext();
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                final GridLayoutManager gridManager = (GridLayoutManager) layoutManager;
                Timber.d("gridManager.getSpanCount()=" + gridManager.getSpanCount());
                // Makes the empty-state cell span the whole row (3 columns, from the
                // GridLayoutManager set in onActivityCreated), while each match cell takes one
                // column.
                gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if (getItemViewType(position) == -1) {
                            return gridManager.getSpanCount();
                        } else {
                            return 1;
                        }
                    }
                });
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            // In the empty state, the holder's item view is used directly as a TextView for the
            // localized message.
            if (holder instanceof RecyclerViewHolder.EmptyHolder) {
                TextView messageText = (TextView) holder.itemView;
                messageText.setText(getString(R.string.app_i18n_0414));
                messageText.setBackgroundColor(Color.WHITE);
            } else if (holder instanceof Holder) {
                XQ.loadCircleImageWithPlaceholder(context, items.get(position).getHteam_logo(), ((Holder) holder).homeAvatar, R.mipmap.ic_launcher_logo);
                XQ.loadCircleImageWithPlaceholder(context, items.get(position).getAteam_logo(), ((Holder) holder).awayAvatar, R.mipmap.ic_launcher_logo);

                ((Holder) holder).homeName.setText(items.get(position).getHteam_name());
                ((Holder) holder).awayName.setText(items.get(position).getAteam_name());

                // The score string is split on '-' into home and away parts. For example, "2-1"
                // gives "2" and "1", while a score with no dash puts the whole string on the home
                // side and leaves the away side blank.
                String[] split = items.get(position).getScore().split("-");
                Timber.d("score=" + items.get(position).getScore());

                ((Holder) holder).homeScore.setText(split[0]);
                ((Holder) holder).awayScore.setText(split.length > 1 ? split[1] : "");
                ((Holder) holder).similarLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Timber.e("onClick getId=" + items.get(position).getId());
                        if (getActivity() instanceof ActivitySimilarVideo) {
                            ActivitySimilarVideo.launch(items.get(position).getType(), items.get(position).getId(), "", "");
                        } else {
                            ActivitySimilarVideo.launch(items.get(position).getType(), items.get(position).getId(), "", "");
                        }
                        dismiss();
                        getActivity().finish();
                    }
                });
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Type -1 builds the empty-state holder and type 0 inflates a match cell; any other
            // type gets a plain white view.
            if (viewType == -1) {
                return new RecyclerViewHolder.EmptyHolder(context, parent);
            } else if (viewType == 0) {
                return new Holder(LayoutInflater.from(context).inflate(R.layout.item_football_similar_details, parent, false));
            } else {
                View view = new View(context);
                view.setBackgroundColor(Color.WHITE);
                return new EmptyHolder(view);
            }
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public ImageView homeAvatar, awayAvatar;
        public TextView homeName, awayName, homeScore, awayScore;
        public LinearLayout similarLayout;

        public Holder(@NonNull View itemView) {
            super(itemView);
            homeAvatar = itemView.findViewById(R.id.image_avatar_1);
            awayAvatar = itemView.findViewById(R.id.image_avatar_2);
            homeName = itemView.findViewById(R.id.text_name_1);
            awayName = itemView.findViewById(R.id.text_name_2);
            homeScore = itemView.findViewById(R.id.home_text_score);
            awayScore = itemView.findViewById(R.id.away_text_score);
            similarLayout = itemView.findViewById(R.id.similar_view);
        }
    }

    public static class EmptyHolder extends RecyclerView.ViewHolder {
        public EmptyHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Applies a custom window animation and sets the dim amount to 0, so the screen behind the
     * dialog is not darkened.
     */
    @NotNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().getAttributes().windowAnimations = R.style.FragmentDialogAnimation;
        // 设置背景透明
        dialog.getWindow().setDimAmount(0f);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_recycler_view, container, false);
    }

    /**
     * Window layout is applied in onStart, once the dialog's window exists. The window is anchored
     * to the bottom edge, fills the full width, wraps its content height, and has a transparent
     * background so the layout's own drawable shows.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;   //显示的位置
            window.setAttributes(params);
            // 设置左右铺满屏，高度自适应
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
