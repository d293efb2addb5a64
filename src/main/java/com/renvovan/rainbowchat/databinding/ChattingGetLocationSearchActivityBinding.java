/*
 * Binds the chatting_get_location_search_activity layout: a LinearLayout root with an EditText, a
 * Button, a TextView, an ImageView, a RecyclerView and five LinearLayouts. Both inflate overloads
 * finish in bind. bind resolves all ten children by ID in a fixed order,
 * chatting_location_search_activity_* views first and widget_title_* views last. It builds the
 * binding only if every one is found. The fields are final and set once by the constructor.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

public final class ChattingGetLocationSearchActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText chattingLocationSearchActivityEtSearch;

  /**
   * The view under chatting_location_search_activity_iv_back must be a Button. The typed lookup in
   * bind throws ClassCastException for any other class.
   */
  @NonNull
  public final Button chattingLocationSearchActivityIvBack;

  @NonNull
  public final TextView chattingLocationSearchActivityNodataHintView;

  @NonNull
  public final LinearLayout chattingLocationSearchActivityNodataLL;

  @NonNull
  public final ImageView chattingLocationSearchActivityProgressView;

  @NonNull
  public final RecyclerView chattingLocationSearchActivityRecyclerview;

  /**
   * These four LinearLayouts come from the widget_title_* IDs, not the
   * chatting_location_search_activity_* prefix, and bind looks them up last.
   */
  @NonNull
  public final LinearLayout widgetTitleBar;

  @NonNull
  public final LinearLayout widgetTitleBottomShadowLineLl;

  @NonNull
  public final LinearLayout widgetTitleLeftBtnLayout;

  @NonNull
  public final LinearLayout widgetTitleTextLayout;

  public ChattingGetLocationSearchActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EditText chattingLocationSearchActivityEtSearch,
      @NonNull Button chattingLocationSearchActivityIvBack,
      @NonNull TextView chattingLocationSearchActivityNodataHintView,
      @NonNull LinearLayout chattingLocationSearchActivityNodataLL,
      @NonNull ImageView chattingLocationSearchActivityProgressView,
      @NonNull RecyclerView chattingLocationSearchActivityRecyclerview,
      @NonNull LinearLayout widgetTitleBar,
      @NonNull LinearLayout widgetTitleBottomShadowLineLl,
      @NonNull LinearLayout widgetTitleLeftBtnLayout,
      @NonNull LinearLayout widgetTitleTextLayout) {
    this.rootView = rootView;
    this.chattingLocationSearchActivityEtSearch = chattingLocationSearchActivityEtSearch;
    this.chattingLocationSearchActivityIvBack = chattingLocationSearchActivityIvBack;
    this.chattingLocationSearchActivityNodataHintView = chattingLocationSearchActivityNodataHintView;
    this.chattingLocationSearchActivityNodataLL = chattingLocationSearchActivityNodataLL;
    this.chattingLocationSearchActivityProgressView = chattingLocationSearchActivityProgressView;
    this.chattingLocationSearchActivityRecyclerview = chattingLocationSearchActivityRecyclerview;
    this.widgetTitleBar = widgetTitleBar;
    this.widgetTitleBottomShadowLineLl = widgetTitleBottomShadowLineLl;
    this.widgetTitleLeftBtnLayout = widgetTitleLeftBtnLayout;
    this.widgetTitleTextLayout = widgetTitleTextLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChattingGetLocationSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChattingGetLocationSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view, which bind requires. When attachToParent
    // is true, addView adds the root, and it fails if parent is null.
    View root = inflater.inflate(R.layout.chatting_get_location_search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChattingGetLocationSearchActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup and a null result breaks out, so the throw below
    // reports the first absent view. For example, if the six chatting_location_search_activity_*
    // views exist but widget_title_bar does not, id is R.id.widget_title_bar at the throw. The
    // three views after it are never looked up.
    missingId: {
      id = R.id.chatting_location_search_activity_et_search;
      // findChildViewById searches the views below the root, not the root itself, and yields null
      // when no view has the ID.
      EditText chattingLocationSearchActivityEtSearch = ViewBindings.findChildViewById(rootView, id);
      if (chattingLocationSearchActivityEtSearch == null) {
        break missingId;
      }

      id = R.id.chatting_location_search_activity_iv_back;
      Button chattingLocationSearchActivityIvBack = ViewBindings.findChildViewById(rootView, id);
      if (chattingLocationSearchActivityIvBack == null) {
        break missingId;
      }

      id = R.id.chatting_location_search_activity_nodata_hintView;
      TextView chattingLocationSearchActivityNodataHintView = ViewBindings.findChildViewById(rootView, id);
      if (chattingLocationSearchActivityNodataHintView == null) {
        break missingId;
      }

      id = R.id.chatting_location_search_activity_nodata_LL;
      LinearLayout chattingLocationSearchActivityNodataLL = ViewBindings.findChildViewById(rootView, id);
      if (chattingLocationSearchActivityNodataLL == null) {
        break missingId;
      }

      id = R.id.chatting_location_search_activity_progress_view;
      ImageView chattingLocationSearchActivityProgressView = ViewBindings.findChildViewById(rootView, id);
      if (chattingLocationSearchActivityProgressView == null) {
        break missingId;
      }

      id = R.id.chatting_location_search_activity_recyclerview;
      RecyclerView chattingLocationSearchActivityRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (chattingLocationSearchActivityRecyclerview == null) {
        break missingId;
      }

      // From here on the IDs carry the widget_title prefix, and all four views are still required.
      id = R.id.widget_title_bar;
      LinearLayout widgetTitleBar = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.widget_title_textLayout;
      LinearLayout widgetTitleTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (widgetTitleTextLayout == null) {
        break missingId;
      }

      // Runs only after all ten lookups returned non-null. The root is cast, so a root that is not
      // a LinearLayout throws ClassCastException here.
      return new ChattingGetLocationSearchActivityBinding((LinearLayout) rootView,
          chattingLocationSearchActivityEtSearch, chattingLocationSearchActivityIvBack,
          chattingLocationSearchActivityNodataHintView, chattingLocationSearchActivityNodataLL,
          chattingLocationSearchActivityProgressView, chattingLocationSearchActivityRecyclerview,
          widgetTitleBar, widgetTitleBottomShadowLineLl, widgetTitleLeftBtnLayout,
          widgetTitleTextLayout);
    }
    // The message carries the resource name in package:id/name form, from getResourceName on the
    // last assigned id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
