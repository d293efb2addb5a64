/*
 * Inflates or binds the friend-profile layout and holds a typed reference to each view it uses, so
 * the screen's code reads fields instead of calling findViewById. Both inflate methods end in
 * bind. bind looks up every required ID under the root in a fixed order, then passes the views to
 * the constructor by position. If any ID is absent, bind throws rather than return a partly filled
 * binding. The fields are final and set once.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsatec.android.widget.CustomeTitleBar;
import com.renvovan.rainbowchat.R;

/**
 * When an instance comes from bind, every field holds a view found under the inflated root.
 * Callers therefore need no null checks, but the public constructor itself checks nothing.
 */
public final class SnsFriendInfoBinding implements ViewBinding {
    /**
     * Returned by getRoot. Bind also stores this same object in mainLL.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button addFriendBtn;

    @NonNull
    public final LinearLayout layoutContent;

    /**
     * Bound from an ID spelled sns_friend_info_form_friendAdavarImageView, so searching the layout
     * for the field name will not find it.
     */
    @NonNull
    public final ImageView friendAvatarImageView;

    @NonNull
    public final TextView guestFlagView;

    @NonNull
    public final TextView latestLoginTimeView;

    @NonNull
    public final TextView nickNameView;

    @NonNull
    public final TextView registerTimeView;

    /**
     * Filled from the constructor parameter tmpChatBtn and bound from
     * sns_friend_info_form_temporay_chat_ex_btn.
     */
    @NonNull
    public final Button temporaryChatExBtn;

    @NonNull
    public final CustomeTitleBar titleBar;

    @NonNull
    public final TextView uidView;

    /**
     * Not looked up by ID: bind casts the root view itself into this field, so it and rootView are
     * the same view.
     */
    @NonNull
    public final LinearLayout mainLL;

    /**
     * This and the fields below it are bound from IDs with the sns_friend_list_form_item_ prefix,
     * although they belong to this layout.
     */
    @NonNull
    public final Button mobileNumBtn;

    @NonNull
    public final ImageView mobileNumHSeperator;

    @NonNull
    public final FrameLayout mobileNumLayout;

    @NonNull
    public final TextView mobileNumText;

    @NonNull
    public final Button moreDescBtn;

    @NonNull
    public final ImageView moreDescHSeperator;

    @NonNull
    public final FrameLayout moreDescLayout;

    @NonNull
    public final TextView originalNickNameView;

    @NonNull
    public final LinearLayout othercaptionLL;

    @NonNull
    public final TextView othercaptionView;

    @NonNull
    public final TextView photosCount;

    @NonNull
    public final RelativeLayout photosLL;

    @NonNull
    public final TextView photosMore;

    @NonNull
    public final ImageView photosMoreArrow;

    /**
     * One of four preview image slots, bound from preview1View through preview4View. All four are
     * required, so the layout must always contain four of them.
     */
    @NonNull
    public final ImageView photosPreview1View;

    @NonNull
    public final ImageView photosPreview2View;

    @NonNull
    public final ImageView photosPreview3View;

    @NonNull
    public final ImageView photosPreview4View;

    @NonNull
    public final LinearLayout photosPreviewLL;

    @NonNull
    public final RelativeLayout photosTitle;

    @NonNull
    public final RelativeLayout profilevoicesLL;

    @NonNull
    public final TextView profilevoicesMore;

    @NonNull
    public final ImageView profilevoicesMoreArrow;

    @NonNull
    public final RelativeLayout profilevoicesTitle;

    @NonNull
    public final TextView pvoicesCount;

    @NonNull
    public final Button setRemarkBtn;

    /**
     * Bound from R.id.scrollView1, not from an ID matching the field name.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView status;

    @NonNull
    public final TextView updateMoreDescText;

    @NonNull
    public final TextView whatsupView;

    @NonNull
    public final LinearLayout layoutRemark;

    /**
     * Typed as Button although its ID is R.id.textView1. If the layout element is not a Button,
     * the generic lookup in bind fails with a ClassCastException, not the missing-view exception.
     */
    @NonNull
    public final Button textView1Button;

    @NonNull
    public final Button textView11Button;

    /**
     * The parameter order differs from the field order: layoutContent and scrollView come right
     * after rootView, and tmpChatBtn sits where temporaryChatExBtn does. bind passes its arguments
     * by position, so any reordering here must be mirrored in bind. Same-typed neighbours would
     * otherwise be swapped without a compile error.
     */
    public SnsFriendInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutContent,
      @NonNull ScrollView scrollView, @NonNull Button addFriendBtn, @NonNull ImageView friendAvatarImageView,
      @NonNull TextView guestFlagView, @NonNull TextView latestLoginTimeView, @NonNull TextView nickNameView,
      @NonNull TextView registerTimeView, @NonNull Button tmpChatBtn, @NonNull CustomeTitleBar titleBar,
      @NonNull TextView uidView, @NonNull LinearLayout mainLL , @NonNull Button mobileNumBtn, @NonNull ImageView mobileNumHSeperator,
      @NonNull FrameLayout mobileNumLayout, @NonNull TextView mobileNumText, @NonNull Button moreDescBtn, @NonNull ImageView moreDescHSeperator,
      @NonNull FrameLayout moreDescLayout, @NonNull TextView originalNickNameView,  @NonNull LinearLayout othercaptionLL,
      @NonNull TextView othercaptionView, @NonNull TextView photosCount, @NonNull RelativeLayout photosLL,
      @NonNull TextView photosMore, @NonNull ImageView photosMoreArrow, @NonNull ImageView photosPreview1View,
      @NonNull ImageView photosPreview2View, @NonNull ImageView photosPreview3View, @NonNull ImageView photosPreview4View,
      @NonNull LinearLayout photosPreviewLL, @NonNull RelativeLayout photosTitle,  @NonNull RelativeLayout profilevoicesLL,
      @NonNull TextView profilevoicesMore, @NonNull ImageView profilevoicesMoreArrow, @NonNull RelativeLayout profilevoicesTitle,
      @NonNull TextView pvoicesCount, @NonNull Button setRemarkBtn, @NonNull TextView status,
      @NonNull TextView updateMoreDescText, @NonNull TextView whatsupView, @NonNull LinearLayout layoutRemark,
      @NonNull Button textView1Button, @NonNull Button textView11Button) {
        this.rootView = rootView;
        this.layoutContent = layoutContent;
        this.addFriendBtn = addFriendBtn;
        this.friendAvatarImageView = friendAvatarImageView;
        this.guestFlagView = guestFlagView;
        this.latestLoginTimeView = latestLoginTimeView;
        this.nickNameView = nickNameView;
        this.registerTimeView = registerTimeView;
        this.temporaryChatExBtn = tmpChatBtn;
        this.titleBar = titleBar;
        this.uidView = uidView;
        // When built by bind, this is the same object as rootView.
        this.mainLL = mainLL;
        this.mobileNumBtn = mobileNumBtn;
        this.mobileNumHSeperator = mobileNumHSeperator;
        this.mobileNumLayout = mobileNumLayout;
        this.mobileNumText = mobileNumText;
        this.moreDescBtn = moreDescBtn;
        this.moreDescHSeperator = moreDescHSeperator;
        this.moreDescLayout = moreDescLayout;
        this.originalNickNameView = originalNickNameView;
        this.othercaptionLL = othercaptionLL;
        this.othercaptionView = othercaptionView;
        this.photosCount = photosCount;
        this.photosLL = photosLL;
        this.photosMore = photosMore;
        this.photosMoreArrow = photosMoreArrow;
        this.photosPreview1View = photosPreview1View;
        this.photosPreview2View = photosPreview2View;
        this.photosPreview3View = photosPreview3View;
        this.photosPreview4View = photosPreview4View;
        this.photosPreviewLL = photosPreviewLL;
        this.photosTitle = photosTitle;
        this.profilevoicesLL = profilevoicesLL;
        this.profilevoicesMore = profilevoicesMore;
        this.profilevoicesMoreArrow = profilevoicesMoreArrow;
        this.profilevoicesTitle = profilevoicesTitle;
        this.pvoicesCount = pvoicesCount;
        this.setRemarkBtn = setRemarkBtn;
        this.scrollView = scrollView;
        this.status = status;
        this.updateMoreDescText = updateMoreDescText;
        this.whatsupView = whatsupView;
        this.layoutRemark = layoutRemark;
        this.textView1Button = textView1Button;
        this.textView11Button = textView11Button;
    }

    /**
     * The return type narrows the ViewBinding return type to LinearLayout, so callers can use
     * LinearLayout methods on the root without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container to build layout params for the root, so the
     * root element's layout_ attributes are not applied until the view is added somewhere.
     */
    @NonNull
    public static SnsFriendInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params unless attachToParent is true. When attachToParent is
     * true, parent must be non-null, because it is dereferenced directly.
     */
    @NonNull
    public static SnsFriendInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root instead of the parent, and bind
        // needs that root. Attaching is done by hand on the next lines for this reason.
        View root = inflater.inflate(R.layout.sns_friend_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the required views one at a time under rootView, in the order written below. The
     * first ID not found stops the search. When several are missing, only the earliest in this
     * order is reported.
     */
    @NonNull
    public static SnsFriendInfoBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing view in id.
        int id;
        // Breaking out of this labeled block skips the return and falls through to the throw
        // below. The only normal exit is the return at the end of the block.
        missingId: {
            // Each lookup assigns id before searching. After a break, id therefore still names the
            // view that was not found, for example R.id.scrollView1 if only the scroll view is
            // absent.
            id = R.id.layoutContent;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.scrollView1;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.sns_friend_info_form_addFriendBtn;
            Button addFriendBtn = ViewBindings.findChildViewById(rootView, id);
            if (addFriendBtn == null) {
                break missingId;
            }

            // The local keeps the layout's ID spelling and is stored in the field
            // friendAvatarImageView.
            id = R.id.sns_friend_info_form_friendAdavarImageView;
            ImageView friendAdavarImageView = ViewBindings.findChildViewById(rootView, id);
            if (friendAdavarImageView == null) {
                break missingId;
            }

            id = R.id.sns_friend_info_form_guestFlagView;
            TextView guestFlagView = ViewBindings.findChildViewById(rootView, id);
            if (guestFlagView == null) {
                break missingId;
            }

            id = R.id.sns_friend_info_form_latestLoginTimeView;
            TextView latestLoginTimeView = ViewBindings.findChildViewById(rootView, id);
            if (latestLoginTimeView == null) {
                break missingId;
            }

            id = R.id.sns_friend_info_form_nickNameView;
            TextView nickNameView = ViewBindings.findChildViewById(rootView, id);
            if (nickNameView == null) {
                break missingId;
            }

            id = R.id.sns_friend_info_form_registerTimeView;
            TextView registerTimeView = ViewBindings.findChildViewById(rootView, id);
            if (registerTimeView == null) {
                break missingId;
            }

            id = R.id.sns_friend_info_form_temporay_chat_ex_btn;
            Button tmpChatBtn = ViewBindings.findChildViewById(rootView, id);
            if (tmpChatBtn == null) {
                break missingId;
            }

            id = R.id.sns_friend_info_form_titleBar;
            CustomeTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.sns_friend_info_form_uidView;
            TextView uidView = ViewBindings.findChildViewById(rootView, id);
            if (uidView == null) {
                break missingId;
            }

            // Not checked for null, because it is the root itself. A root that is not a
            // LinearLayout throws ClassCastException here, before the remaining lookups run.
            LinearLayout mainLL = (LinearLayout) rootView;

            id = R.id.sns_friend_list_form_item_mobileNumBtn;
            Button mobileNumBtn = ViewBindings.findChildViewById(rootView, id);
            if (mobileNumBtn == null) {
                break missingId;
            }

            id = R.id.sns_friend_list_form_item_mobileNumHSeperator;
            ImageView mobileNumHSeperator = ViewBindings.findChildViewById(rootView, id);
            if (mobileNumHSeperator == null) {
                break missingId;
            }

            id = R.id.sns_friend_list_form_item_mobileNumLayout;
            FrameLayout mobileNumLayout = ViewBindings.findChildViewById(rootView, id);
            if (mobileNumLayout == null) {
                break missingId;
            }

            id = R.id.sns_friend_list_form_item_mobileNum_text;
            TextView mobileNumText = ViewBindings.findChildViewById(rootView, id);
            if (mobileNumText == null) {
                break missingId;
            }

            id = R.id.sns_friend_list_form_item_moreDescBtn;
            Button moreDescBtn = ViewBindings.findChildViewById(rootView, id);
            if (moreDescBtn == null) {
                break missingId;
            }

            id = R.id.sns_friend_list_form_item_moreDescHSeperator;
            ImageView moreDescHSeperator = ViewBindings.findChildViewById(rootView, id);
            if (moreDescHSeperator == null) {
                break missingId;
            }

            id = R.id.sns_friend_list_form_item_moreDescLayout;
            FrameLayout moreDescLayout = ViewBindings.findChildViewById(rootView, id);
            if (moreDescLayout == null) {
                break missingId;
            }

            id = R.id.sns_friend_list_form_item_originalNickNameView;
            TextView originalNickNameView = ViewBindings.findChildViewById(rootView, id);
            if (originalNickNameView == null) {
                break missingId;
            }

            id = R.id.sns_friend_list_form_item_othercaption_LL;
            LinearLayout othercaptionLL = ViewBindings.findChildViewById(rootView, id);
            if (othercaptionLL == null) {
                break missingId;
            }

            id = R.id.sns_friend_list_form_item_othercaptionView;
            TextView othercaptionView = ViewBindings.findChildViewById(rootView, id);
            if (othercaptionView == null) {
                break missingId;
            }

            id = R.id.sns_friend_list_form_item_photos_count;
            TextView photosCount = ViewBindings.findChildViewById(rootView, id);
            if (photosCount == null) {
                break missingId;
            }

            id = R.id.sns_friend_list_form_item_photos_LL;
            RelativeLayout photosLL = ViewBindings.findChildViewById(rootView, id);
            if (photosLL == null) {
                break missingId;
            }

            id = R.id.sns_friend_list_form_item_photos_more;
            TextView photosMore = ViewBindings.findChildViewById(rootView, id);
            if (photosMore == null) {
                break missingId;
            }

            id = R.id.sns_friend_list_form_item_photos_more_arrow;
            ImageView photosMoreArrow = ViewBindings.findChildViewById(rootView, id);
            if (photosMoreArrow == null) {
                break missingId;
            }

            // The four preview lookups follow the same order as their slot numbers, so a layout
            // missing slot 2 and slot 4 reports slot 2.
            id = R.id.sns_friend_list_form_item_photos_preview1View;
            ImageView photosPreview1View = ViewBindings.findChildViewById(rootView, id);
            if (photosPreview1View == null) {
                break missingId;
            }

            id = R.id.sns_friend_list_form_item_photos_preview2View;
            ImageView photosPreview2View = ViewBindings.findChildViewById(rootView, id);
            if (photosPreview2View == null) {
                break missingId;
            }

            id = R.id.sns_friend_list_form_item_photos_preview3View;
            ImageView photosPreview3View = ViewBindings.findChildViewById(rootView, id);
            if (photosPreview3View == null) {
                break missingId;
            }

            id = R.id.sns_friend_list_form_item_photos_preview4View;
            ImageView photosPreview4View = ViewBindings.findChildViewById(rootView, id);
            if (photosPreview4View == null) {
                break missingId;
            }

            id = R.id.sns_friend_list_form_item_photos_previewLL;
            LinearLayout photosPreviewLL = ViewBindings.findChildViewById(rootView, id);
            if (photosPreviewLL == null) {
                break missingId;
            }

            id = R.id.sns_friend_list_form_item_photos_title;
            RelativeLayout photosTitle = ViewBindings.findChildViewById(rootView, id);
            if (photosTitle == null) {
                break missingId;
            }

            id = R.id.sns_friend_list_form_item_profilevoices_LL;
            RelativeLayout profilevoicesLL = ViewBindings.findChildViewById(rootView, id);
            if (profilevoicesLL == null) {
                break missingId;
            }

            id = R.id.sns_friend_list_form_item_profilevoices_more;
            TextView profilevoicesMore = ViewBindings.findChildViewById(rootView, id);
            if (profilevoicesMore == null) {
                break missingId;
            }

            id = R.id.sns_friend_list_form_item_profilevoices_more_arrow;
            ImageView profilevoicesMoreArrow = ViewBindings.findChildViewById(rootView, id);
            if (profilevoicesMoreArrow == null) {
                break missingId;
            }

            id = R.id.sns_friend_list_form_item_profilevoices_title;
            RelativeLayout profilevoicesTitle = ViewBindings.findChildViewById(rootView, id);
            if (profilevoicesTitle == null) {
                break missingId;
            }

            id = R.id.sns_friend_list_form_item_pvoices_count;
            TextView pvoicesCount = ViewBindings.findChildViewById(rootView, id);
            if (pvoicesCount == null) {
                break missingId;
            }

            id = R.id.sns_friend_list_form_item_setRemarkBtn;
            Button setRemarkBtn = ViewBindings.findChildViewById(rootView, id);
            if (setRemarkBtn == null) {
                break missingId;
            }

            id = R.id.sns_friend_list_form_item_status;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = R.id.sns_friend_list_form_item_update_moreDesc_text;
            TextView updateMoreDescText = ViewBindings.findChildViewById(rootView, id);
            if (updateMoreDescText == null) {
                break missingId;
            }

            id = R.id.sns_friend_list_form_item_whatsupView;
            TextView whatsupView = ViewBindings.findChildViewById(rootView, id);
            if (whatsupView == null) {
                break missingId;
            }

            id = R.id.sns_friend_list_form_layout_remark;
            LinearLayout layoutRemark = ViewBindings.findChildViewById(rootView, id);
            if (layoutRemark == null) {
                break missingId;
            }

            // Both textView1 and textView11 are looked up as Buttons, and they are the last two
            // checks. A layout missing only these views still fails the whole bind.
            id = R.id.textView1;
            Button textView1Button = ViewBindings.findChildViewById(rootView, id);
            if (textView1Button == null) {
                break missingId;
            }

            id = R.id.textView11;
            Button textView11Button = ViewBindings.findChildViewById(rootView, id);
            if (textView11Button == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, not the field order. The root is
            // cast again here and is also passed as mainLL, so two parameters receive the same
            // view.
            return new SnsFriendInfoBinding((LinearLayout) rootView, layoutContent, scrollView, addFriendBtn, friendAdavarImageView,
                    guestFlagView, latestLoginTimeView, nickNameView, registerTimeView, tmpChatBtn, titleBar, uidView, mainLL,
                    mobileNumBtn, mobileNumHSeperator, mobileNumLayout, mobileNumText, moreDescBtn, moreDescHSeperator, moreDescLayout, originalNickNameView,
                    othercaptionLL, othercaptionView, photosCount, photosLL, photosMore, photosMoreArrow, photosPreview1View, photosPreview2View, photosPreview3View, photosPreview4View,
                    photosPreviewLL, photosTitle, profilevoicesLL, profilevoicesMore, profilevoicesMoreArrow, profilevoicesTitle, pvoicesCount, setRemarkBtn, status,
                    updateMoreDescText, whatsupView, layoutRemark, textView1Button, textView11Button);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, such as one
        // ending in id/textView11. The message then names the missing view instead of a bare
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view always ends binding with this exception, carrying the resolved name. No
        // binding with null fields is ever returned from bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
