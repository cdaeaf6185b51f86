/*
 * Inflates item_evaluation once per string; convert is empty, so the strings are never shown and
 * each row stays as inflated.
 */
package com.wellera.lvzhou.adapter.me;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;

import java.util.List;

public class EvaluationAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

  public EvaluationAdapter(List<String> data) {
    super(R.layout.item_evaluation, data);
  }

  @Override protected void convert(BaseViewHolder helper, String item) {

  }
}
