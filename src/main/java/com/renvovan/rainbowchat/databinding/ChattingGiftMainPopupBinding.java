/*
 * Binds a popup layout with a RelativeLayout root holding a content frame, two buttons, count and
 * score text, two images, a radio group with three radio buttons, and two more text views. bind
 * looks up fourteen children in a fixed order and fails at the first one that is missing. One
 * field is not looked up at all: chattingGiftMainPopupBottomMainRL is the root itself. Several
 * fields carry names that differ from their resource ids, and that mapping is fixed in bind and
 * the constructor.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

public final class ChattingGiftMainPopupBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout chattingGiftMainPopupBottomContentFL;

  /**
   * This field holds the same object as rootView, because bind assigns the root to it instead of
   * searching for a child.
   */
  @NonNull
  public final RelativeLayout chattingGiftMainPopupBottomMainRL;

  @NonNull
  public final Button chattingGiftMainPopupChongzhiBtn;

  @NonNull
  public final TextView chattingGiftMainPopupCountView;

  @NonNull
  public final Button chattingGiftMainPopupDuihuanBtn;

  @NonNull
  public final LinearLayout chattingGiftMainPopupPopupContentLL;

  @NonNull
  public final TextView chattingGiftMainPopupScoreView;

  /**
   * firstImage and secondImage come from ids imageView1 and imageView2. The radio fields come from
   * radio0 to radio2, radioGroup from radioGroup1, and firstText and secondText from textView1 and
   * textView11.
   */
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final RadioButton firstRadio;

  @NonNull
  public final RadioButton secondRadio;

  @NonNull
  public final RadioButton thirdRadio;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * The parameters keep the resource-id names but are stored under renamed fields, so argument
   * position alone decides which view lands in which field. Same-typed neighbours such as the
   * three RadioButtons or the two ImageViews must stay in this order.
   */
  public ChattingGiftMainPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout chattingGiftMainPopupBottomContentFL,
      @NonNull RelativeLayout chattingGiftMainPopupBottomMainRL,
      @NonNull Button chattingGiftMainPopupChongzhiBtn,
      @NonNull TextView chattingGiftMainPopupCountView,
      @NonNull Button chattingGiftMainPopupDuihuanBtn,
      @NonNull LinearLayout chattingGiftMainPopupPopupContentLL,
      @NonNull TextView chattingGiftMainPopupScoreView, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull RadioButton radio0,
      @NonNull RadioButton radio1, @NonNull RadioButton radio2,
      @NonNull RadioGroup radioGroup1, @NonNull TextView textView1, @NonNull TextView textView11) {
    this.rootView = rootView;
    this.chattingGiftMainPopupBottomContentFL = chattingGiftMainPopupBottomContentFL;
    this.chattingGiftMainPopupBottomMainRL = chattingGiftMainPopupBottomMainRL;
    this.chattingGiftMainPopupChongzhiBtn = chattingGiftMainPopupChongzhiBtn;
    this.chattingGiftMainPopupCountView = chattingGiftMainPopupCountView;
    this.chattingGiftMainPopupDuihuanBtn = chattingGiftMainPopupDuihuanBtn;
    this.chattingGiftMainPopupPopupContentLL = chattingGiftMainPopupPopupContentLL;
    this.chattingGiftMainPopupScoreView = chattingGiftMainPopupScoreView;
    this.firstImage = imageView1;
    this.secondImage = imageView2;
    this.firstRadio = radio0;
    this.secondRadio = radio1;
    this.thirdRadio = radio2;
    this.radioGroup = radioGroup1;
    this.firstText = textView1;
    this.secondText = textView11;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChattingGiftMainPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChattingGiftMainPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout params only. The attach happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.chatting_gift_main_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChattingGiftMainPopupBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, so a miss reports the missing view.
    int id;
    // The fourteen lookups run in order and break at the first null. For example, if radio1 is
    // missing, id holds the radio1 id and radio2, radioGroup1, textView1 and textView11 are never
    // searched.
    missingId: {
      id = R.id.chatting_gift_main_popup_bottomContentFL;
      // The search covers the root's descendants, not the root, and returns null if rootView is
      // not a ViewGroup.
      FrameLayout chattingGiftMainPopupBottomContentFL = ViewBindings.findChildViewById(rootView, id);
      if (chattingGiftMainPopupBottomContentFL == null) {
        break missingId;
      }

      // There is no lookup and no change to id here. This cast requires the root to be a
      // RelativeLayout, and it throws ClassCastException before any later child is searched.
      RelativeLayout chattingGiftMainPopupBottomMainRL = (RelativeLayout) rootView;

      id = R.id.chatting_gift_main_popup_chongzhiBtn;
      Button chattingGiftMainPopupChongzhiBtn = ViewBindings.findChildViewById(rootView, id);
      if (chattingGiftMainPopupChongzhiBtn == null) {
        break missingId;
      }

      id = R.id.chatting_gift_main_popup_countView;
      TextView chattingGiftMainPopupCountView = ViewBindings.findChildViewById(rootView, id);
      if (chattingGiftMainPopupCountView == null) {
        break missingId;
      }

      id = R.id.chatting_gift_main_popup_duihuanBtn;
      Button chattingGiftMainPopupDuihuanBtn = ViewBindings.findChildViewById(rootView, id);
      if (chattingGiftMainPopupDuihuanBtn == null) {
        break missingId;
      }

      id = R.id.chatting_gift_main_popup_popupContentLL;
      LinearLayout chattingGiftMainPopupPopupContentLL = ViewBindings.findChildViewById(rootView, id);
      if (chattingGiftMainPopupPopupContentLL == null) {
        break missingId;
      }

      id = R.id.chatting_gift_main_popup_scoreView;
      TextView chattingGiftMainPopupScoreView = ViewBindings.findChildViewById(rootView, id);
      if (chattingGiftMainPopupScoreView == null) {
        break missingId;
      }

      // From here on the ids have generic names and the locals take the field names. For example,
      // imageView1 fills firstImage.
      id = R.id.imageView1;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.radio0;
      RadioButton firstRadio = ViewBindings.findChildViewById(rootView, id);
      if (firstRadio == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioButton secondRadio = ViewBindings.findChildViewById(rootView, id);
      if (secondRadio == null) {
        break missingId;
      }

      id = R.id.radio2;
      RadioButton thirdRadio = ViewBindings.findChildViewById(rootView, id);
      if (thirdRadio == null) {
        break missingId;
      }

      // The group is found independently of the radio buttons. The code does not check that radio0
      // to radio2 are inside it.
      id = R.id.radioGroup1;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      // textView11 fills secondText, pairing with textView1, which fills firstText.
      id = R.id.textView11;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The root is cast again, and it is the same object already stored as
      // chattingGiftMainPopupBottomMainRL. The argument order mirrors the constructor parameters
      // one to one.
      return new ChattingGiftMainPopupBinding((RelativeLayout) rootView,
          chattingGiftMainPopupBottomContentFL, chattingGiftMainPopupBottomMainRL,
          chattingGiftMainPopupChongzhiBtn, chattingGiftMainPopupCountView,
          chattingGiftMainPopupDuihuanBtn, chattingGiftMainPopupPopupContentLL,
          chattingGiftMainPopupScoreView, firstImage, secondImage, firstRadio, secondRadio,
          thirdRadio, radioGroup, firstText, secondText);
    }
    // This line is reached only through a break, and id holds whichever of the fourteen lookups
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
