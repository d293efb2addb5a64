/*
 * Binds one cell of the profile photo grid: a RelativeLayout root holding three text views, three
 * image views and a FrameLayout, each reached by id. inflate builds the cell from
 * main_more_profile_photo_gridview_item and passes it to bind. bind looks up every child and
 * either returns a binding with all seven non-null or throws, naming the first id it could not
 * find. bind can also be called directly on a cell view that was already inflated.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

public final class MainMoreProfilePhotoGridviewItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView downloadCountView;

  @NonNull
  public final TextView fileSizeHumanView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final FrameLayout imageViewLL;

  @NonNull
  public final TextView textView;

  /**
   * bind assigns this from R.id.textView1, so the layout's view with that id has to be an
   * ImageView, or the assignment fails with a ClassCastException.
   */
  @NonNull
  public final ImageView textView1;

  public MainMoreProfilePhotoGridviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView downloadCountView, @NonNull TextView fileSizeHumanView,
      @NonNull ImageView imageView, @NonNull ImageView imageView2,
      @NonNull FrameLayout imageViewLL, @NonNull TextView textView, @NonNull ImageView textView1) {
    this.rootView = rootView;
    this.downloadCountView = downloadCountView;
    this.fileSizeHumanView = fileSizeHumanView;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageViewLL = imageViewLL;
    this.textView = textView;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMoreProfilePhotoGridviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMoreProfilePhotoGridviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params. attachToRoot
    // stays false and addView below does the attaching, so bind always receives the cell itself as
    // its root.
    View root = inflater.inflate(R.layout.main_more_profile_photo_gridview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMoreProfilePhotoGridviewItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Each lookup first stores its id in id and then breaks out of this labelled block on null, so
    // the code after the block knows which view was missing. Lookups run in field order, so with
    // two missing views only the first is reported: if imageView and textView were both absent,
    // the message names the imageView id.
    missingId: {
      id = R.id.main_more_profile_photo_gridview_item_downloadCountView;
      TextView downloadCountView = ViewBindings.findChildViewById(rootView, id);
      if (downloadCountView == null) {
        break missingId;
      }

      id = R.id.main_more_profile_photo_gridview_item_fileSizeHumanView;
      TextView fileSizeHumanView = ViewBindings.findChildViewById(rootView, id);
      if (fileSizeHumanView == null) {
        break missingId;
      }

      id = R.id.main_more_profile_photo_gridview_item_imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.main_more_profile_photo_gridview_item_imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.main_more_profile_photo_gridview_item_imageViewLL;
      FrameLayout imageViewLL = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLL == null) {
        break missingId;
      }

      id = R.id.main_more_profile_photo_gridview_item_textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      ImageView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the layout root to be a
      // RelativeLayout.
      return new MainMoreProfilePhotoGridviewItemBinding((RelativeLayout) rootView, downloadCountView,
          fileSizeHumanView, imageView, imageView2, imageViewLL, textView, textView1);
    }
    // Turns the numeric id into its resource name so the exception text identifies the missing
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
