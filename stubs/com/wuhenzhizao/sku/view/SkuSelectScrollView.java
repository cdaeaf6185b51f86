// Stand-in for the SKU selector library (com.wuhenzhizao.sku): view.SkuSelectScrollView, rows of
// attribute values to pick from. A value is offered only if some SKU in stock has it together
// with the values already picked; once every attribute has a value, the matching SKU is reported.
package com.wuhenzhizao.sku.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wuhenzhizao.sku.bean.Sku;
import com.wuhenzhizao.sku.bean.SkuAttribute;
import com.wuhenzhizao.sku.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SkuSelectScrollView extends ScrollView {
    private final LinearLayout content;
    private List<Sku> skuList = new ArrayList<>();
    private final List<String> keys = new ArrayList<>();
    /** picked value per key, null where none */
    private String[] selected = new String[0];
    private final List<List<TextView>> valueViews = new ArrayList<>();
    private OnSkuListener listener;

    public SkuSelectScrollView(Context context) {
        this(context, null);
    }

    public SkuSelectScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content);
    }

    public void setListener(OnSkuListener listener) {
        this.listener = listener;
    }

    public void setSkuList(List<Sku> list) {
        skuList = list == null ? new ArrayList<Sku>() : list;
        keys.clear();
        List<Set<String>> values = new ArrayList<>();
        for (Sku sku : skuList) {
            for (SkuAttribute attr : sku.getAttributes()) {
                int i = keys.indexOf(attr.getKey());
                if (i < 0) {
                    keys.add(attr.getKey());
                    values.add(new LinkedHashSet<String>());
                    i = keys.size() - 1;
                }
                if (attr.getValue() != null) {
                    values.get(i).add(attr.getValue());
                }
            }
        }
        selected = new String[keys.size()];
        buildViews(values);
        refresh();
    }

    /** Shows this SKU's values as picked, without reporting it. */
    public void setSelectedSku(Sku sku) {
        for (int i = 0; i < keys.size(); i++) {
            selected[i] = valueOf(sku, i);
        }
        refresh();
    }

    /** The SKU matching the picked values, or null while an attribute is open. */
    public Sku getSelectedSku() {
        for (String value : selected) {
            if (value == null) {
                return null;
            }
        }
        for (Sku sku : skuList) {
            if (matches(sku, -1)) {
                return sku;
            }
        }
        return null;
    }

    private void onValueClick(int i, String value) {
        SkuAttribute attribute = new SkuAttribute();
        attribute.setKey(keys.get(i));
        attribute.setValue(value);
        if (value.equals(selected[i])) {
            selected[i] = null;
            refresh();
            if (listener != null) {
                listener.onUnselected(attribute);
            }
            return;
        }
        if (!available(i, value)) {
            return;
        }
        selected[i] = value;
        refresh();
        Sku sku = getSelectedSku();
        if (listener != null) {
            if (sku != null) {
                listener.onSkuSelected(sku);
            } else {
                listener.onSelect(attribute);
            }
        }
    }

    private String valueOf(Sku sku, int i) {
        for (SkuAttribute attr : sku.getAttributes()) {
            if (keys.get(i).equals(attr.getKey())) {
                return attr.getValue();
            }
        }
        return null;
    }

    /** Whether the SKU has every picked value (the value of key index skip not counted). */
    private boolean matches(Sku sku, int skip) {
        for (int j = 0; j < keys.size(); j++) {
            if (j != skip && selected[j] != null && !selected[j].equals(valueOf(sku, j))) {
                return false;
            }
        }
        return true;
    }

    private boolean available(int i, String value) {
        for (Sku sku : skuList) {
            if (sku.isInStock() && sku.getStockQuantity() > 0 && value.equals(valueOf(sku, i)) && matches(sku, i)) {
                return true;
            }
        }
        return false;
    }

    private void buildViews(List<Set<String>> values) {
        content.removeAllViews();
        valueViews.clear();
        Context context = getContext();
        int pad = ScreenUtils.dp2PxInt(context, 8);
        for (int i = 0; i < keys.size(); i++) {
            TextView title = new TextView(context);
            title.setText(keys.get(i));
            title.setPadding(pad, pad, pad, pad / 2);
            content.addView(title);
            LinearLayout row = new LinearLayout(context);
            List<TextView> views = new ArrayList<>();
            for (final String value : values.get(i)) {
                TextView item = new TextView(context);
                item.setText(value);
                item.setPadding(pad * 3 / 2, pad / 2, pad * 3 / 2, pad / 2);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(pad, 0, 0, pad / 2);
                final int index = i;
                item.setOnClickListener(v -> onValueClick(index, value));
                row.addView(item, lp);
                views.add(item);
            }
            HorizontalScrollView scroll = new HorizontalScrollView(context);
            scroll.addView(row);
            content.addView(scroll);
            valueViews.add(views);
        }
    }

    private void refresh() {
        for (int i = 0; i < valueViews.size(); i++) {
            for (TextView item : valueViews.get(i)) {
                String value = item.getText().toString();
                boolean isSelected = value.equals(selected[i]);
                boolean enabled = isSelected || available(i, value);
                item.setSelected(isSelected);
                item.setEnabled(enabled);
                item.setBackgroundColor(isSelected ? Color.parseColor("#FF5000") : Color.parseColor("#F2F2F2"));
                item.setTextColor(isSelected ? Color.WHITE : enabled ? Color.parseColor("#333333") : Color.parseColor("#BBBBBB"));
            }
        }
    }
}
