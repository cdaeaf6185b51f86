/*
 * Two-column detail list: each row is a map taken from the content list passed in, shown in a type
 * view and a content view. The constructor stores an error flag, a link string and the context,
 * and the two static accessors let MyDetailAdapter$1 read a String and the Context.
 */
package com.velvilor.wallet.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvilor.wallet.R;
import com.velvilor.wallet.framework.utils.ResUtils;
import com.security.inner.c8a7b1c.x;

import java.util.List;
import java.util.Map;

public class MyDetailAdapter extends BaseAdapter {
    private List<Map<String, Object>> mContentDatas;
    /**
     * Overwritten by the constructor's status argument, so the false here only holds until
     * construction finishes.
     */
    private boolean statusError = false;
    private String activityLink = "";
    /**
     * Field initializers run before the constructor body, so this string-array resource is loaded
     * on every construction and ResUtils must already be able to resolve it.
     */
    String[] typeArray = ResUtils.getStringArray(R.array.wifipay_bill_details_type);
    private Context mContext;

    /**
     * The list is kept by reference and not copied.
     */
    public MyDetailAdapter(List<Map<String, Object>> contents, boolean status, Context context, String coupon) {
        statusError = status;
        activityLink = coupon;
        mContext = context;
        mContentDatas = contents;
    }

    // Accessors used by the click listener; the protected runtime resolves them by name
    static String access$000(MyDetailAdapter adapter) {
        return (String) x.l(5283, adapter);
    }

    static Context access$100(MyDetailAdapter adapter) {
        return (Context) x.l(5284, adapter);
    }

    @Override public int getCount() {
        return x.i(5285, this);
    }

    @Override public Object getItem(int position) {
        return x.l(5286, this, position);
    }

    @Override public long getItemId(int position) {
        return x.j(5287, this,position);
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        return (View) x.l(5288, this, position, convertView, parent);
    }


    static class ViewHolder {
        TextView mDetailType;
        TextView mDetailContent;

        /**
         * findViewById returns null for an id that the inflated row layout lacks, so the row
         * layout must contain both ids.
         */
        public ViewHolder(View itemView) {
            mDetailType = (TextView) itemView.findViewById(R.id.wifipay_item_detail_text_type);
            mDetailContent = (TextView) itemView.findViewById(R.id.wifipay_item_detail_text_content);
        }
    }
}
