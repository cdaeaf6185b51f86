/*
 * Lists guarantee entries in a popup, each showing a name and a description.
 */
package com.wellera.lvzhou.adapter.home;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.model.home.goods.GuaranteeModel;

import java.util.List;

public class SafeguardPopAdapter extends BaseQuickAdapter<GuaranteeModel, BaseViewHolder> {
    public SafeguardPopAdapter(List<GuaranteeModel> data) {
        super(R.layout.item_pop_safeguard, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuaranteeModel item) {
        // StringUtils.isEmpty covers both null and "", so a null name or desc is shown as empty
        // text instead of being passed to setText.
        helper.setText(R.id.tv_name,StringUtils.isEmpty(item.getName()) ? "" : item.getName())
                .setText(R.id.tv_desc,StringUtils.isEmpty(item.getDesc()) ? "" :  item. getDesc());
    }
}
