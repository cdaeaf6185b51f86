/*
 * One page of merchants the user recommended: items holds the rows, _meta the paging; without
 * setters, its fields are only read here.
 */
package com.wellera.lvzhou.model.me.merchant;

import com.wellera.lvzhou.model.other.MetaModel;
import java.util.List;

/**
 * 我推荐的商户（分页）
 */
public class MerchantFriendInfo {

    //商户
    private List<MerchantFriendModel> items;
    //分页信息
    private MetaModel _meta;

    public List<MerchantFriendModel> getItems() {
        return items;
    }

    public MetaModel get_meta() {
        return _meta;
    }
}
