// Stand-in for Android-PickerView's OnTimeSelectChangeListener (not served on Maven Central):
// called with the date the wheels show each time one of them settles on a new item.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
