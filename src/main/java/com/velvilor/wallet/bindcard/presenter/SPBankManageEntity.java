/*
 * Builds the bank card page's content by chaining two requests. The first request reads whether a
 * digit pay password is set and whether a certificate number exists. Only its callback starts the
 * card query, so both flags are known before the cards come back. Each path, success or failure,
 * ends in exactly one call to handleQueryHpsCard with a non-null card list. The activity then
 * feeds that list back through setAdapter. initView must run before setAdapter, because setAdapter
 * uses mBankLv directly.
 */
package com.velvilor.wallet.bindcard.presenter;

import android.text.TextUtils;
import android.widget.ListView;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.wellera.lvzhou.R;
import com.velvilor.wallet.bindcard.adapter.SPBankCardAdapter;
import com.velvilor.wallet.bindcard.bean.SPBankCard;
import com.velvilor.wallet.bizbase.request.SPQueryInfoV3Req;
import com.velvilor.wallet.bizbase.response.SPHomeCztInfoResp;
import com.velvilor.wallet.home.advert.widget.SPAdvertImageView;
import com.velvilor.wallet.home.bankcard.activity.SPBankCardManagerActivity;
import com.velvilor.wallet.home.bean.SPAdvertDetail;
import com.velvilor.wallet.user.request.SPQueryHpsCardReq;
import com.velvilor.wallet.user.response.SPQueryHpsCardResp;

import java.util.ArrayList;

/**
 * The bank card page's content: the user's bound cards (the adapter adds the "add a card" row) and
 * the advert under them. Each start asks the server whether a pay password is set and the user is
 * real-named, then for the cards, and hands both to the page.
 */
public class SPBankManageEntity {
    private final SPBankCardManagerActivity mActivity;
    private ListView mBankLv;
    /**
     * Replaced on every setAdapter call; notifyChange refreshes whichever adapter is current.
     */
    private SPBankCardAdapter mCardAdapter;
    private SPAdvertImageView mAdvertImageView;

    public SPBankManageEntity(SPBankCardManagerActivity activity) {
        mActivity = activity;
    }

    public void initView() {
        mBankLv = (ListView) mActivity.findViewById(R.id.wifipay_bank_list);
        mAdvertImageView = (SPAdvertImageView) mActivity.findViewById(R.id.wifipay_home_bottom_advert);
    }

    public void onStart() {
        SPQueryInfoV3Req req = new SPQueryInfoV3Req();
        // Tells the info query to leave payment tools out, since this page needs only the two
        // flags.
        req.addParam("isNeedPaymentTool", "N");
        req.buildNetCall().sendAsync(new SPGenericNetCallback<SPHomeCztInfoResp>() {
            @Override
            public void onBefore(Object tag) {
                super.onBefore(tag);
                mActivity.showPayProgress();
            }

            @Override
            public void onSuccess(SPHomeCztInfoResp response, Object tag) {
                boolean hasInfo = response.resultObject != null;
                // The password counts as set only for exactly "Y", and the user counts as
                // real-named for any non-empty certNo; a missing resultObject makes both false.
                queryCards(hasInfo && "Y".equals(response.resultObject.isSetDigitPwd), hasInfo && !TextUtils.isEmpty(response.resultObject.certNo));
            }

            @Override
            public boolean onFail(SPError error, Object tag) {
                // When the info query fails, the card query is skipped; the page gets an empty
                // list with both flags false.
                mActivity.handleQueryHpsCard(emptyResp(), false, false);
                return false;
            }
        });
    }

    private void queryCards(final boolean isSetPwd, final boolean isRealName) {
        SPQueryHpsCardReq req = new SPQueryHpsCardReq();
        req.addParam("reqTime", String.valueOf(System.currentTimeMillis()));
        req.buildNetCall().sendAsync(new SPGenericNetCallback<SPQueryHpsCardResp>() {
            @Override
            public void onSuccess(SPQueryHpsCardResp response, Object tag) {
                // A missing resultObject is replaced by an empty list, so the activity never sees
                // a null list.
                mActivity.handleQueryHpsCard(response.resultObject == null ? emptyResp() : response, isSetPwd, isRealName);
            }

            @Override
            public boolean onFail(SPError error, Object tag) {
                // A failed card query still passes along the flags already read by the first
                // query.
                mActivity.handleQueryHpsCard(emptyResp(), isSetPwd, isRealName);
                return false;
            }
        });
    }

    /**
     * Builds a response carrying an empty card list, used for each failure or empty path.
     */
    private static SPQueryHpsCardResp emptyResp() {
        SPQueryHpsCardResp resp = new SPQueryHpsCardResp();
        resp.resultObject = new ArrayList<>();
        return resp;
    }

    public void setAdapter(SPQueryHpsCardResp response) {
        // Guards against a null response and a null list alike; either case gives an empty
        // adapter, not a crash.
        ArrayList<SPBankCard> cards = response == null || response.resultObject == null ? new ArrayList<SPBankCard>() : response.resultObject;
        mCardAdapter = new SPBankCardAdapter(mActivity, cards);
        mBankLv.setAdapter(mCardAdapter);
    }

    public void notifyChange() {
        // Does nothing until setAdapter has created an adapter.
        if (mCardAdapter != null) {
            mCardAdapter.notifyDataSetChanged();
        }
    }

    public void notifyAdvert(SPAdvertDetail advertDetail) {
        // Does nothing if initView has not run or the layout lacks the advert view.
        if (mAdvertImageView != null) {
            mAdvertImageView.notifyAdvert(advertDetail, null);
        }
    }
}
