// Stand-in for Android-PickerView (not served on Maven Central): up to three linked wheels
// (e.g. province, city, district); turning a wheel refills the ones after it.
package com.bigkoo.pickerview.view;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final WheelView wheel1, wheel2, wheel3;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(Context context, int layoutRes, CustomListener customListener, int bgColor,
                             boolean outSideCancelable, OnOptionsSelectListener listener) {
        super(context, layoutRes, customListener, bgColor, outSideCancelable);
        this.listener = listener;
        wheel1 = wheel("options1");
        wheel2 = wheel("options2");
        wheel3 = wheel("options3");
        if (wheel1 != null) wheel1.setOnValueChangedListener((p, o, n) -> { fill2(); fill3(); });
        if (wheel2 != null) wheel2.setOnValueChangedListener((p, o, n) -> fill3());
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        items1 = options1;
        items2 = options2;
        items3 = options3;
        if (wheel1 != null) wheel1.setItems(texts(items1), false);
        fill2();
        fill3();
    }

    private void fill2() {
        if (wheel2 != null) wheel2.setItems(texts(at(items2, pos(wheel1))), false);
    }

    private void fill3() {
        if (wheel3 != null) wheel3.setItems(texts(at(at(items3, pos(wheel1)), pos(wheel2))), false);
    }

    private static int pos(WheelView wheel) {
        return wheel == null ? 0 : wheel.getCurrentItem();
    }

    private static <E> E at(List<E> list, int index) {
        return list == null || index >= list.size() ? null : list.get(index);
    }

    private static <E> List<String> texts(List<E> list) {
        List<String> texts = new ArrayList<>();
        if (list != null) for (E e : list) texts.add(e instanceof IPickerViewData ? ((IPickerViewData) e).getPickerViewText() : String.valueOf(e));
        return texts;
    }

    @Override
    public void returnData() {
        if (listener != null) listener.onOptionsSelect(pos(wheel1), pos(wheel2), pos(wheel3), contentView);
    }
}
