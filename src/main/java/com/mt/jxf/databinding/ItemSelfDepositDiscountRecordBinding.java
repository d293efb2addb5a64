/*
 * Gives typed access to the five child views of a deposit discount record card: one icon and four
 * text fields. The root is the imported library CardView class, not the androidx one, so the
 * layout's root element must be that type for bind's final cast to succeed. inflate builds the
 * tree, and bind resolves the children by ID and fails fast on the first missing one.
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
 * ViewBinding for item_self_deposit_discount_record layout
 */
public final class ItemSelfDepositDiscountRecordBinding implements ViewBinding {
    /**
     * The layout's root view, which getRoot returns.
     */
    @NonNull
    public final CardView rootCardView;

    @NonNull
    public final ImageView rebateIcon;

    @NonNull
    public final TextView depositAmount;

    @NonNull
    public final TextView giftAmount;

    @NonNull
    public final TextView recordName;

    @NonNull
    public final TextView recordTime;

    public ItemSelfDepositDiscountRecordBinding(
            @NonNull CardView rootCardView,
            @NonNull ImageView rebateIcon,
            @NonNull TextView depositAmount,
            @NonNull TextView giftAmount,
            @NonNull TextView recordName,
            @NonNull TextView recordTime) {
        this.rootCardView = rootCardView;
        this.rebateIcon = rebateIcon;
        this.depositAmount = depositAmount;
        this.giftAmount = giftAmount;
        this.recordName = recordName;
        this.recordTime = recordTime;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootCardView;
    }

    @NonNull
    public static ItemSelfDepositDiscountRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelfDepositDiscountRecordBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is still passed while attachToRoot is false, so the inflated root gets layout
        // parameters from parent without being added to it yet.
        View root = inflater.inflate(R.layout.item_self_deposit_discount_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelfDepositDiscountRecordBinding bind(@NonNull View rootView) {
        int id;
        // The order of the five lookups decides which ID is named when several are missing, and
        // iv_self_rebate is checked first.
        missingId: {
            id = R.id.iv_self_rebate;
            ImageView rebateIcon = ViewBindings.findChildViewById(rootView, id);
            if (rebateIcon == null) {
                break missingId;
            }

            id = R.id.tv_deposit_amount;
            TextView depositAmount = ViewBindings.findChildViewById(rootView, id);
            if (depositAmount == null) {
                break missingId;
            }

            id = R.id.tv_gift_amount;
            TextView giftAmount = ViewBindings.findChildViewById(rootView, id);
            if (giftAmount == null) {
                break missingId;
            }

            id = R.id.tv_record_name;
            TextView recordName = ViewBindings.findChildViewById(rootView, id);
            if (recordName == null) {
                break missingId;
            }

            id = R.id.tv_record_time;
            TextView recordTime = ViewBindings.findChildViewById(rootView, id);
            if (recordTime == null) {
                break missingId;
            }

            // Built only after every lookup returned a non-null view, which is what lets the
            // fields be declared non-null.
            return new ItemSelfDepositDiscountRecordBinding(
                    (CardView) rootView,
                    rebateIcon,
                    depositAmount,
                    giftAmount,
                    recordName,
                    recordTime);
        }
        // Reached only through a break, with id set to the lookup that returned null. A
        // NullPointerException is thrown with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
