/*
 * Gives typed access to the eleven child views of the login_form layout under a LinearLayout root:
 * a logo, two EditTexts, two Buttons, a Spinner, a RadioGroup, two RadioButtons and two TextViews.
 * inflate builds the tree and delegates to bind. bind finds each child by id in field order and
 * throws a NullPointerException naming the first missing id, so every field of a returned instance
 * is non-null. Several ids differ in form from their fields, e.g. R.id.login_form_uidEdit backs
 * loginFormUidEdit.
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
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

public final class LoginFormBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iv_logo;

  @NonNull
  public final Button loginFormForgotPswBtn;

  @NonNull
  public final EditText loginFormPasswordEdit;

  @NonNull
  public final Button loginFormSubmigBtn;

  @NonNull
  public final EditText loginFormUidEdit;

  @NonNull
  public final RadioButton rb_production;

  @NonNull
  public final RadioButton rb_test;

  /**
   * Filled from R.id.register_form_country, although the layout is login_form.
   */
  @NonNull
  public final Spinner registerFormCountry;

  /**
   * Bound separately from rb_production and rb_test; bind does not check whether those buttons sit
   * inside this group.
   */
  @NonNull
  public final RadioGroup rg_environment;

  @NonNull
  public final TextView tv_private_url;

  @NonNull
  public final TextView tv_register;

  public LoginFormBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv_logo,
      @NonNull Button loginFormForgotPswBtn, @NonNull EditText loginFormPasswordEdit,
      @NonNull Button loginFormSubmigBtn, @NonNull EditText loginFormUidEdit,
      @NonNull RadioButton rb_production, @NonNull RadioButton rb_test,
      @NonNull Spinner registerFormCountry, @NonNull RadioGroup rg_environment,
      @NonNull TextView tv_private_url, @NonNull TextView tv_register) {
    this.rootView = rootView;
    this.iv_logo = iv_logo;
    this.loginFormForgotPswBtn = loginFormForgotPswBtn;
    this.loginFormPasswordEdit = loginFormPasswordEdit;
    this.loginFormSubmigBtn = loginFormSubmigBtn;
    this.loginFormUidEdit = loginFormUidEdit;
    this.rb_production = rb_production;
    this.rb_test = rb_test;
    this.registerFormCountry = registerFormCountry;
    this.rg_environment = rg_environment;
    this.tv_private_url = tv_private_url;
    this.tv_register = tv_register;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFormBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the call returns the form's root; parent only lends layout params.
    View root = inflater.inflate(R.layout.login_form, parent, false);
    // When attachToParent is true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFormBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id.
    int id;
    // id is set before each lookup, so a break leaves it at the missing view; e.g. if R.id.rb_test
    // is absent, the six lookups before it pass and id ends as R.id.rb_test.
    missingId: {
      id = R.id.iv_logo;
      // findChildViewById searches the root's descendants and returns null when no view has this
      // id.
      ImageView iv_logo = ViewBindings.findChildViewById(rootView, id);
      if (iv_logo == null) {
        break missingId;
      }

      id = R.id.login_form_forgotPswBtn;
      Button loginFormForgotPswBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginFormForgotPswBtn == null) {
        break missingId;
      }

      id = R.id.login_form_passwordEdit;
      EditText loginFormPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (loginFormPasswordEdit == null) {
        break missingId;
      }

      id = R.id.login_form_submigBtn;
      Button loginFormSubmigBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginFormSubmigBtn == null) {
        break missingId;
      }

      id = R.id.login_form_uidEdit;
      EditText loginFormUidEdit = ViewBindings.findChildViewById(rootView, id);
      if (loginFormUidEdit == null) {
        break missingId;
      }

      id = R.id.rb_production;
      RadioButton rb_production = ViewBindings.findChildViewById(rootView, id);
      if (rb_production == null) {
        break missingId;
      }

      id = R.id.rb_test;
      RadioButton rb_test = ViewBindings.findChildViewById(rootView, id);
      if (rb_test == null) {
        break missingId;
      }

      id = R.id.register_form_country;
      Spinner registerFormCountry = ViewBindings.findChildViewById(rootView, id);
      if (registerFormCountry == null) {
        break missingId;
      }

      id = R.id.rg_environment;
      RadioGroup rg_environment = ViewBindings.findChildViewById(rootView, id);
      if (rg_environment == null) {
        break missingId;
      }

      id = R.id.tv_private_url;
      TextView tv_private_url = ViewBindings.findChildViewById(rootView, id);
      if (tv_private_url == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tv_register = ViewBindings.findChildViewById(rootView, id);
      if (tv_register == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new LoginFormBinding((LinearLayout) rootView, iv_logo, loginFormForgotPswBtn,
          loginFormPasswordEdit, loginFormSubmigBtn, loginFormUidEdit, rb_production, rb_test,
          registerFormCountry, rg_environment, tv_private_url, tv_register);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
