/*
 * Shows a list of match highlight items in a RecyclerView and handles taps on them. Items come
 * either from the Serializable list that newInstance stores in the arguments, or from setItems.
 * Both fill the same items list that is handed to the adapter. The loaded flag lets the argument
 * list be read at most once and lets setItems take precedence over it. A tap raises the item's
 * local view count by 9, reports the view through ApiLoader when the id is positive, and opens the
 * item's mobile link.
 */
package com.live.shuoqiudi.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.MatchHighlightTabData;
import com.live.shuoqiudi.entity.RespBase;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.ui.adapter.MatchHighlightAdapter;

import java.util.ArrayList;
import java.util.List;

public final class FragmentMatchHighlights extends FragmentBase {

    /**
     * Bundle key under which newInstance stores the item list and loadArguments reads it back.
     */
    public static final String ARG_ITEMS = "match_highlights";

    /**
     * Backing list shared with the adapter; setItems and loadArguments change it in place and
     * never replace the reference.
     */
    public final ArrayList<MatchHighlightTabData.Item> items = new ArrayList<>();
    public @Nullable MatchHighlightAdapter adapter;
    /**
     * Set by whichever of setItems or loadArguments runs first; once it is true, argument items
     * are never added.
     */
    public boolean loaded;

    /* ============================================================
     * 工厂方法
     * ============================================================ */

    public static FragmentMatchHighlights newInstance(
            ArrayList<MatchHighlightTabData.Item> items) {

        FragmentMatchHighlights fm = new FragmentMatchHighlights();
        Bundle bundle = new Bundle();
        // The items travel as a Serializable ArrayList in the arguments Bundle, so they are still
        // there when the framework recreates the fragment.
        bundle.putSerializable(ARG_ITEMS, items);
        fm.setArguments(bundle);
        return fm;
    }

    /* ============================================================
     * 生命周期
     * ============================================================ */

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_match_highlights, container, false);
    }

    @Override
    public void onInitView() {
        RecyclerView rv = (RecyclerView) findView(R.id.rv_match_highlights);

        // Without the list view nothing is bound, so adapter stays null and later item updates
        // skip the notify step.
        if (rv == null) {
            return;
        }

        rv.setLayoutManager(new LinearLayoutManager(requireContext()));

        adapter = new MatchHighlightAdapter(this::onItemClick);
        rv.setAdapter(adapter);

        // Must run before submitList so the first submission already holds the argument items; if
        // setItems ran earlier, this returns at once and its list is submitted instead.
        loadArguments();

        adapter.submitList(items);
    }

    /* ============================================================
     * 点击
     * ============================================================ */

    public final void incrementViewNumber(
            MatchHighlightTabData.Item item) {

        if (item == null) {
            return;
        }

        // Negative counts are treated as 0 before the addition, so -5 becomes 9.
        long base = Math.max(item.viewNumber, 0L);

        // 避免 +9 时 long 溢出
        item.viewNumber =
                base > Long.MAX_VALUE - 9L
                        ? Long.MAX_VALUE
                        : base + 9L;

        // indexOf matches with equals; -1 means the item is not in this list, so no row is
        // refreshed.
        int position = items.indexOf(item);

        if (adapter != null && position >= 0) {
            adapter.notifyItemChanged(position);
        }
    }

    public final void onItemClick(
            MatchHighlightTabData.Item item) {

        // The local count is raised before the network report, so the row updates without waiting
        // for the server.
        incrementViewNumber(item);

        reportView(item.id);

        // Items with a null or empty link are still counted and reported, just not opened.
        if (!TextUtils.isEmpty(item.mobileLink)) {
            openLink(item.mobileLink);
        }
    }

    public void setItems(List<MatchHighlightTabData.Item> newItems) {
        // This is set before clearing so that a later onInitView does not append the argument list
        // on top. Items given here win over the arguments even when they arrive before the view
        // exists.
        loaded = true;

        // The list is cleared in place so the adapter keeps the same reference; a null argument
        // leaves it empty.
        items.clear();

        if (newItems != null) {
            items.addAll(newItems);
        }

        if (adapter != null) {
            adapter.submitList(items);
        }
    }

    public final void loadArguments() {
        if (loaded) {
            return;
        }

        loaded = true;

        Bundle args = getArguments();

        // A missing Bundle or missing key yields null, which leaves items unchanged.
        ArrayList<MatchHighlightTabData.Item> list =
                args == null
                        ? null
                        : (ArrayList<MatchHighlightTabData.Item>)
                        args.getSerializable(ARG_ITEMS);

        if (list != null) {
            items.addAll(list);
        }
    }

    public final void openLink(String url) {
        try {
            // CATEGORY_BROWSABLE limits the targets to activities that accept links; when none
            // matches, ActivityNotFoundException is caught and the tap has no further effect.
            Intent intent = new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(url)
            ).addCategory(Intent.CATEGORY_BROWSABLE);

            startActivity(intent);

        } catch (ActivityNotFoundException ignored) {
        }
    }

    public final void reportView(long id) {

        // Ids of 0 or below are never reported.
        if (id <= 0) {
            return;
        }

        // Both the result and any error go to the empty static handlers, and the returned
        // Disposable is not kept.
        ApiLoader.reportMatchHighlightView(id)
                .subscribe(
                        FragmentMatchHighlights::handleResponse,
                        FragmentMatchHighlights::handleError
                );
    }

    public static void handleResponse(RespBase resp) throws Throwable {
    }

    public static void handleError(Throwable t) throws Throwable {
    }
}
