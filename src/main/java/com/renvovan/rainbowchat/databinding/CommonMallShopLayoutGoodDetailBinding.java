/*
 * Gives typed access to the goods detail screen: a LinearLayout root and nineteen views below it,
 * so callers reach them without looking them up again. Both inflate overloads turn the layout
 * resource into a view tree and hand its root to bind. bind looks up each required child by id in
 * a fixed order and passes all of them, with the root, to the constructor. The only state is the
 * final fields, which the constructor sets once. If a child is missing, binding stops with an
 * exception that names the first absent id.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.mall.logic.shop.IndicationDotList;
import com.renvovan.rainbowchat.R;

/**
 * 商品详情数据绑定信息。
 */
public final class CommonMallShopLayoutGoodDetailBinding implements ViewBinding {
    /**
     * The same object that bind received, cast to LinearLayout. The layout's top element must
     * therefore be a LinearLayout, or bind fails with a ClassCastException after every child
     * lookup has succeeded.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ListView common_mall_shop_good_detail_basic_info_listView;
    @NonNull
    public final ListView common_mall_shop_good_detail_sale_info_listView;
    @NonNull
    public final Button common_mall_shop_layout_good_detail_addToShopcarBtn;
    @NonNull
    public final LinearLayout common_mall_shop_layout_good_detail_back;
    @NonNull
    public final GridView common_mall_shop_layout_good_detail_goodColorsGV;
    @NonNull
    public final TextView common_mall_shop_layout_good_detail_goodCurrencyTypeView;
    @NonNull
    public final TextView common_mall_shop_layout_good_detail_goodNameView;
    /**
     * Each field's declared type is enforced when bind assigns the lookup result. If the layout
     * puts a view of an unrelated class under this id, bind throws a ClassCastException instead of
     * building the binding. The same rule applies to every other child field.
     */
    @NonNull
    public final Gallery common_mall_shop_layout_good_detail_goodPicsGalery;
    @NonNull
    public final TextView common_mall_shop_layout_good_detail_goodPriceView;
    /**
     * IndicationDotList comes from the mall logic package rather than the platform, but it is
     * bound the same way as the standard widgets. The layout entry with this id must be that class
     * or a subclass of it.
     */
    @NonNull
    public final IndicationDotList common_mall_shop_layout_good_detail_index_indication;
    @NonNull
    public final Button common_mall_shop_layout_good_detail_purchaseBtn;
    @NonNull
    public final TextView common_mall_shop_layout_good_detail_refPriceView;
    @NonNull
    public final Button common_mall_shop_layout_good_detail_shopcar;
    @NonNull
    public final TextView common_mall_shop_layout_good_detail_shopcar_count;
    @NonNull
    public final TextView common_mall_shop_layout_good_detail_title;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final FrameLayout widget_title_bar;
    @NonNull
    public final LinearLayout widget_title_bottomShadowLine_ll;

    /**
     * Stores the given references as they are, with no lookups and no runtime null checks despite
     * the annotations. A caller that skips bind must pass views from a single tree itself, in this
     * exact parameter order.
     */
    public CommonMallShopLayoutGoodDetailBinding(@NonNull LinearLayout rootView,
                                                  @NonNull ListView common_mall_shop_good_detail_basic_info_listView,
                                                  @NonNull ListView common_mall_shop_good_detail_sale_info_listView,
                                                  @NonNull Button common_mall_shop_layout_good_detail_addToShopcarBtn,
                                                  @NonNull LinearLayout common_mall_shop_layout_good_detail_back,
                                                  @NonNull GridView common_mall_shop_layout_good_detail_goodColorsGV,
                                                  @NonNull TextView common_mall_shop_layout_good_detail_goodCurrencyTypeView,
                                                  @NonNull TextView common_mall_shop_layout_good_detail_goodNameView,
                                                  @NonNull Gallery common_mall_shop_layout_good_detail_goodPicsGalery,
                                                  @NonNull TextView common_mall_shop_layout_good_detail_goodPriceView,
                                                  @NonNull IndicationDotList common_mall_shop_layout_good_detail_index_indication,
                                                  @NonNull Button common_mall_shop_layout_good_detail_purchaseBtn,
                                                  @NonNull TextView common_mall_shop_layout_good_detail_refPriceView,
                                                  @NonNull Button common_mall_shop_layout_good_detail_shopcar,
                                                  @NonNull TextView common_mall_shop_layout_good_detail_shopcar_count,
                                                  @NonNull TextView common_mall_shop_layout_good_detail_title,
                                                  @NonNull TextView textView3,
                                                  @NonNull TextView textView5,
                                                  @NonNull FrameLayout widget_title_bar,
                                                  @NonNull LinearLayout widget_title_bottomShadowLine_ll) {
        this.rootView = rootView;
        this.common_mall_shop_good_detail_basic_info_listView = common_mall_shop_good_detail_basic_info_listView;
        this.common_mall_shop_good_detail_sale_info_listView = common_mall_shop_good_detail_sale_info_listView;
        this.common_mall_shop_layout_good_detail_addToShopcarBtn = common_mall_shop_layout_good_detail_addToShopcarBtn;
        this.common_mall_shop_layout_good_detail_back = common_mall_shop_layout_good_detail_back;
        this.common_mall_shop_layout_good_detail_goodColorsGV = common_mall_shop_layout_good_detail_goodColorsGV;
        this.common_mall_shop_layout_good_detail_goodCurrencyTypeView = common_mall_shop_layout_good_detail_goodCurrencyTypeView;
        this.common_mall_shop_layout_good_detail_goodNameView = common_mall_shop_layout_good_detail_goodNameView;
        this.common_mall_shop_layout_good_detail_goodPicsGalery = common_mall_shop_layout_good_detail_goodPicsGalery;
        this.common_mall_shop_layout_good_detail_goodPriceView = common_mall_shop_layout_good_detail_goodPriceView;
        this.common_mall_shop_layout_good_detail_index_indication = common_mall_shop_layout_good_detail_index_indication;
        this.common_mall_shop_layout_good_detail_purchaseBtn = common_mall_shop_layout_good_detail_purchaseBtn;
        this.common_mall_shop_layout_good_detail_refPriceView = common_mall_shop_layout_good_detail_refPriceView;
        this.common_mall_shop_layout_good_detail_shopcar = common_mall_shop_layout_good_detail_shopcar;
        this.common_mall_shop_layout_good_detail_shopcar_count = common_mall_shop_layout_good_detail_shopcar_count;
        this.common_mall_shop_layout_good_detail_title = common_mall_shop_layout_good_detail_title;
        this.textView3 = textView3;
        this.textView5 = textView5;
        this.widget_title_bar = widget_title_bar;
        this.widget_title_bottomShadowLine_ll = widget_title_bottomShadowLine_ll;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CommonMallShopLayoutGoodDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonMallShopLayoutGoodDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the inflater still derive layout params from the parent, when there
        // is one, while attaching is done separately. It also guarantees that root is the layout's
        // own top view; with true the inflater would return the parent, and bind would then cast
        // and search the wrong view.
        View root = inflater.inflate(R.layout.common_mall_shop_layout_good_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Attaching happens before binding. If a required view is missing, the exception is thrown
        // while the root is already a child of the parent.
        return bind(root);
    }

    @NonNull
    public static CommonMallShopLayoutGoodDetailBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, once a lookup has failed and control has
        // left the block, it still holds the id being checked at that moment.
        int id;
        // Each lookup is nested inside the success branch of the one before it. A null result at
        // any depth skips every inner branch and the return, leaving the block. No explicit break
        // is needed here.
        missingId: {
            id = R.id.common_mall_shop_good_detail_basic_info_listView;
            // findChildViewById returns null when no view with this id is found under rootView.
            // That null is what sends control out of the block.
            ListView common_mall_shop_good_detail_basic_info_listView = ViewBindings.findChildViewById(rootView, id);
            if (common_mall_shop_good_detail_basic_info_listView != null) {
                id = R.id.common_mall_shop_good_detail_sale_info_listView;
                ListView common_mall_shop_good_detail_sale_info_listView = ViewBindings.findChildViewById(rootView, id);
                if (common_mall_shop_good_detail_sale_info_listView != null) {
                    id = R.id.common_mall_shop_layout_good_detail_addToShopcarBtn;
                    Button common_mall_shop_layout_good_detail_addToShopcarBtn = ViewBindings.findChildViewById(rootView, id);
                    if (common_mall_shop_layout_good_detail_addToShopcarBtn != null) {
                        id = R.id.common_mall_shop_layout_good_detail_back;
                        LinearLayout common_mall_shop_layout_good_detail_back = ViewBindings.findChildViewById(rootView, id);
                        if (common_mall_shop_layout_good_detail_back != null) {
                            id = R.id.common_mall_shop_layout_good_detail_goodColorsGV;
                            GridView common_mall_shop_layout_good_detail_goodColorsGV = ViewBindings.findChildViewById(rootView, id);
                            if (common_mall_shop_layout_good_detail_goodColorsGV != null) {
                                id = R.id.common_mall_shop_layout_good_detail_goodCurrencyTypeView;
                                TextView common_mall_shop_layout_good_detail_goodCurrencyTypeView = ViewBindings.findChildViewById(rootView, id);
                                if (common_mall_shop_layout_good_detail_goodCurrencyTypeView != null) {
                                    id = R.id.common_mall_shop_layout_good_detail_goodNameView;
                                    TextView common_mall_shop_layout_good_detail_goodNameView = ViewBindings.findChildViewById(rootView, id);
                                    if (common_mall_shop_layout_good_detail_goodNameView != null) {
                                        id = R.id.common_mall_shop_layout_good_detail_goodPicsGalery;
                                        Gallery common_mall_shop_layout_good_detail_goodPicsGalery = ViewBindings.findChildViewById(rootView, id);
                                        if (common_mall_shop_layout_good_detail_goodPicsGalery != null) {
                                            id = R.id.common_mall_shop_layout_good_detail_goodPriceView;
                                            TextView common_mall_shop_layout_good_detail_goodPriceView = ViewBindings.findChildViewById(rootView, id);
                                            if (common_mall_shop_layout_good_detail_goodPriceView != null) {
                                                id = R.id.common_mall_shop_layout_good_detail_index_indication;
                                                IndicationDotList common_mall_shop_layout_good_detail_index_indication = ViewBindings.findChildViewById(rootView, id);
                                                if (common_mall_shop_layout_good_detail_index_indication != null) {
                                                    id = R.id.common_mall_shop_layout_good_detail_purchaseBtn;
                                                    Button common_mall_shop_layout_good_detail_purchaseBtn = ViewBindings.findChildViewById(rootView, id);
                                                    if (common_mall_shop_layout_good_detail_purchaseBtn != null) {
                                                        id = R.id.common_mall_shop_layout_good_detail_refPriceView;
                                                        TextView common_mall_shop_layout_good_detail_refPriceView = ViewBindings.findChildViewById(rootView, id);
                                                        if (common_mall_shop_layout_good_detail_refPriceView != null) {
                                                            id = R.id.common_mall_shop_layout_good_detail_shopcar;
                                                            Button common_mall_shop_layout_good_detail_shopcar = ViewBindings.findChildViewById(rootView, id);
                                                            if (common_mall_shop_layout_good_detail_shopcar != null) {
                                                                id = R.id.common_mall_shop_layout_good_detail_shopcar_count;
                                                                TextView common_mall_shop_layout_good_detail_shopcar_count = ViewBindings.findChildViewById(rootView, id);
                                                                if (common_mall_shop_layout_good_detail_shopcar_count != null) {
                                                                    id = R.id.common_mall_shop_layout_good_detail_title;
                                                                    TextView common_mall_shop_layout_good_detail_title = ViewBindings.findChildViewById(rootView, id);
                                                                    if (common_mall_shop_layout_good_detail_title != null) {
                                                                        // Worked case: suppose every view up to the title is
                                                                        // found but textView3 is absent. id was last set on
                                                                        // this line, the check below fails, control leaves
                                                                        // the block, and the error message names textView3's
                                                                        // resource.
                                                                        id = R.id.textView3;
                                                                        TextView textView3 = ViewBindings.findChildViewById(rootView, id);
                                                                        if (textView3 != null) {
                                                                            id = R.id.textView5;
                                                                            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
                                                                            if (textView5 != null) {
                                                                                id = R.id.widget_title_bar;
                                                                                FrameLayout widget_title_bar = ViewBindings.findChildViewById(rootView, id);
                                                                                if (widget_title_bar != null) {
                                                                                    id = R.id.widget_title_bottomShadowLine_ll;
                                                                                    LinearLayout widget_title_bottomShadowLine_ll = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (widget_title_bottomShadowLine_ll != null) {
                                                                                        // Reached only when all nineteen lookups returned
                                                                                        // non-null. The arguments must stay in the
                                                                                        // constructor's parameter order. Several neighbours
                                                                                        // share a type, for example the many TextViews, so
                                                                                        // swapping two of them would still compile but would
                                                                                        // bind the wrong views.
                                                                                        return new CommonMallShopLayoutGoodDetailBinding((LinearLayout) rootView, common_mall_shop_good_detail_basic_info_listView, common_mall_shop_good_detail_sale_info_listView, common_mall_shop_layout_good_detail_addToShopcarBtn, common_mall_shop_layout_good_detail_back, common_mall_shop_layout_good_detail_goodColorsGV, common_mall_shop_layout_good_detail_goodCurrencyTypeView, common_mall_shop_layout_good_detail_goodNameView, common_mall_shop_layout_good_detail_goodPicsGalery, common_mall_shop_layout_good_detail_goodPriceView, common_mall_shop_layout_good_detail_index_indication, common_mall_shop_layout_good_detail_purchaseBtn, common_mall_shop_layout_good_detail_refPriceView, common_mall_shop_layout_good_detail_shopcar, common_mall_shop_layout_good_detail_shopcar_count, common_mall_shop_layout_good_detail_title, textView3, textView5, widget_title_bar, widget_title_bottomShadowLine_ll);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message. It throws Resources.NotFoundException if the id is not known to these
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is raised as a NullPointerException, and its message is the only place that
        // identifies which view was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
