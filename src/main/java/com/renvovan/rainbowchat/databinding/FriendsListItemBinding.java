/*
 * Holds typed references to the views of the friends_list_item layout, so callers can reach them
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or call bind on a view tree they already have. bind looks up
 * each of the thirteen required children by id, in a fixed order, and calls the constructor only
 * after all of them are found. As a result, an instance exists only when every view was present.
 * All references are final and set once in the constructor, and getRoot hands back the outer
 * FrameLayout.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

/**
 * XML布局文件{@link R.layout#friends_list_item}的ViewBinding封装类。
 *
 */
public final class FriendsListItemBinding implements ViewBinding {
    /**
     * The layout's top-level view. bind casts the view it is given to FrameLayout, so the layout
     * root must be one.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final LinearLayout relativeLayout1;

    @NonNull
    public final ImageView rosterListAvatarBgView;

    @NonNull
    public final ImageView rosterListAvatarView;

    @NonNull
    public final LinearLayout rosterListDeleteLL;

    @NonNull
    public final FrameLayout rosterListGotochatFL;

    @NonNull
    public final TextView rosterListMailView;

    @NonNull
    public final TextView rosterListNicknameView;

    @NonNull
    public final TextView rosterListStatusOfflineFlagView;

    @NonNull
    public final TextView rosterListStatusOnlineFlagView;

    /**
     * Stores the given views as they are, with no lookups or checks. Only bind guarantees that
     * each argument was actually found under the root.
     */
    public FriendsListItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView1,
                                  @NonNull ImageView imageView2, @NonNull ImageView imageView3,
                                  @NonNull LinearLayout linearLayout1, @NonNull LinearLayout relativeLayout1,
                                  @NonNull ImageView rosterListAvatarBgView, @NonNull ImageView rosterListAvatarView,
                                  @NonNull LinearLayout rosterListDeleteLL, @NonNull FrameLayout rosterListGotochatFL,
                                  @NonNull TextView rosterListMailView, @NonNull TextView rosterListNicknameView,
                                  @NonNull TextView rosterListStatusOfflineFlagView,
                                  @NonNull TextView rosterListStatusOnlineFlagView) {
        this.rootView = rootView;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.linearLayout1 = linearLayout1;
        this.relativeLayout1 = relativeLayout1;
        this.rosterListAvatarBgView = rosterListAvatarBgView;
        this.rosterListAvatarView = rosterListAvatarView;
        this.rosterListDeleteLL = rosterListDeleteLL;
        this.rosterListGotochatFL = rosterListGotochatFL;
        this.rosterListMailView = rosterListMailView;
        this.rosterListNicknameView = rosterListNicknameView;
        this.rosterListStatusOfflineFlagView = rosterListStatusOfflineFlagView;
        this.rosterListStatusOnlineFlagView = rosterListStatusOnlineFlagView;
    }

    /**
     * Narrows the ViewBinding return type to FrameLayout, so callers can use the root without a
     * cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is attached
     * nowhere. The caller must add it to a view hierarchy itself.
     */
    @NonNull
    public static FriendsListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is used only to build the root's layout params during inflation. Attaching
     * happens separately so that inflate returns the layout root itself rather than the parent,
     * which is what bind needs. attachToParent true requires a non-null parent.
     */
    @NonNull
    public static FriendsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        View root = inflater.inflate(R.layout.friends_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup assigns id before searching, so when a break leaves the labeled block, id still
     * holds the view that was not found. A successful pass returns from inside the block and never
     * reaches the throw. For example, if only roster_list_mailView is absent, the first nine
     * lookups succeed, the tenth breaks out, and the exception names that id.
     */
    @NonNull
    public static FriendsListItemBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the id of the first missing one is reported.
        int id;
        missingId: {
            id = R.id.imageView1;
            // A null result means no view with this id exists under rootView. A view with this id
            // but of another class fails at the cast with ClassCastException rather than with the
            // missing-view message.
            ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.imageView3;
            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.linearLayout1;
            LinearLayout linearLayout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout1 == null) {
                break missingId;
            }

            id = R.id.relativeLayout1;
            LinearLayout relativeLayout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout1 == null) {
                break missingId;
            }

            id = R.id.roster_list_avatarBgView;
            ImageView rosterListAvatarBgView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (rosterListAvatarBgView == null) {
                break missingId;
            }

            id = R.id.roster_list_avatarView;
            ImageView rosterListAvatarView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (rosterListAvatarView == null) {
                break missingId;
            }

            id = R.id.roster_list_deleteLL;
            LinearLayout rosterListDeleteLL = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rosterListDeleteLL == null) {
                break missingId;
            }

            id = R.id.roster_list_gotochatFL;
            FrameLayout rosterListGotochatFL = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (rosterListGotochatFL == null) {
                break missingId;
            }

            id = R.id.roster_list_mailView;
            TextView rosterListMailView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rosterListMailView == null) {
                break missingId;
            }

            id = R.id.roster_list_nicknameView;
            TextView rosterListNicknameView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rosterListNicknameView == null) {
                break missingId;
            }

            id = R.id.roster_list_statusOfflineFlagView;
            TextView rosterListStatusOfflineFlagView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rosterListStatusOfflineFlagView == null) {
                break missingId;
            }

            id = R.id.roster_list_statusOnlineFlagView;
            TextView rosterListStatusOnlineFlagView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rosterListStatusOnlineFlagView == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups returned views. The root cast throws
            // ClassCastException if the view passed in is not a FrameLayout.
            return new FriendsListItemBinding((FrameLayout) rootView, imageView1, imageView2, imageView3,
                    linearLayout1, relativeLayout1, rosterListAvatarBgView, rosterListAvatarView, rosterListDeleteLL,
                    rosterListGotochatFL, rosterListMailView, rosterListNicknameView, rosterListStatusOfflineFlagView,
                    rosterListStatusOnlineFlagView);
        }
        // getResourceName turns the numeric id into a readable name of the form package:id/entry
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals a layout that lacks a required view. The constructor is never called in that
        // case, so callers get either a complete binding or this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
