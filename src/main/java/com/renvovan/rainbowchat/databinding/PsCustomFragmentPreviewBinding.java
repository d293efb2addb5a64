/*
 * Binds a custom media-preview screen layout, whose root is a ConstraintLayout, to typed fields.
 * The fields include widgets from the com.luck.picture.lib library and this app's InputEditText.
 * The inflate overloads create the tree and hand it to bind. bind looks up eleven child IDs in
 * turn and takes the root itself as mainLayout. It returns one immutable instance or throws on the
 * first missing ID.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.magical.MagicalView;
import com.luck.picture.lib.widget.CompleteSelectView;
import com.luck.picture.lib.widget.MediumBoldTextView;
import com.luck.picture.lib.widget.PreviewBottomNavBar;
import com.luck.picture.lib.widget.PreviewTitleBar;
import com.renvovan.rainbowchat.InputEditText;
import com.renvovan.rainbowchat.R;

/**
 * Holds final references to the preview screen's views; rootView and mainLayout both refer to the
 * same root object.
 */
public final class PsCustomFragmentPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PreviewBottomNavBar bottomNarBar;

  @NonNull
  public final Button chattingListViewSendBtn;

  @NonNull
  public final MagicalView magical;

  /**
   * This field refers to the root itself, not to a child view, so changes made through mainLayout
   * also affect rootView.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final InputEditText previewMsgEdit;

  @NonNull
  public final CompleteSelectView psCompleteSelect;

  @NonNull
  public final MediumBoldTextView psTvSelected;

  @NonNull
  public final MediumBoldTextView psTvSelectedWord;

  @NonNull
  public final View selectClickArea;

  @NonNull
  public final LinearLayout sendMsgView;

  @NonNull
  public final PreviewTitleBar titleBar;

  @NonNull
  public final MediumBoldTextView tvShare;

  public PsCustomFragmentPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull PreviewBottomNavBar bottomNarBar, @NonNull Button chattingListViewSendBtn,
      @NonNull MagicalView magical, @NonNull ConstraintLayout mainLayout,
      @NonNull InputEditText previewMsgEdit, @NonNull CompleteSelectView psCompleteSelect,
      @NonNull MediumBoldTextView psTvSelected, @NonNull MediumBoldTextView psTvSelectedWord,
      @NonNull View selectClickArea, @NonNull LinearLayout sendMsgView,
      @NonNull PreviewTitleBar titleBar, @NonNull MediumBoldTextView tvShare) {
    this.rootView = rootView;
    this.bottomNarBar = bottomNarBar;
    this.chattingListViewSendBtn = chattingListViewSendBtn;
    this.magical = magical;
    this.mainLayout = mainLayout;
    this.previewMsgEdit = previewMsgEdit;
    this.psCompleteSelect = psCompleteSelect;
    this.psTvSelected = psTvSelected;
    this.psTvSelectedWord = psTvSelectedWord;
    this.selectClickArea = selectClickArea;
    this.sendMsgView = sendMsgView;
    this.titleBar = titleBar;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root, which is the same object stored in mainLayout.
    return rootView;
  }

  @NonNull
  public static PsCustomFragmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Omitting the parent means the root's XML layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsCustomFragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater, so this returns the layout root for bind, and the
    // parent only shapes layout params.
    View root = inflater.inflate(R.layout.ps_custom_fragment_preview, parent, false);
    if (attachToParent) {
      // Requesting an attach with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsCustomFragmentPreviewBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    // Leaving this labeled block by break means a lookup failed; running to its end returns the
    // binding.
    missingId: {
      id = R.id.bottom_nar_bar;
      // The first ID not found stops the search; if both bottom_nar_bar and tv_share are missing,
      // only bottom_nar_bar is named.
      PreviewBottomNavBar bottomNarBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNarBar == null) {
        break missingId;
      }

      id = R.id.chatting_list_view_sendBtn;
      Button chattingListViewSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (chattingListViewSendBtn == null) {
        break missingId;
      }

      id = R.id.magical;
      MagicalView magical = ViewBindings.findChildViewById(rootView, id);
      if (magical == null) {
        break missingId;
      }

      // mainLayout is the root rather than a child, so it is cast instead of looked up and no ID
      // is checked for it. A root that is not a ConstraintLayout throws ClassCastException here,
      // before the remaining lookups run.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.preview_msg_edit;
      InputEditText previewMsgEdit = ViewBindings.findChildViewById(rootView, id);
      if (previewMsgEdit == null) {
        break missingId;
      }

      id = R.id.ps_complete_select;
      CompleteSelectView psCompleteSelect = ViewBindings.findChildViewById(rootView, id);
      if (psCompleteSelect == null) {
        break missingId;
      }

      id = R.id.ps_tv_selected;
      MediumBoldTextView psTvSelected = ViewBindings.findChildViewById(rootView, id);
      if (psTvSelected == null) {
        break missingId;
      }

      id = R.id.ps_tv_selected_word;
      MediumBoldTextView psTvSelectedWord = ViewBindings.findChildViewById(rootView, id);
      if (psTvSelectedWord == null) {
        break missingId;
      }

      id = R.id.select_click_area;
      // selectClickArea is typed as a plain View, so any view class carrying this ID satisfies the
      // lookup.
      View selectClickArea = ViewBindings.findChildViewById(rootView, id);
      if (selectClickArea == null) {
        break missingId;
      }

      id = R.id.send_msg_view;
      LinearLayout sendMsgView = ViewBindings.findChildViewById(rootView, id);
      if (sendMsgView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      PreviewTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_share;
      MediumBoldTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // This second cast of rootView yields the same object as mainLayout, so both fields share
      // one root view.
      return new PsCustomFragmentPreviewBinding((ConstraintLayout) rootView, bottomNarBar,
          chattingListViewSendBtn, magical, mainLayout, previewMsgEdit, psCompleteSelect,
          psTvSelected, psTvSelectedWord, selectClickArea, sendMsgView, titleBar, tvShare);
    }
    // Only a break reaches here, so id is the failing lookup. For example, a missing tv_share
    // gives "Missing required view with ID: com.renvovan.rainbowchat:id/tv_share".
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing ID, so it points straight to the
    // layout entry that must be restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
