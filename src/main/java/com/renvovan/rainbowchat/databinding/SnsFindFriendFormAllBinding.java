/*
 * Gives typed access to the sixteen views of the sns_find_friend_form_all layout, among them a set
 * of radio buttons, a search button and a text field. inflate builds the layout, optionally adds
 * it to a parent, and passes the root to bind. bind resolves every child id in order inside a
 * labeled block, and the first failed lookup ends the search with a NullPointerException naming
 * that resource. Only after every lookup succeeds does bind call the constructor, so a binding
 * that exists holds all sixteen references and never changes them.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsatec.android.widget.CustomeTitleBar;
import com.renvovan.rainbowchat.R;

/**
 * Each public final field is set once in the constructor, so callers can read views from any
 * instance without null checks.
 */
public final class SnsFindFriendFormAllBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView snsAddFriendFormRandomHintView;

  /**
   * The binding keeps each radio button as its own field and holds no RadioGroup, so callers reach
   * every option directly.
   */
  @NonNull
  public final RadioButton snsAddFriendFormRandomSearchFemaleRadio;

  @NonNull
  public final RadioButton snsAddFriendFormRandomSearchGenderAllRadio;

  @NonNull
  public final RadioButton snsAddFriendFormRandomSearchIsonlineAllRadio;

  @NonNull
  public final LinearLayout snsAddFriendFormRandomSearchLL;

  @NonNull
  public final RadioButton snsAddFriendFormRandomSearchMaleRadio;

  @NonNull
  public final RadioButton snsAddFriendFormRandomSearchOfflineRadio;

  @NonNull
  public final RadioButton snsAddFriendFormRandomSearchOnlineRadio;

  @NonNull
  public final RadioButton snsAddFriendFormRandomSearchRadio;

  @NonNull
  public final CustomeTitleBar snsAddFriendFormRandomTitleBar;

  @NonNull
  public final Button snsAddFriendFormSearchBtn;

  @NonNull
  public final LinearLayout snsAddFriendFormStrictSearchLL;

  @NonNull
  public final RadioButton snsAddFriendFormStrictSearchRadio;

  /**
   * The same id also appears in the strict-search binding; each binding searches only its own
   * root, so each field refers to the view in the tree that binding was made from.
   */
  @NonNull
  public final EditText snsAddFriendFormStrictUidEdit;

  @NonNull
  public final TextView tvGoCustomer;

  /**
   * Assigns the sixteen views in parameter order without checks; bind supplies them only after
   * testing each one against null.
   */
  public SnsFindFriendFormAllBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView1,
      @NonNull TextView snsAddFriendFormRandomHintView,
      @NonNull RadioButton snsAddFriendFormRandomSearchFemaleRadio,
      @NonNull RadioButton snsAddFriendFormRandomSearchGenderAllRadio,
      @NonNull RadioButton snsAddFriendFormRandomSearchIsonlineAllRadio,
      @NonNull LinearLayout snsAddFriendFormRandomSearchLL,
      @NonNull RadioButton snsAddFriendFormRandomSearchMaleRadio,
      @NonNull RadioButton snsAddFriendFormRandomSearchOfflineRadio,
      @NonNull RadioButton snsAddFriendFormRandomSearchOnlineRadio,
      @NonNull RadioButton snsAddFriendFormRandomSearchRadio,
      @NonNull CustomeTitleBar snsAddFriendFormRandomTitleBar, @NonNull Button snsAddFriendFormSearchBtn,
      @NonNull LinearLayout snsAddFriendFormStrictSearchLL,
      @NonNull RadioButton snsAddFriendFormStrictSearchRadio,
      @NonNull EditText snsAddFriendFormStrictUidEdit, @NonNull TextView tvGoCustomer) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.snsAddFriendFormRandomHintView = snsAddFriendFormRandomHintView;
    this.snsAddFriendFormRandomSearchFemaleRadio = snsAddFriendFormRandomSearchFemaleRadio;
    this.snsAddFriendFormRandomSearchGenderAllRadio = snsAddFriendFormRandomSearchGenderAllRadio;
    this.snsAddFriendFormRandomSearchIsonlineAllRadio = snsAddFriendFormRandomSearchIsonlineAllRadio;
    this.snsAddFriendFormRandomSearchLL = snsAddFriendFormRandomSearchLL;
    this.snsAddFriendFormRandomSearchMaleRadio = snsAddFriendFormRandomSearchMaleRadio;
    this.snsAddFriendFormRandomSearchOfflineRadio = snsAddFriendFormRandomSearchOfflineRadio;
    this.snsAddFriendFormRandomSearchOnlineRadio = snsAddFriendFormRandomSearchOnlineRadio;
    this.snsAddFriendFormRandomSearchRadio = snsAddFriendFormRandomSearchRadio;
    this.snsAddFriendFormRandomTitleBar = snsAddFriendFormRandomTitleBar;
    this.snsAddFriendFormSearchBtn = snsAddFriendFormSearchBtn;
    this.snsAddFriendFormStrictSearchLL = snsAddFriendFormStrictSearchLL;
    this.snsAddFriendFormStrictSearchRadio = snsAddFriendFormStrictSearchRadio;
    this.snsAddFriendFormStrictUidEdit = snsAddFriendFormStrictUidEdit;
    this.tvGoCustomer = tvGoCustomer;
  }

  /**
   * Returns the root LinearLayout, the view to attach when this layout is shown.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument inflate with a null parent and attachToParent false; the
   * caller must attach the returned root itself.
   */
  @NonNull
  public static SnsFindFriendFormAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnsFindFriendFormAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, which bind needs; the
    // parent, when given, is used only to build layout parameters.
    View root = inflater.inflate(R.layout.sns_find_friend_form_all, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already built tree; rootView must be a LinearLayout that contains every required id
   * below it.
   */
  @NonNull
  public static SnsFindFriendFormAllBinding bind(@NonNull View rootView) {
    // Kept outside the block so the value assigned just before a failing lookup is still available
    // after the break.
    int id;
    // Every failed null check breaks out of this block, skipping the constructor call and landing
    // on the code after the block that reports the missing id.
    missingId: {
      // The id is recorded before the search; if imageView1 is missing, id equals R.id.imageView1
      // when the break happens.
      id = R.id.imageView1;
      // findChildViewById searches the root's descendants and returns null on no match; a match of
      // the wrong class fails this assignment with ClassCastException rather than returning null.
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.sns_add_friend_form_random_hintView;
      TextView snsAddFriendFormRandomHintView = ViewBindings.findChildViewById(rootView, id);
      if (snsAddFriendFormRandomHintView == null) {
        break missingId;
      }

      id = R.id.sns_add_friend_form_random_search_female_radio;
      RadioButton snsAddFriendFormRandomSearchFemaleRadio = ViewBindings.findChildViewById(rootView, id);
      if (snsAddFriendFormRandomSearchFemaleRadio == null) {
        break missingId;
      }

      id = R.id.sns_add_friend_form_random_search_gender_all_radio;
      RadioButton snsAddFriendFormRandomSearchGenderAllRadio = ViewBindings.findChildViewById(rootView, id);
      if (snsAddFriendFormRandomSearchGenderAllRadio == null) {
        break missingId;
      }

      id = R.id.sns_add_friend_form_random_search_isonline_all_radio;
      RadioButton snsAddFriendFormRandomSearchIsonlineAllRadio = ViewBindings.findChildViewById(rootView, id);
      if (snsAddFriendFormRandomSearchIsonlineAllRadio == null) {
        break missingId;
      }

      // Container views are checked just like widgets; a missing LinearLayout ends bind in the
      // same way as a missing button.
      id = R.id.sns_add_friend_form_random_search_LL;
      LinearLayout snsAddFriendFormRandomSearchLL = ViewBindings.findChildViewById(rootView, id);
      if (snsAddFriendFormRandomSearchLL == null) {
        break missingId;
      }

      id = R.id.sns_add_friend_form_random_search_male_radio;
      RadioButton snsAddFriendFormRandomSearchMaleRadio = ViewBindings.findChildViewById(rootView, id);
      if (snsAddFriendFormRandomSearchMaleRadio == null) {
        break missingId;
      }

      id = R.id.sns_add_friend_form_random_search_offline_radio;
      RadioButton snsAddFriendFormRandomSearchOfflineRadio = ViewBindings.findChildViewById(rootView, id);
      if (snsAddFriendFormRandomSearchOfflineRadio == null) {
        break missingId;
      }

      id = R.id.sns_add_friend_form_random_search_online_radio;
      RadioButton snsAddFriendFormRandomSearchOnlineRadio = ViewBindings.findChildViewById(rootView, id);
      if (snsAddFriendFormRandomSearchOnlineRadio == null) {
        break missingId;
      }

      id = R.id.sns_add_friend_form_random_search_radio;
      RadioButton snsAddFriendFormRandomSearchRadio = ViewBindings.findChildViewById(rootView, id);
      if (snsAddFriendFormRandomSearchRadio == null) {
        break missingId;
      }

      id = R.id.sns_add_friend_form_random_titleBar;
      CustomeTitleBar snsAddFriendFormRandomTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (snsAddFriendFormRandomTitleBar == null) {
        break missingId;
      }

      id = R.id.sns_add_friend_form_search_btn;
      Button snsAddFriendFormSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (snsAddFriendFormSearchBtn == null) {
        break missingId;
      }

      id = R.id.sns_add_friend_form_strict_search_LL;
      LinearLayout snsAddFriendFormStrictSearchLL = ViewBindings.findChildViewById(rootView, id);
      if (snsAddFriendFormStrictSearchLL == null) {
        break missingId;
      }

      id = R.id.sns_add_friend_form_strict_search_radio;
      RadioButton snsAddFriendFormStrictSearchRadio = ViewBindings.findChildViewById(rootView, id);
      if (snsAddFriendFormStrictSearchRadio == null) {
        break missingId;
      }

      id = R.id.sns_add_friend_form_strict_uidEdit;
      EditText snsAddFriendFormStrictUidEdit = ViewBindings.findChildViewById(rootView, id);
      if (snsAddFriendFormStrictUidEdit == null) {
        break missingId;
      }

      id = R.id.tv_go_customer;
      TextView tvGoCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvGoCustomer == null) {
        break missingId;
      }

      // Runs only after all sixteen lookups succeeded; the cast of rootView throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new SnsFindFriendFormAllBinding((LinearLayout) rootView, imageView1,
          snsAddFriendFormRandomHintView, snsAddFriendFormRandomSearchFemaleRadio,
          snsAddFriendFormRandomSearchGenderAllRadio, snsAddFriendFormRandomSearchIsonlineAllRadio,
          snsAddFriendFormRandomSearchLL, snsAddFriendFormRandomSearchMaleRadio,
          snsAddFriendFormRandomSearchOfflineRadio, snsAddFriendFormRandomSearchOnlineRadio,
          snsAddFriendFormRandomSearchRadio, snsAddFriendFormRandomTitleBar,
          snsAddFriendFormSearchBtn, snsAddFriendFormStrictSearchLL, snsAddFriendFormStrictSearchRadio,
          snsAddFriendFormStrictUidEdit, tvGoCustomer);
    }
    // getResourceName converts the numeric id left from the failed lookup into its full resource
    // name; e.g. a missing tv_go_customer is reported under the name for R.id.tv_go_customer.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path; the error names only the first missing view in lookup
    // order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
