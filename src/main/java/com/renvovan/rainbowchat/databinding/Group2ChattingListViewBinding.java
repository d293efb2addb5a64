/*
 * Holds typed references to the views that screen code needs in the group_2_chatting_list_view
 * layout, including the title bar, the message input, the face board and the realtime-voice
 * controls, so callers do not search the tree themselves. An instance comes from inflate, which
 * builds the layout and hands its root to bind, or from calling bind directly on a view tree that
 * already exists. bind resolves 25 ids under the root in a fixed order and constructs the object
 * only when every one is found. The first missing id stops the process with an exception that
 * names it. The fields are final, so each instance stays tied to the one view tree it was bound
 * to.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.InputEditText;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.logic.chat_root.face.FaceBoardView;

/**
 * One instance wraps exactly one view tree. Its 26 public fields are set once in the constructor,
 * so a freshly inflated tree needs its own bind call.
 */
public final class Group2ChattingListViewBinding implements ViewBinding {
  /**
   * The outermost view of the layout. bind casts it to FrameLayout, so a layout whose root has
   * another type fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView chattingFriend;

  @NonNull
  public final Button chattingListViewBackToFriendsBtn;

  @NonNull
  public final FrameLayout chattingListViewBottomContentFL;

  @NonNull
  public final TextView chattingListViewLiveStatusView;

  /**
   * Typed as the app's InputEditText rather than a plain text field. If the view under this id is
   * of another class, bind fails at the typed assignment.
   */
  @NonNull
  public final InputEditText chattingListViewMsgEdit;

  @NonNull
  public final TextView chattingListViewNickNameView;

  @NonNull
  public final Button chattingListViewOpenFaceBtn;

  @NonNull
  public final Button chattingListViewPlusBtn;

  @NonNull
  public final Button chattingListViewRealtimeVoiceEndBtn;

  @NonNull
  public final RelativeLayout chattingListViewRealtimeVoiceOprSublayout;

  @NonNull
  public final TextView chattingListViewRealtimeVoiceTimerView;

  @NonNull
  public final LinearLayout chattingListViewRootLL;

  @NonNull
  public final Button chattingListViewSeeMoreBtn;

  @NonNull
  public final Button chattingListViewSendBtn;

  @NonNull
  public final ImageView chattingListViewSilentIconView;

  @NonNull
  public final Button chattingListViewVoiceRecordBtn;

  @NonNull
  public final FaceBoardView iFaceboard;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final FrameLayout widgetTitleBar;

  @NonNull
  public final LinearLayout widgetTitleBottomShadowLineLl;

  @NonNull
  public final LinearLayout widgetTitleLeftBtnLayout;

  @NonNull
  public final RelativeLayout widgetTitleRightBtnLayout;

  @NonNull
  public final LinearLayout widgetTitleTextLayout;

  public Group2ChattingListViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView chattingFriend, @NonNull Button chattingListViewBackToFriendsBtn,
      @NonNull FrameLayout chattingListViewBottomContentFL,
      @NonNull TextView chattingListViewLiveStatusView,
      @NonNull InputEditText chattingListViewMsgEdit,
      @NonNull TextView chattingListViewNickNameView, @NonNull Button chattingListViewOpenFaceBtn,
      @NonNull Button chattingListViewPlusBtn,
      @NonNull Button chattingListViewRealtimeVoiceEndBtn,
      @NonNull RelativeLayout chattingListViewRealtimeVoiceOprSublayout,
      @NonNull TextView chattingListViewRealtimeVoiceTimerView,
      @NonNull LinearLayout chattingListViewRootLL, @NonNull Button chattingListViewSeeMoreBtn,
      @NonNull Button chattingListViewSendBtn, @NonNull ImageView chattingListViewSilentIconView,
      @NonNull Button chattingListViewVoiceRecordBtn, @NonNull FaceBoardView iFaceboard,
      @NonNull ImageView imageView1, @NonNull LinearLayout rlBottom, @NonNull TextView textView1,
      @NonNull FrameLayout widgetTitleBar,
      @NonNull LinearLayout widgetTitleBottomShadowLineLl,
      @NonNull LinearLayout widgetTitleLeftBtnLayout,
      @NonNull RelativeLayout widgetTitleRightBtnLayout,
      @NonNull LinearLayout widgetTitleTextLayout) {
    this.rootView = rootView;
    this.chattingFriend = chattingFriend;
    this.chattingListViewBackToFriendsBtn = chattingListViewBackToFriendsBtn;
    this.chattingListViewBottomContentFL = chattingListViewBottomContentFL;
    this.chattingListViewLiveStatusView = chattingListViewLiveStatusView;
    this.chattingListViewMsgEdit = chattingListViewMsgEdit;
    this.chattingListViewNickNameView = chattingListViewNickNameView;
    this.chattingListViewOpenFaceBtn = chattingListViewOpenFaceBtn;
    this.chattingListViewPlusBtn = chattingListViewPlusBtn;
    this.chattingListViewRealtimeVoiceEndBtn = chattingListViewRealtimeVoiceEndBtn;
    this.chattingListViewRealtimeVoiceOprSublayout = chattingListViewRealtimeVoiceOprSublayout;
    this.chattingListViewRealtimeVoiceTimerView = chattingListViewRealtimeVoiceTimerView;
    this.chattingListViewRootLL = chattingListViewRootLL;
    this.chattingListViewSeeMoreBtn = chattingListViewSeeMoreBtn;
    this.chattingListViewSendBtn = chattingListViewSendBtn;
    this.chattingListViewSilentIconView = chattingListViewSilentIconView;
    this.chattingListViewVoiceRecordBtn = chattingListViewVoiceRecordBtn;
    this.iFaceboard = iFaceboard;
    this.imageView1 = imageView1;
    this.rlBottom = rlBottom;
    this.textView1 = textView1;
    this.widgetTitleBar = widgetTitleBar;
    this.widgetTitleBottomShadowLineLl = widgetTitleBottomShadowLineLl;
    this.widgetTitleLeftBtnLayout = widgetTitleLeftBtnLayout;
    this.widgetTitleRightBtnLayout = widgetTitleRightBtnLayout;
    this.widgetTitleTextLayout = widgetTitleTextLayout;
  }

  /**
   * Returns the same view that was passed to bind, narrowed to FrameLayout. This is the view to
   * place on screen or into a container.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Group2ChattingListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved against any
    // container and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Group2ChattingListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets LayoutInflater build layout parameters
    // that suit the parent's type without adding the view yet. Attaching is done separately below
    // so that bind always receives the layout's own root; with attachToRoot true, inflate would
    // return the parent instead.
    View root = inflater.inflate(R.layout.group_2_chatting_list_view, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly. The view is added before bind runs, so a missing id throws only after the view
    // already sits in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id beneath rootView and builds a binding only when all are present. For
   * example, if the layout lacked R.id.rl_bottom, the first 18 lookups would succeed. id would
   * then hold rl_bottom's value when the block is left, and the exception message would end with
   * that id's resource name.
   */
  @NonNull
  public static Group2ChattingListViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after any break, it still holds the identifier
    // whose lookup just failed. The error message below needs that value.
    int id;
    // Every failed lookup breaks out of this block to the throw below. Control never falls off the
    // end of the block, because the block ends in a return.
    missingId: {
      // id is always assigned before its lookup, so at any break it names the view that was being
      // searched for.
      id = R.id.chatting_friend;
      // The result goes into a typed local. A view that has this id but a different class
      // therefore causes a ClassCastException rather than a null.
      TextView chattingFriend = ViewBindings.findChildViewById(rootView, id);
      if (chattingFriend == null) {
        break missingId;
      }

      id = R.id.chatting_list_view_backToFriendsBtn;
      Button chattingListViewBackToFriendsBtn = ViewBindings.findChildViewById(rootView, id);
      if (chattingListViewBackToFriendsBtn == null) {
        break missingId;
      }

      id = R.id.chatting_list_view_bottomContentFL;
      FrameLayout chattingListViewBottomContentFL = ViewBindings.findChildViewById(rootView, id);
      if (chattingListViewBottomContentFL == null) {
        break missingId;
      }

      id = R.id.chatting_list_view_liveStatusView;
      TextView chattingListViewLiveStatusView = ViewBindings.findChildViewById(rootView, id);
      if (chattingListViewLiveStatusView == null) {
        break missingId;
      }

      id = R.id.chatting_list_view_msgEdit;
      InputEditText chattingListViewMsgEdit = ViewBindings.findChildViewById(rootView, id);
      if (chattingListViewMsgEdit == null) {
        break missingId;
      }

      id = R.id.chatting_list_view_nickNameView;
      TextView chattingListViewNickNameView = ViewBindings.findChildViewById(rootView, id);
      if (chattingListViewNickNameView == null) {
        break missingId;
      }

      id = R.id.chatting_list_view_openFaceBtn;
      Button chattingListViewOpenFaceBtn = ViewBindings.findChildViewById(rootView, id);
      if (chattingListViewOpenFaceBtn == null) {
        break missingId;
      }

      id = R.id.chatting_list_view_plusBtn;
      Button chattingListViewPlusBtn = ViewBindings.findChildViewById(rootView, id);
      if (chattingListViewPlusBtn == null) {
        break missingId;
      }

      id = R.id.chatting_list_view_realtime_voice_endBtn;
      Button chattingListViewRealtimeVoiceEndBtn = ViewBindings.findChildViewById(rootView, id);
      if (chattingListViewRealtimeVoiceEndBtn == null) {
        break missingId;
      }

      id = R.id.chatting_list_view_realtime_voice_opr_sublayout;
      RelativeLayout chattingListViewRealtimeVoiceOprSublayout = ViewBindings.findChildViewById(rootView, id);
      if (chattingListViewRealtimeVoiceOprSublayout == null) {
        break missingId;
      }

      id = R.id.chatting_list_view_realtime_voice_timerView;
      TextView chattingListViewRealtimeVoiceTimerView = ViewBindings.findChildViewById(rootView, id);
      if (chattingListViewRealtimeVoiceTimerView == null) {
        break missingId;
      }

      id = R.id.chatting_list_view_rootLL;
      LinearLayout chattingListViewRootLL = ViewBindings.findChildViewById(rootView, id);
      if (chattingListViewRootLL == null) {
        break missingId;
      }

      id = R.id.chatting_list_view_seeMoreBtn;
      Button chattingListViewSeeMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (chattingListViewSeeMoreBtn == null) {
        break missingId;
      }

      id = R.id.chatting_list_view_sendBtn;
      Button chattingListViewSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (chattingListViewSendBtn == null) {
        break missingId;
      }

      id = R.id.chatting_list_view_silentIconView;
      ImageView chattingListViewSilentIconView = ViewBindings.findChildViewById(rootView, id);
      if (chattingListViewSilentIconView == null) {
        break missingId;
      }

      id = R.id.chatting_list_view_voiceRecordBtn;
      Button chattingListViewVoiceRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (chattingListViewVoiceRecordBtn == null) {
        break missingId;
      }

      // FaceBoardView is an app class, so the view under this id must be that class or a subclass
      // of it.
      id = R.id.i_faceboard;
      FaceBoardView iFaceboard = ViewBindings.findChildViewById(rootView, id);
      if (iFaceboard == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      LinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.widget_title_bar;
      FrameLayout widgetTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (widgetTitleBar == null) {
        break missingId;
      }

      id = R.id.widget_title_bottomShadowLine_ll;
      LinearLayout widgetTitleBottomShadowLineLl = ViewBindings.findChildViewById(rootView, id);
      if (widgetTitleBottomShadowLineLl == null) {
        break missingId;
      }

      id = R.id.widget_title_leftBtnLayout;
      LinearLayout widgetTitleLeftBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (widgetTitleLeftBtnLayout == null) {
        break missingId;
      }

      id = R.id.widget_title_rightBtnLayout;
      RelativeLayout widgetTitleRightBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (widgetTitleRightBtnLayout == null) {
        break missingId;
      }

      id = R.id.widget_title_textLayout;
      LinearLayout widgetTitleTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (widgetTitleTextLayout == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned non-null. The cast of rootView happens here,
      // after the lookups, so a missing id is reported before a wrong root type would be.
      return new Group2ChattingListViewBinding((FrameLayout) rootView, chattingFriend,
          chattingListViewBackToFriendsBtn, chattingListViewBottomContentFL,
          chattingListViewLiveStatusView, chattingListViewMsgEdit, chattingListViewNickNameView,
          chattingListViewOpenFaceBtn, chattingListViewPlusBtn, chattingListViewRealtimeVoiceEndBtn,
          chattingListViewRealtimeVoiceOprSublayout, chattingListViewRealtimeVoiceTimerView,
          chattingListViewRootLL, chattingListViewSeeMoreBtn, chattingListViewSendBtn,
          chattingListViewSilentIconView, chattingListViewVoiceRecordBtn, iFaceboard, imageView1,
          rlBottom, textView1, widgetTitleBar, widgetTitleBottomShadowLineLl,
          widgetTitleLeftBtnLayout, widgetTitleRightBtnLayout, widgetTitleTextLayout);
    }
    // getResourceName turns the failed id into its full package:type/entry name. It throws
    // Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A required view that the layout does not contain is signalled with NullPointerException. The
    // message carries the resource name, so the offending layout id shows in the stack trace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
