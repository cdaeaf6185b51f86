/*
 * Builds an item_certificate row for each string in the list, but convert binds nothing, so the
 * strings only decide how many rows appear.
 */
package com.wellera.lvzhou.adapter.contacts;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;

import java.util.List;

/**
 * @packname com.wellera.lvzhou.adapter.contacts
 */
public class CertificateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CertificateAdapter(List<String> data) {
        super(R.layout.item_certificate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }

}
