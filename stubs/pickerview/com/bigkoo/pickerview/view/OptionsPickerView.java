// Stand-in for Android-PickerView's OptionsPickerView (not served on Maven Central): up to three
// linked wheels, where the second lists the options under the first's selection and the third
// those under the first two.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.builder.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = wheel("options1");
        wheel2 = wheel("options2");
        wheel3 = wheel("options3");
        if (wheel1 != null) wheel1.setOnItemSelectedListener(index -> {
            fill2();
            fill3();
        });
        if (wheel2 != null) wheel2.setOnItemSelectedListener(index -> fill3());
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        if (wheel1 != null) {
            wheel1.setItems(options1);
            // Every wheel starts at its first item, so any preselected positions set on the
            // builder are never applied; the library's setPicker moves the wheels to those
            // positions.
            wheel1.setCurrentItem(0);
        }
        if (wheel2 != null) wheel2.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        if (wheel3 != null) wheel3.setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        fill2();
        fill3();
    }

    private int index(WheelView wheel) {
        return wheel == null ? 0 : wheel.getCurrentItem();
    }

    private void fill2() {
        if (wheel2 == null || options2 == null) return;
        int i1 = index(wheel1);
        wheel2.setItems(i1 < options2.size() ? options2.get(i1) : null);
        wheel2.setCurrentItem(0);
    }

    private void fill3() {
        if (wheel3 == null || options3 == null) return;
        int i1 = index(wheel1), i2 = index(wheel2);
        List<T> list = i1 < options3.size() && i2 < options3.get(i1).size() ? options3.get(i1).get(i2) : null;
        wheel3.setItems(list);
        wheel3.setCurrentItem(0);
    }

    /** Hands the selected positions to the listener. */
    public void returnData() {
        if (options.optionsSelectListener != null) {
            // The view argument is always null here; the library passes the view that was clicked
            // to confirm.
            options.optionsSelectListener.onOptionsSelect(index(wheel1), index(wheel2), index(wheel3), null);
        }
    }
}
