/*
 * Holds direct references to the seven child views of a slot-machine search result card whose root
 * is an androidx CardView. Callers get an instance from inflate, which inflates the layout and
 * delegates to bind, or they call bind on a view they already have. bind resolves every child by
 * ID in a fixed order and throws on the first one that is absent.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;

/**
 * ViewBinding for item_search_slot_machine layout
 */
public final class ItemSearchSlotMachineBinding implements ViewBinding {
    @NonNull
    public final CardView rootCardView;

    @NonNull
    public final ConstraintLayout gameContainer;

    /**
     * A ConstraintLayout Group, which applies its own visibility changes to all the views it
     * references together.
     */
    @NonNull
    public final Group rtpGroup;

    @NonNull
    public final ImageView gameIcon;

    @NonNull
    public final TextView gameName;

    @NonNull
    public final TextView platformName;

    @NonNull
    public final TextView rtpText;

    @NonNull
    public final TextView rtpFlag;

    public ItemSearchSlotMachineBinding(
            @NonNull CardView rootCardView,
            @NonNull ConstraintLayout gameContainer,
            @NonNull Group rtpGroup,
            @NonNull ImageView gameIcon,
            @NonNull TextView gameName,
            @NonNull TextView platformName,
            @NonNull TextView rtpText,
            @NonNull TextView rtpFlag) {
        this.rootCardView = rootCardView;
        this.gameContainer = gameContainer;
        this.rtpGroup = rtpGroup;
        this.gameIcon = gameIcon;
        this.gameName = gameName;
        this.platformName = platformName;
        this.rtpText = rtpText;
        this.rtpFlag = rtpFlag;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        // Returns the CardView the layout was inflated into, which is the view callers add to
        // their containers.
        return rootCardView;
    }

    @NonNull
    public static ItemSearchSlotMachineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchSlotMachineBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. When attachToParent is true the view is added
        // separately, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_search_slot_machine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchSlotMachineBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump past the return to the shared error path,
        // with id still holding the ID that was just searched for.
        missingId: {
            // findChildViewById searches the descendants of rootView, so the views need not be
            // direct children.
            id = R.id.cl_game;
            ConstraintLayout gameContainer = ViewBindings.findChildViewById(rootView, id);
            if (gameContainer == null) {
                break missingId;
            }

            id = R.id.g_rtp;
            Group rtpGroup = ViewBindings.findChildViewById(rootView, id);
            if (rtpGroup == null) {
                break missingId;
            }

            id = R.id.iv_game_icon;
            ImageView gameIcon = ViewBindings.findChildViewById(rootView, id);
            if (gameIcon == null) {
                break missingId;
            }

            id = R.id.tv_game_name;
            TextView gameName = ViewBindings.findChildViewById(rootView, id);
            if (gameName == null) {
                break missingId;
            }

            id = R.id.tv_platform_name;
            TextView platformName = ViewBindings.findChildViewById(rootView, id);
            if (platformName == null) {
                break missingId;
            }

            id = R.id.tv_rtp;
            TextView rtpText = ViewBindings.findChildViewById(rootView, id);
            if (rtpText == null) {
                break missingId;
            }

            id = R.id.tv_rtp_flag;
            TextView rtpFlag = ViewBindings.findChildViewById(rootView, id);
            if (rtpFlag == null) {
                break missingId;
            }

            // The root is cast only after all seven lookups succeed, so a missing child is
            // reported before a root of the wrong type would raise ClassCastException.
            return new ItemSearchSlotMachineBinding(
                    (CardView) rootView,
                    gameContainer,
                    rtpGroup,
                    gameIcon,
                    gameName,
                    platformName,
                    rtpText,
                    rtpFlag);
        }
        // The message names the resource; for example, it names tv_rtp_flag if that was the first
        // lookup to return null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
