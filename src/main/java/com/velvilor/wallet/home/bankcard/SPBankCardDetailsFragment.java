/*
 * Hosts a hybrid card-details page and reacts to named events sent from that page. Once the
 * activity is created, it reads the agreement number and card number from the fragment arguments
 * and starts an asynchronous info query. The cached reply from that query decides how an unbind
 * event is handled: either an alert that only closes the screen, or a hand-off of both ids to the
 * unbind activity. The cache stays null until a query succeeds, so an unbind event that arrives
 * earlier takes the hand-off path.
 */
package com.velvilor.wallet.home.bankcard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.core.net.SPINetCall;
import com.velvilor.core.util.SPResourcesUtil;
import com.velvilor.wallet.R;
import com.velvilor.wallet.bindcard.business.SPQuotaIntentParams;
import com.velvilor.wallet.bizbase.hybrid.SPHybridFragment;
import com.velvilor.wallet.bizbase.other.SPHostAppServiceProxy;
import com.velvilor.wallet.bizbase.request.SPQueryInfoV3Req;
import com.velvilor.wallet.bizbase.response.SPHomeCztInfoResp;
import com.velvilor.wallet.framework.widget.SPAlertDialog;
import com.velvilor.wallet.home.bankcard.activity.SPUnBindCardActivity;

public class SPBankCardDetailsFragment extends SPHybridFragment{
    /**
     * Set only by a successful, non-null query reply, so it stays null after a failure or before
     * the reply arrives.
     */
    private SPHomeCztInfoResp homeCztInfoResp;
    private String mAgreementId;
    private String mCardNo;
    private SPQuotaIntentParams parms;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // args comes from the hybrid base class; when the "parms" entry is missing, both ids stay
        // null and are later passed on as null extras.
        parms = (SPQuotaIntentParams) args.getSerializable("parms");
        if (parms != null) {
            mAgreementId = parms.getAgreementNo();
            mCardNo = parms.getCardNo();
        }
        queryInfo();
    }

    @Override
    public void event(String name, String data) {
        if ("unbind_card".equals(name)) {
            // Only a loaded reply whose isSetDigitPwd equals "N" blocks unbinding; a missing reply
            // falls through to delete().
            if(homeCztInfoResp != null && "N".equals(homeCztInfoResp.resultObject.isSetDigitPwd)) {
                showCancelSetAlert();
            } else {
                delete();
            }
        } else if("unbind_close".equals(name)) {
            getActivity().finish();
        }
        // This is a separate if rather than part of the chain above, so it is matched on its own
        // name and opens the browser with the raw data string.
        if ("open_wifi_browser".equals(name)) {
            SPHostAppServiceProxy.getInstance().startBrowser(getBaseActivity(), data);
        }
    }

    private void queryInfo() {
        SPQueryInfoV3Req req = new SPQueryInfoV3Req();
        req.addParam("isNeedPaymentTool", "N");
        SPINetCall netCall = req.buildNetCall();
        netCall.sendAsync(new SPGenericNetCallback<SPHomeCztInfoResp>() {
            @Override
            public void onSuccess(SPHomeCztInfoResp response, Object tag) {
                // Progress is dismissed on both outcomes; a failure leaves any earlier cached
                // reply untouched.
                dismissProgress();
                if (response != null) {
                    homeCztInfoResp = response;
                }
            }

            @Override
            public boolean onFail(SPError e, Object tag) {
                dismissProgress();
                return false;
            }
        });
    }


    private void delete() {
        Intent intent = new Intent(getActivity(), SPUnBindCardActivity.class);
        intent.putExtra("agreement_id", mAgreementId);
        intent.putExtra("card_no", mCardNo);
        startActivityForResult(intent, 0x1001);
        // The hosting activity is closed as soon as the unbind screen has been launched.
        getActivity().finish();
    }

    private void showCancelSetAlert() {
        // Shown instead of unbinding; its single confirm button closes the hosting activity, and
        // no negative button or listener is supplied.
        alert(null, SPResourcesUtil.getString(R.string.wifipay_alert_cancel_set_card),
                SPResourcesUtil.getString(R.string.wifipay_common_confirm), new SPAlertDialog.onPositiveListener() {
                    @Override
                    public void onPositive() {
                        getActivity().finish();
                    }
                }, null, null);
    }
}
