/*
 * Keeps references to a gender chooser whose root is a RadioGroup holding female and male
 * RadioButtons. inflate builds the tree from R.layout.user_info_update_gender and bind finds the
 * two buttons by id. The group itself is the root, so rootView and userInfoUpdateGenderRadioGroup
 * are the same object. A missing button stops bind with a NullPointerException naming its id.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

public final class UserInfoUpdateGenderBinding implements ViewBinding {
  @NonNull
  public final RadioGroup rootView;

  @NonNull
  public final RadioButton userInfoUpdateGenderFemale;

  @NonNull
  public final RadioButton userInfoUpdateGenderMale;

  @NonNull
  public final RadioGroup userInfoUpdateGenderRadioGroup;

  public UserInfoUpdateGenderBinding(@NonNull RadioGroup rootView,
      @NonNull RadioButton userInfoUpdateGenderFemale,
      @NonNull RadioButton userInfoUpdateGenderMale,
      @NonNull RadioGroup userInfoUpdateGenderRadioGroup) {
    this.rootView = rootView;
    this.userInfoUpdateGenderFemale = userInfoUpdateGenderFemale;
    this.userInfoUpdateGenderMale = userInfoUpdateGenderMale;
    this.userInfoUpdateGenderRadioGroup = userInfoUpdateGenderRadioGroup;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoUpdateGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoUpdateGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true needs a non-null parent because
    // the root is then added with addView.
    View root = inflater.inflate(R.layout.user_info_update_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoUpdateGenderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that a break leaves it on the missing button; female is
    // checked before male, so if both are absent only female is reported.
    missingId: {
      id = R.id.user_info_update_gender_female;
      RadioButton userInfoUpdateGenderFemale = ViewBindings.findChildViewById(rootView, id);
      if (userInfoUpdateGenderFemale == null) {
        break missingId;
      }

      id = R.id.user_info_update_gender_male;
      RadioButton userInfoUpdateGenderMale = ViewBindings.findChildViewById(rootView, id);
      if (userInfoUpdateGenderMale == null) {
        break missingId;
      }

      // A root that is not a RadioGroup throws ClassCastException here, after both buttons were
      // found.
      RadioGroup userInfoUpdateGenderRadioGroup = (RadioGroup) rootView;

      return new UserInfoUpdateGenderBinding((RadioGroup) rootView, userInfoUpdateGenderFemale,
          userInfoUpdateGenderMale, userInfoUpdateGenderRadioGroup);
    }
    // getResourceName gives the full resource name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
