/*
 * Binds the common_mall_main_fragment tree: a LinearLayout root holding a ListView, a progress
 * LinearLayout, a FrameLayout, an IndicationDotList and a Gallery. Each inflate overload inflates
 * the layout and ends in bind. bind resolves the five children by id in a fixed order and stops at
 * the first one not found. The constructor only stores references, so a binding built through bind
 * is the one that guarantees every field refers to a real view.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.mall.logic.shop.IndicationDotList;
import com.renvovan.rainbowchat.R;

/**
 * View binding for the common_mall_main_fragment layout.
 */
public final class CommonMallMainFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListView devicesGridView;

  @NonNull
  public final LinearLayout infiniteProgressLayout;

  @NonNull
  public final FrameLayout goodsListLayout;

  @NonNull
  public final IndicationDotList indexIndication;

  @NonNull
  public final Gallery picsGallery;

  /**
   * The parameter names follow the layout ids, while the fields use short names; for example,
   * picsGallery receives the view with id common_mall_main_layout_entrance_header_picsGalery.
   */
  public CommonMallMainFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ListView commonMallMainLayoutEntranceDeviceDevicesGridView,
      @NonNull LinearLayout commonMallMainLayoutEntranceDeviceGoodslistInfiniteProgressLl,
      @NonNull FrameLayout commonMallMainLayoutEntranceDeviceGoodslistLl,
      @NonNull IndicationDotList commonMallMainLayoutEntranceHeaderIndexIndication,
      @NonNull Gallery commonMallMainLayoutEntranceHeaderPicsGalery) {
    this.rootView = rootView;
    this.devicesGridView = commonMallMainLayoutEntranceDeviceDevicesGridView;
    this.infiniteProgressLayout = commonMallMainLayoutEntranceDeviceGoodslistInfiniteProgressLl;
    this.goodsListLayout = commonMallMainLayoutEntranceDeviceGoodslistLl;
    this.indexIndication = commonMallMainLayoutEntranceHeaderIndexIndication;
    this.picsGallery = commonMallMainLayoutEntranceHeaderPicsGalery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonMallMainFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookup order matters only for error reporting: when several views are absent, only the
      // first in this sequence, starting with the ListView, is named in the exception.
      id = R.id.common_mall_main_layout_entrance_device_devicesGridView;
      ListView devicesGridView = ViewBindings.findChildViewById(rootView, id);
      if (devicesGridView == null) {
        break missingId;
      }

      id = R.id.common_mall_main_layout_entrance_device_goodslist_infinite_progress_ll;
      LinearLayout infiniteProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (infiniteProgressLayout == null) {
        break missingId;
      }

      id = R.id.common_mall_main_layout_entrance_device_goodslist_ll;
      FrameLayout goodsListLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsListLayout == null) {
        break missingId;
      }

      id = R.id.common_mall_main_layout_entrance_header_index_indication;
      IndicationDotList indexIndication = ViewBindings.findChildViewById(rootView, id);
      if (indexIndication == null) {
        break missingId;
      }

      id = R.id.common_mall_main_layout_entrance_header_picsGalery;
      Gallery picsGallery = ViewBindings.findChildViewById(rootView, id);
      if (picsGallery == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null, and it requires the root to be a
      // LinearLayout, or the cast throws ClassCastException.
      return new CommonMallMainFragmentBinding((LinearLayout) rootView, devicesGridView,
          infiniteProgressLayout, goodsListLayout, indexIndication, picsGallery);
    }
    // Example: if the ListView, the progress layout and the FrameLayout are found but the
    // indication view is not, id still holds the index_indication id, and the message ends with
    // id/common_mall_main_layout_entrance_header_index_indication.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CommonMallMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonMallMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is left to the explicit addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.common_mall_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
