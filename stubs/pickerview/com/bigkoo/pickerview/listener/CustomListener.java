// Stand-in for Android-PickerView's custom layout hook (not served on Maven Central): called with
// the inflated custom layout so the caller can wire its buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
