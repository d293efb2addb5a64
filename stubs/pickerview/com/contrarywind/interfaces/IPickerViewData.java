// Stand-in for Android-PickerView's item interface (com.contrarywind, not served on Maven Central):
// the text the picker shows for an item.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
