/*
 * Fragment that lists profession strings. typeArray is read from a string-array resource when the
 * object is constructed, and mDefaultPos starts at -1. The inner adapter keeps the list it is
 * given and forwards its count, item, id, view and refresh methods to x. PersonalViewHolder caches
 * a row's layout, text and image views.
 */
package com.velvilor.wallet.home.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvilor.wallet.R;
import com.velvilor.wallet.base.BaseFragment;
import com.velvilor.wallet.framework.utils.ResUtils;
import com.security.inner.c8a7b1c.x;

import java.util.ArrayList;
import java.util.List;

public class PersonDataProfessionFragment extends BaseFragment {

    private ArrayList<String> mDatas;
    /**
     * As a field initializer, ResUtils runs on every construction, which happens before onCreate.
     */
    String[] typeArray = ResUtils.getStringArray(R.array.wifipay_personal_profession_details);
    private Bundle bundle;
    /**
     * -1 is not a valid list position, so the field holds a value that cannot index the list until
     * something assigns another.
     */
    private int mDefaultPos = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        x.v(6154, this, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (View) x.l(6155, this, inflater, container, savedInstanceState);
    }

    class PersonDataProfessionAdapter extends BaseAdapter {

        private List<String> mContentDatas;

        /**
         * Keeps the caller's list reference rather than a copy, so later changes to that list show
         * through the adapter.
         */
        public PersonDataProfessionAdapter(List<String> contentDatas) {
            mContentDatas = contentDatas;
        }

        @Override
        public int getCount() {
            return x.i(6146, this);
        }

        @Override
        public Object getItem(int position) {
            return x.l(6147, this, position);
        }

        @Override
        public long getItemId(int position) {
            return x.j(6148, this, position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return (View) x.l(6149, this, position, convertView, parent);
        }

        public void refreshAdapter(List<String> contentDatas) {
            x.v(6150, this, contentDatas);
        }

        class PersonalViewHolder {
            RelativeLayout mProfessionReleative;
            TextView mProfessionText;
            ImageView mProfessionImage;

            /**
             * Performs three findViewById lookups on the given row view. A missing id leaves its
             * field null, and a view of another type throws ClassCastException.
             */
            PersonalViewHolder(View view) {
                mProfessionReleative = (RelativeLayout) view.findViewById(R.id.wifipay_personal_profession_releative);
                mProfessionText = (TextView) view.findViewById(R.id.wifipay_personal_profession_text);
                mProfessionImage = (ImageView) view.findViewById(R.id.wifipay_personal_profession_logo);
            }
        }
    }
}
