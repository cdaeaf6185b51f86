// Stand-in for Android-PickerView (com.bigkoo.pickerview): view.OptionsPickerView, a one-level
// list to choose from; confirm reports the chosen index.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final int selectOption;
    private final ListView listView;
    private List<T> options = new ArrayList<>();

    public OptionsPickerView(Context context, String title, int selectOption, OnOptionsSelectListener listener) {
        super(context, title);
        this.listener = listener;
        this.selectOption = selectOption;
        listView = new ListView(context);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        setBody(listView);
    }

    /** Items show getPickerViewText() when they are IPickerViewData, else toString(). */
    public void setPicker(List<T> options) {
        this.options = options == null ? new ArrayList<T>() : options;
        List<String> texts = new ArrayList<>();
        for (T item : this.options) {
            texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
        }
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, texts));
        if (selectOption >= 0 && selectOption < texts.size()) {
            listView.setItemChecked(selectOption, true);
        }
    }

    @Override
    void onConfirm() {
        // With no row checked, confirm calls no listener here; the library's wheels always hold a
        // current item, so its confirm always reports one.
        int position = listView.getCheckedItemPosition();
        if (listener != null && position >= 0 && position < options.size()) {
            listener.onOptionsSelect(position, 0, 0, clickView);
        }
    }
}
