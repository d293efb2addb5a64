/*
 * Empty defaults for all three SeekBar.OnSeekBarChangeListener callbacks, letting an implementor
 * override just one, for example onProgressChanged alone.
 */
package com.norvonor.runtime.components.adapter;

import android.widget.SeekBar;

public interface OnSeekBarChangeListenerAdapter extends  SeekBar.OnSeekBarChangeListener{

    @Override
    default void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    default void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    default void onStopTrackingTouch(SeekBar seekBar) {

    }
}
