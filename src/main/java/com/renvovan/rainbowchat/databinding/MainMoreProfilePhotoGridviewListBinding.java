/*
 * Binds the profile photo list screen: a LinearLayout root containing a title bar, an upload
 * button, an image view, a text view and two inner LinearLayouts under the contentLL and
 * noAlarmsLL ids. inflate creates main_more_profile_photo_gridview_list and hands it to bind,
 * which resolves each child by id and throws, naming the first one that is missing. The root is
 * exposed twice, as rootView and as rootLayout, and both hold the same object.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsatec.android.widget.CustomeTitleBar;
import com.renvovan.rainbowchat.R;

public final class MainMoreProfilePhotoGridviewListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final Button uploadButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout noAlarmsLayout;

  /**
   * Not looked up by id: bind assigns the cast root here, so this is the same LinearLayout that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CustomeTitleBar titleBar;

  @NonNull
  public final TextView textView1;

  public MainMoreProfilePhotoGridviewListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView1, @NonNull Button uploadButton,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout noAlarmsLayout,
      @NonNull LinearLayout rootLayout, @NonNull CustomeTitleBar titleBar,
      @NonNull TextView textView1) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.uploadButton = uploadButton;
    this.contentLayout = contentLayout;
    this.noAlarmsLayout = noAlarmsLayout;
    this.rootLayout = rootLayout;
    this.titleBar = titleBar;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMoreProfilePhotoGridviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMoreProfilePhotoGridviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params to the inflated root; attaching happens through addView,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.main_more_profile_photo_gridview_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMoreProfilePhotoGridviewListBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Lookups run in constructor-argument order, and each records its id before searching, so the
    // message after the block names the first child that was absent.
    missingId: {
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.main_more_profile_photo_gridview_list_btnUpload;
      Button uploadButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton == null) {
        break missingId;
      }

      id = R.id.main_more_profile_photo_gridview_list_contentLL;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.main_more_profile_photo_gridview_list_noAlarmsLL;
      LinearLayout noAlarmsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noAlarmsLayout == null) {
        break missingId;
      }

      // The root needs no lookup. The cast requires the layout's top view to be a LinearLayout and
      // otherwise throws ClassCastException before titleBar or textView1 are checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.main_more_profile_photo_gridview_list_titleBar;
      CustomeTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The photo grid item layout also uses this id, for an ImageView. findChildViewById searches
      // only below the given root, so each layout resolves its own view.
      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // rootLayout fills both the rootView and rootLayout parameters.
      return new MainMoreProfilePhotoGridviewListBinding(rootLayout, imageView1,
          uploadButton, contentLayout, noAlarmsLayout, rootLayout, titleBar, textView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
