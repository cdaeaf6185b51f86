/*
 * Shows a fixed list of profession strings from a string-array resource and returns the one the
 * user taps. onCreate hides the bottom advert, clears the list's margins and divider, fills mDatas
 * from typeArray and binds it to the inner adapter. A tap stores the row position in the
 * activity-level mDefaultPos, which the adapter reads to show the check image. It then sets
 * RESULT_OK with the row text under the extra "profession" and finishes.
 */
package com.velvilor.wallet.user.activity.realname.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvilor.analytics.api.auto.SPAutoTrackApi;
import com.velvilor.core.util.SPResourcesUtil;
import com.velvilor.wallet.R;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 选择职业
 */
public class SPSelectJobActivity extends SPBaseActivity {

    /**
     * Backing list, handed to the adapter by reference, so the adapter reads the same list object.
     */
    private ArrayList<String> mDatas;
    /**
     * Selected row index. -1 matches no row, so no check image shows until a tap.
     */
    private int mDefaultPos = -1;
    /**
     * Read when the activity instance is built, before onCreate runs. It is the only source of the
     * list's rows.
     */
    String[] typeArray = SPResourcesUtil.getStringArray(R.array.wifipay_personal_profession_details);
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifipay_activity_bank_list);
        setTitleContent(getString(R.string.wifipay_personal_info_profession));
        ListView mPersonProfession = findViewById(R.id.wifipay_bank_manager_item);
        LinearLayout bottom_advert = findViewById(R.id.wifipay_bottom_advert);
        bottom_advert.setVisibility(View.GONE);
        // The list's current params may not support margins. Wrapping them in MarginLayoutParams
        // keeps the width and height and allows setMargins to apply.
        ViewGroup.LayoutParams params = mPersonProfession.getLayoutParams();
        ViewGroup.MarginLayoutParams marginParams;
        if (params instanceof ViewGroup.MarginLayoutParams) {
            marginParams = (ViewGroup.MarginLayoutParams) params;
        } else {
            marginParams = new ViewGroup.MarginLayoutParams(params);
        }
        marginParams.setMargins(0, 0, 0, 0);
        mPersonProfession.setLayoutParams(marginParams);
        mPersonProfession.setDividerHeight(0);
        bundle = new Bundle();
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        // Fills only an empty list, so the array's items are never appended twice.
        if (mDatas.size() == 0) {
            Collections.addAll(mDatas, typeArray);
        }
        PersonDataProfessionAdapter personDataProfessionAdapter = new PersonDataProfessionAdapter(mDatas);
        mPersonProfession.setAdapter(personDataProfessionAdapter);
    }

    private class PersonDataProfessionAdapter extends BaseAdapter {

        private List<String> mContentDatas;

        public PersonDataProfessionAdapter(List<String> contentDatas) {
            this.mContentDatas = contentDatas;
        }

        /**
         * Swaps in a new list and redraws; the new list is used from then on instead of the one
         * passed to the constructor.
         */
        public void refreshAdapter(List<String> contentDatas) {
            this.mContentDatas = contentDatas;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list is reported as zero rows instead of throwing.
            return mContentDatas == null ? 0 : mContentDatas.size();
        }

        @Override
        public Object getItem(int position) {
            return mContentDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are simply positions, so they carry no meaning beyond order.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            PersonalViewHolder holder = null;
            // A view is inflated only when none is recycled. Its holder is stored as the tag, so a
            // reused view skips the findViewById lookups.
            if (convertView == null) {
                convertView = LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.wifipay_fragment_person_profession_item, parent, false);
                holder = new PersonalViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (PersonalViewHolder) convertView.getTag();
            }
            // Only the row whose position equals mDefaultPos shows the image. INVISIBLE rather
            // than GONE keeps the space, so row text doesn't shift.
            if (mDefaultPos == position) {
                holder.mProfessionImage.setVisibility(View.VISIBLE);
            } else {
                holder.mProfessionImage.setVisibility(View.INVISIBLE);
            }

            holder.mProfessionText.setText(mContentDatas.get(position));

            // Set on every bind, so a recycled row's listener is replaced and captures the current
            // position.
            holder.mProfessionReleative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SPAutoTrackApi.trackViewOnClick(v);
                    mDefaultPos = position;
                    notifyDataSetChanged();
                    // The caller reads the chosen text from the "profession" extra.
                    setResult(RESULT_OK, new Intent().putExtra("profession", mContentDatas.get(position)));
                    finish();
                }
            });

            return convertView;
        }

        class PersonalViewHolder {
            RelativeLayout mProfessionReleative;
            TextView mProfessionText;
            ImageView mProfessionImage;

            PersonalViewHolder(View view) {
                mProfessionReleative = (RelativeLayout) view.findViewById(R.id.wifipay_personal_profession_releative);
                mProfessionText = (TextView) view.findViewById(R.id.wifipay_personal_profession_text);
                mProfessionImage = (ImageView) view.findViewById(R.id.wifipay_personal_profession_logo);

            }
        }

    }

}
