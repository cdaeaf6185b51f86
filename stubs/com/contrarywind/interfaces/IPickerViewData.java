// Stand-in for the wheel view of Android-PickerView (com.contrarywind): IPickerViewData, an item
// that gives its own display text.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
