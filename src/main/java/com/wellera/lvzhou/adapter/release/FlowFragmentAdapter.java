/*
 * Adapter for category tags. setData swaps in a new list and notifies, and the count and items
 * come straight from that list. Each tag view shows the category name with a checked or unchecked
 * background chosen by the model's isCheck flag.
 */
package com.wellera.lvzhou.adapter.release;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.model.association.CategoryTypeModel;

import java.util.ArrayList;
import java.util.List;

public class FlowFragmentAdapter extends BaseAdapter {

    /**
     * Starts empty, so getCount returns 0 before setData is called.
     */
    private List<CategoryTypeModel> mList = new ArrayList<CategoryTypeModel>();
    private Context mContext;
    public int selectorPosition;

    public FlowFragmentAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<CategoryTypeModel> baseActions) {
        // The caller's list is held by reference, so later edits to it appear after the next
        // notify.
        mList = baseActions;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id belongs to a slot, not to a category.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = View.inflate(mContext, R.layout.item_flow_layout, null);
        RelativeLayout mRelativeLayout = view.findViewById(R.id.rl_flow_item);
        TextView textView = view.findViewById(R.id.tv_tag);
        textView.setText(mList.get(position).getCategory_name());
        // The background follows isCheck, while the text colour set below is the same for both
        // states.
        if(mList.get(position).isCheck()){
            mRelativeLayout.setBackgroundResource(R.drawable.item_tag_check_background);
        }else{
            mRelativeLayout.setBackgroundResource(R.drawable.item_tag_un_check_background);
        }
        textView.setTextColor(mContext.getResources().getColor(R.color.color_FFFFFF));
        return view;
    }
}
