// Stand-in for the SKU selector library (com.wuhenzhizao.sku): view.OnSkuListener, what
// SkuSelectScrollView reports.
package com.wuhenzhizao.sku.view;

import com.wuhenzhizao.sku.bean.Sku;
import com.wuhenzhizao.sku.bean.SkuAttribute;

public interface OnSkuListener {
    /** A value was picked and some attributes are still open. */
    void onSelect(SkuAttribute attribute);

    /** A picked value was taken back. */
    void onUnselected(SkuAttribute attribute);

    /** Every attribute has a value: the matching SKU. */
    void onSkuSelected(Sku sku);
}
