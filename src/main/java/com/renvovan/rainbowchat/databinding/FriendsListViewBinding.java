/*
 * Wraps the friends_list_view layout, whose root is a LinearLayout, as typed view references: a
 * ListView, a CustomeTitleBar, and text, image and layout views. The inflate overloads funnel into
 * bind. bind resolves all thirteen children by id before it calls the constructor, so a
 * half-filled instance cannot come out of it. Every field is final and assigned once, and getRoot
 * returns the LinearLayout root.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsatec.android.widget.CustomeTitleBar;
import com.renvovan.rainbowchat.R;

/**
 * XML布局文件{@link R.layout#friends_list_view}的ViewBinding封装类。
 *
 */
public final class FriendsListViewBinding implements ViewBinding {
    /**
     * Outer view of the layout. bind casts the view it receives to LinearLayout, so the layout
     * root must be one.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView chattingListMyinfoMyMailView;

    @NonNull
    public final TextView chattingListMyinfoMyNickNameView;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final TextView lblInfo;

    @NonNull
    public final ListView rosterListListView;

    @NonNull
    public final FrameLayout rosterListListViewContentMainFL;

    @NonNull
    public final TextView rosterListLocalinfoLoversCountView;

    @NonNull
    public final LinearLayout rosterListViewAddFriendLL;

    @NonNull
    public final LinearLayout rosterListViewMyInfoLL;

    @NonNull
    public final ImageView rosterListViewMyInfoLLHeadIconBgView;

    @NonNull
    public final ImageView rosterListViewMyInfoLLHeadIconView;

    /**
     * Typed as CustomeTitleBar, so bind's cast fails unless the view carrying this id is of that
     * class.
     */
    @NonNull
    public final CustomeTitleBar rosterListViewTitleBar;

    /**
     * Plain assignment of every argument. Nothing here checks that the views belong to the same
     * tree; only bind ensures that.
     */
    public FriendsListViewBinding(@NonNull LinearLayout rootView,
                                  @NonNull TextView chattingListMyinfoMyMailView,
                                  @NonNull TextView chattingListMyinfoMyNickNameView,
                                  @NonNull ImageView imageView1, @NonNull ImageView imageView2,
                                  @NonNull TextView lblInfo, @NonNull ListView rosterListListView,
                                  @NonNull FrameLayout rosterListListViewContentMainFL,
                                  @NonNull TextView rosterListLocalinfoLoversCountView,
                                  @NonNull LinearLayout rosterListViewAddFriendLL,
                                  @NonNull LinearLayout rosterListViewMyInfoLL,
                                  @NonNull ImageView rosterListViewMyInfoLLHeadIconBgView,
                                  @NonNull ImageView rosterListViewMyInfoLLHeadIconView,
                                  @NonNull CustomeTitleBar rosterListViewTitleBar) {
        this.rootView = rootView;
        this.chattingListMyinfoMyMailView = chattingListMyinfoMyMailView;
        this.chattingListMyinfoMyNickNameView = chattingListMyinfoMyNickNameView;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.lblInfo = lblInfo;
        this.rosterListListView = rosterListListView;
        this.rosterListListViewContentMainFL = rosterListListViewContentMainFL;
        this.rosterListLocalinfoLoversCountView = rosterListLocalinfoLoversCountView;
        this.rosterListViewAddFriendLL = rosterListViewAddFriendLL;
        this.rosterListViewMyInfoLL = rosterListViewMyInfoLL;
        this.rosterListViewMyInfoLLHeadIconBgView = rosterListViewMyInfoLLHeadIconBgView;
        this.rosterListViewMyInfoLLHeadIconView = rosterListViewMyInfoLLHeadIconView;
        this.rosterListViewTitleBar = rosterListViewTitleBar;
    }

    /**
     * Returns the stored root with its LinearLayout type, narrowing the ViewBinding signature.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attaching. The root then carries no layout
     * params from a container until the caller adds it somewhere.
     */
    @NonNull
    public static FriendsListViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so that inflate hands back the layout root, which bind
     * needs. A given parent only shapes the root's layout params, and the add happens afterwards
     * if asked. attachToParent true needs a non-null parent.
     */
    @NonNull
    public static FriendsListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        View root = inflater.inflate(R.layout.friends_list_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The ids imageView1 and imageView2 are the same R.id constants that FriendsListItemBinding
     * looks up. Here each lookup returns the match found under the rootView passed in.
     */
    @NonNull
    public static FriendsListViewBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the id of the first missing one is reported.
        int id;
        // The label marks the block that a failed lookup breaks out of. id is written before each
        // search, so after a break it names the missing view. Example: with
        // roster_list_view_titleBar absent, the twelve earlier lookups succeed and id is set to
        // that constant. The search then returns null, and control skips the return to reach the
        // throw.
        missingId: {
            id = R.id.chatting_list_myinfo_myMailView;
            TextView chattingListMyinfoMyMailView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (chattingListMyinfoMyMailView == null) {
                break missingId;
            }

            id = R.id.chatting_list_myinfo_myNickNameView;
            TextView chattingListMyinfoMyNickNameView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (chattingListMyinfoMyNickNameView == null) {
                break missingId;
            }

            id = R.id.imageView1;
            ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.lblInfo;
            TextView lblInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (lblInfo == null) {
                break missingId;
            }

            id = R.id.roster_list_listView;
            // If the view with this id is not a ListView, the cast throws ClassCastException
            // instead of producing the missing-view error.
            ListView rosterListListView = (ListView) ViewBindings.findChildViewById(rootView, id);
            if (rosterListListView == null) {
                break missingId;
            }

            id = R.id.roster_list_listView_contentMainFL;
            FrameLayout rosterListListViewContentMainFL = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (rosterListListViewContentMainFL == null) {
                break missingId;
            }

            id = R.id.roster_list_localinfo_loversCountView;
            TextView rosterListLocalinfoLoversCountView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rosterListLocalinfoLoversCountView == null) {
                break missingId;
            }

            id = R.id.roster_list_view_addFriendLL;
            LinearLayout rosterListViewAddFriendLL = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rosterListViewAddFriendLL == null) {
                break missingId;
            }

            id = R.id.roster_list_view_myInfoLL;
            LinearLayout rosterListViewMyInfoLL = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rosterListViewMyInfoLL == null) {
                break missingId;
            }

            id = R.id.roster_list_view_myInfoLL_headIconBgView;
            ImageView rosterListViewMyInfoLLHeadIconBgView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (rosterListViewMyInfoLLHeadIconBgView == null) {
                break missingId;
            }

            id = R.id.roster_list_view_myInfoLL_headIconView;
            ImageView rosterListViewMyInfoLLHeadIconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (rosterListViewMyInfoLLHeadIconView == null) {
                break missingId;
            }

            id = R.id.roster_list_view_titleBar;
            CustomeTitleBar rosterListViewTitleBar = (CustomeTitleBar) ViewBindings.findChildViewById(rootView, id);
            if (rosterListViewTitleBar == null) {
                break missingId;
            }

            // Only reached when all thirteen children were found. The root cast is what ties this
            // binding to a LinearLayout root.
            return new FriendsListViewBinding((LinearLayout) rootView, chattingListMyinfoMyMailView,
                    chattingListMyinfoMyNickNameView, imageView1, imageView2, lblInfo, rosterListListView,
                    rosterListListViewContentMainFL, rosterListLocalinfoLoversCountView,
                    rosterListViewAddFriendLL, rosterListViewMyInfoLL, rosterListViewMyInfoLLHeadIconBgView,
                    rosterListViewMyInfoLLHeadIconView, rosterListViewTitleBar);
        }
        // Converts the numeric id to its package:id/entry name, so the message says which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning, so callers receive either a complete binding or this
        // exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
