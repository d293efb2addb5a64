/*
 * Binds a comment-row layout: a ConstraintLayout root with a rounded avatar image, a nested
 * RecyclerView and five TextViews. inflate builds the row from its layout resource, optionally
 * attaches it to a parent, and passes it to bind. bind finds the seven children by id in field
 * order and, on the first miss, stops and throws a NullPointerException carrying that id's
 * resource name. All fields are final and non-null once constructed.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.renvovan.rainbowchat.R;

public final class ListitemCommentChildListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RoundedImageView rivAvatar;

    /**
     * A nested list inside each row; the binding only holds the reference and configures nothing
     * on it.
     */
    @NonNull
    public final RecyclerView rvSecondData;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvGood;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final TextView tvReplyExtend;

    @NonNull
    public final TextView tvTime;

    public ListitemCommentChildListBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundedImageView rivAvatar, @NonNull RecyclerView rvSecondData, @NonNull TextView tvContent,
            @NonNull TextView tvGood, @NonNull TextView tvNickName, @NonNull TextView tvReplyExtend,
            @NonNull TextView tvTime) {
        this.root = rootView;
        this.rivAvatar = rivAvatar;
        this.rvSecondData = rvSecondData;
        this.tvContent = tvContent;
        this.tvGood = tvGood;
        this.tvNickName = tvNickName;
        this.tvReplyExtend = tvReplyExtend;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ListitemCommentChildListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListitemCommentChildListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToParent false, so parent only provides layout params. When
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.listitem_comment_child_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemCommentChildListBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so that the code after the labeled block reports the one
        // that failed.
        int id;
        missingId: {
            id = R.id.riv_avatar;
            RoundedImageView rivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (rivAvatar == null) {
                // Any break skips all later lookups and the constructor, so a partial binding is
                // never built.
                break missingId;
            }

            id = R.id.rv_second_data;
            RecyclerView rvSecondData = ViewBindings.findChildViewById(rootView, id);
            if (rvSecondData == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_good;
            TextView tvGood = ViewBindings.findChildViewById(rootView, id);
            if (tvGood == null) {
                break missingId;
            }

            id = R.id.tv_nick_name;
            TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvNickName == null) {
                break missingId;
            }

            id = R.id.tv_reply_extend;
            TextView tvReplyExtend = ViewBindings.findChildViewById(rootView, id);
            if (tvReplyExtend == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // Only reached when all seven lookups found a view; the root cast throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new ListitemCommentChildListBinding((ConstraintLayout) rootView, rivAvatar, rvSecondData,
                    tvContent, tvGood, tvNickName, tvReplyExtend, tvTime);
        }
        // For example, if tv_nick_name is absent, the four lookups before it succeed, id stays
        // R.id.tv_nick_name, and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
