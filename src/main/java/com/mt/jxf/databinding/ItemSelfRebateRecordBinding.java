/*
 * Wraps a rebate record card and its four children as final fields: an icon, an amount, and the
 * record's name and time. The icon and amount IDs match those in the rebate item binding, and the
 * name and time IDs match those in the deposit discount record binding. bind is reached from both
 * inflate overloads and checks each ID in turn before building the object.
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
 * ViewBinding for item_self_rebate_record layout
 */
public final class ItemSelfRebateRecordBinding implements ViewBinding {
    @NonNull
    public final CardView rootCardView;

    @NonNull
    public final ImageView rebateIcon;

    @NonNull
    public final TextView waterAmount;

    @NonNull
    public final TextView recordName;

    @NonNull
    public final TextView recordTime;

    public ItemSelfRebateRecordBinding(
            @NonNull CardView rootCardView,
            @NonNull ImageView rebateIcon,
            @NonNull TextView waterAmount,
            @NonNull TextView recordName,
            @NonNull TextView recordTime) {
        this.rootCardView = rootCardView;
        this.rebateIcon = rebateIcon;
        this.waterAmount = waterAmount;
        this.recordName = recordName;
        this.recordTime = recordTime;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootCardView;
    }

    @NonNull
    public static ItemSelfRebateRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // The same as inflating with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelfRebateRecordBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout must have a root of the imported CardView type, because bind casts rootView
        // to it.
        View root = inflater.inflate(R.layout.item_self_rebate_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelfRebateRecordBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID of the most recent lookup, so the error path can name the view
        // that was not found.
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

            // By this point all four children were found non-null, which matches the @NonNull
            // fields.
            return new ItemSelfRebateRecordBinding(
                    (CardView) rootView, rebateIcon, waterAmount, recordName, recordTime);
        }
        // Turns the numeric id into a resource name and throws; for example, it names
        // tv_record_time if only that lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
