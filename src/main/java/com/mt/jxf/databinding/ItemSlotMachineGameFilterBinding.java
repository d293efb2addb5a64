/*
 * Binds a layout whose root is itself a Button, so bind has no children to look up and simply
 * casts the root.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mt.jxf.R;

/**
 * ViewBinding for item_slot_machine_game_filter layout
 */
public final class ItemSlotMachineGameFilterBinding implements ViewBinding {
    @NonNull
    public final Button rootButton;

    /**
     * The same object as rootButton, because bind passes the root for both.
     */
    @NonNull
    public final Button button;

    public ItemSlotMachineGameFilterBinding(@NonNull Button rootButton, @NonNull Button button) {
        this.rootButton = rootButton;
        this.button = button;
    }

    @Override
    @NonNull
    public Button getRoot() {
        return rootButton;
    }

    @NonNull
    public static ItemSlotMachineGameFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSlotMachineGameFilterBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // As in the other bindings, parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_slot_machine_game_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSlotMachineGameFilterBinding bind(@NonNull View rootView) {
        // Throws a NullPointerException naming the parameter instead of failing later at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a Button raises ClassCastException here, and no resource-name message
        // is produced.
        Button button = (Button) rootView;
        return new ItemSlotMachineGameFilterBinding(button, button);
    }
}
