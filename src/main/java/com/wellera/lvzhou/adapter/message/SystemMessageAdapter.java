/*
 * Binds system notices to rows showing content, title and a creation time converted from a string
 * of seconds into formatted text.
 */
package com.wellera.lvzhou.adapter.message;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.model.message.SystemMessageModel;

import java.util.List;

/**
 * 系统消息
 */
public class SystemMessageAdapter extends BaseQuickAdapter<SystemMessageModel, BaseViewHolder> {

    public SystemMessageAdapter(List<SystemMessageModel> data) {
        super(R.layout.item_system_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMessageModel item) {
        helper.setText(R.id.tv_message, item.getContent())
                .setText(R.id.tv_title, item.getTitle());
        // A blank time clears the field. Any other value must be digits, or Long.valueOf
        // throws.
        if (!StringUtils.isTrimEmpty(item.getCreate_time())) {
            // The string is read as seconds and scaled to milliseconds before TimeUtils formats it
            // with its default pattern, so 90 becomes 90000 ms.
            helper.setText(R.id.tv_time, TimeUtils.millis2String(Long.valueOf(item.getCreate_time()) * 1000));
        } else {
            // Setting empty text, rather than skipping the field, stops a recycled row from
            // showing the previous notice's time.
            helper.setText(R.id.tv_time, "");
        }
    }
}
