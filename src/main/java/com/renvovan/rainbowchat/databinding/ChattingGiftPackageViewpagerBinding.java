/*
 * Gives typed access to the views of the chatting_gift_package_viewpager layout. It has a
 * FrameLayout root with two LinearLayouts, a RelativeLayout, a ViewPager, an ImageView and two
 * TextViews. inflate creates the view tree and passes it to bind. bind looks up each child by id,
 * then either builds the instance or throws naming the first absent id. The fields are final and
 * assigned once by the constructor.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.renvovan.rainbowchat.R;

public final class ChattingGiftPackageViewpagerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout chattingGiftPackageNullLl;

  @NonNull
  public final LinearLayout chattingGiftPackageViewpagerLayoutBottom;

  @NonNull
  public final RelativeLayout chattingGiftPackageViewpagerRl;

  @NonNull
  public final ViewPager chattingGiftPackageViewpagerViewPager;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * The constructor trusts its arguments, and only bind checks that each view exists. bind looks
   * them up in the same order as these parameters.
   */
  public ChattingGiftPackageViewpagerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout chattingGiftPackageNullLl,
      @NonNull LinearLayout chattingGiftPackageViewpagerLayoutBottom,
      @NonNull RelativeLayout chattingGiftPackageViewpagerRl,
      @NonNull ViewPager chattingGiftPackageViewpagerViewPager, @NonNull ImageView imageView1,
      @NonNull TextView textView1, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.chattingGiftPackageNullLl = chattingGiftPackageNullLl;
    this.chattingGiftPackageViewpagerLayoutBottom = chattingGiftPackageViewpagerLayoutBottom;
    this.chattingGiftPackageViewpagerRl = chattingGiftPackageViewpagerRl;
    this.chattingGiftPackageViewpagerViewPager = chattingGiftPackageViewpagerViewPager;
    this.imageView1 = imageView1;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChattingGiftPackageViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so no parent layout params are applied and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChattingGiftPackageViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // left to the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.chatting_gift_package_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChattingGiftPackageViewpagerBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the id of the first missing one is reported.
    int id;
    // Lookups stop at the first miss, so their order decides which id is reported. If both
    // imageView1 and textView2 are absent, the exception names imageView1, because textView2 is
    // never looked up.
    missingId: {
      id = R.id.chatting_gift_package_null_ll;
      LinearLayout chattingGiftPackageNullLl = ViewBindings.findChildViewById(rootView, id);
      if (chattingGiftPackageNullLl == null) {
        break missingId;
      }

      id = R.id.chatting_gift_package_viewpager_layoutBottom;
      LinearLayout chattingGiftPackageViewpagerLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (chattingGiftPackageViewpagerLayoutBottom == null) {
        break missingId;
      }

      id = R.id.chatting_gift_package_viewpager_rl;
      RelativeLayout chattingGiftPackageViewpagerRl = ViewBindings.findChildViewById(rootView, id);
      if (chattingGiftPackageViewpagerRl == null) {
        break missingId;
      }

      id = R.id.chatting_gift_package_viewpager_viewPager;
      // The declared type is enforced at this assignment. A view with this id that is not a
      // ViewPager throws ClassCastException instead of giving null.
      ViewPager chattingGiftPackageViewpagerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (chattingGiftPackageViewpagerViewPager == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The root itself is cast, so a root
      // that is not a FrameLayout throws ClassCastException here.
      return new ChattingGiftPackageViewpagerBinding((FrameLayout) rootView,
          chattingGiftPackageNullLl, chattingGiftPackageViewpagerLayoutBottom,
          chattingGiftPackageViewpagerRl, chattingGiftPackageViewpagerViewPager, imageView1, textView1,
          textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the resource name. For example, it names textView1 if that
    // child is the first one absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
