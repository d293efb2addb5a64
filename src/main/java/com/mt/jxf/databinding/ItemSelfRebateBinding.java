/*
 * Binds the rebate item card's root and its six children, one image and five text views, to final
 * fields after checking that each exists. Some lookups use the same IDs as the rebate record
 * binding, such as iv_self_rebate and self_help_water_amount_tv. Each lookup searches only under
 * its own root, so the shared IDs cause no clash. inflate feeds into bind, and bind is the single
 * place the view tree is checked.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigman.wmzx.customcardview.library.CardView;
import com.mt.jxf.R;

/**
 * ViewBinding for item_self_rebate layout
 */
public final class ItemSelfRebateBinding implements ViewBinding {
    @NonNull
    public final CardView rootCardView;

    /**
     * Found under iv_self_rebate, the same ID the record and deposit discount bindings use for
     * their icon.
     */
    @NonNull
    public final ImageView rebateIcon;

    @NonNull
    public final TextView waterAmount;

    @NonNull
    public final TextView waterPlatform;

    @NonNull
    public final TextView waterProportion;

    /**
     * Mapped from self_help_water_ratio_and_effective_betting_amount_tv, though code sees only the
     * shorter field name.
     */
    @NonNull
    public final TextView waterRatioAmount;

    @NonNull
    public final TextView waterReceive;

    public ItemSelfRebateBinding(
            @NonNull CardView rootCardView,
            @NonNull ImageView rebateIcon,
            @NonNull TextView waterAmount,
            @NonNull TextView waterPlatform,
            @NonNull TextView waterProportion,
            @NonNull TextView waterRatioAmount,
            @NonNull TextView waterReceive) {
        this.rootCardView = rootCardView;
        this.rebateIcon = rebateIcon;
        this.waterAmount = waterAmount;
        this.waterPlatform = waterPlatform;
        this.waterProportion = waterProportion;
        this.waterRatioAmount = waterRatioAmount;
        this.waterReceive = waterReceive;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootCardView;
    }

    @NonNull
    public static ItemSelfRebateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout_ attributes on the root are not resolved against a
        // container until one assigns parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelfRebateBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_self_rebate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelfRebateBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block and the lookups after it never run, so a later
        // missing ID is not reported in the same exception.
        missingId: {
            id = R.id.iv_self_rebate;
            ImageView rebateIcon = ViewBindings.findChildViewById(rootView, id);
            if (rebateIcon == null) {
                break missingId;
            }

            id = R.id.self_help_water_amount_tv;
            TextView waterAmount = ViewBindings.findChildViewById(rootView, id);
            if (waterAmount == null) {
                break missingId;
            }

            id = R.id.self_help_water_platform_tv;
            TextView waterPlatform = ViewBindings.findChildViewById(rootView, id);
            if (waterPlatform == null) {
                break missingId;
            }

            id = R.id.self_help_water_proportion_tv;
            TextView waterProportion = ViewBindings.findChildViewById(rootView, id);
            if (waterProportion == null) {
                break missingId;
            }

            id = R.id.self_help_water_ratio_and_effective_betting_amount_tv;
            TextView waterRatioAmount = ViewBindings.findChildViewById(rootView, id);
            if (waterRatioAmount == null) {
                break missingId;
            }

            id = R.id.self_help_water_receive_tv;
            TextView waterReceive = ViewBindings.findChildViewById(rootView, id);
            if (waterReceive == null) {
                break missingId;
            }

            // The root is cast last, so a root of another type raises ClassCastException instead
            // of the missing-view NullPointerException.
            return new ItemSelfRebateBinding(
                    (CardView) rootView,
                    rebateIcon,
                    waterAmount,
                    waterPlatform,
                    waterProportion,
                    waterRatioAmount,
                    waterReceive);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
