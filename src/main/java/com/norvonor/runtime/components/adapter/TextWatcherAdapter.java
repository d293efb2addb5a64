/*
 * Empty defaults for the three TextWatcher callbacks, so a watcher can override afterTextChanged
 * alone and skip the before and during hooks.
 */
package com.norvonor.runtime.components.adapter;

import android.text.Editable;
import android.text.TextWatcher;

public interface TextWatcherAdapter extends TextWatcher {

    @Override
    default void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    default  void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    default  void afterTextChanged(Editable s) {

    }
}
