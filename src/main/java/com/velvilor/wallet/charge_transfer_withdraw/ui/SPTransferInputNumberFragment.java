/*
 * Lets the user choose a transfer payee. On view creation it requests the recent payees into a
 * list, and both the next button and a tap on a list row run queryPayee. queryPayee trims the
 * typed account, rejects an empty one with a toast, and otherwise looks that login name up on the
 * server behind a progress indicator. On success it opens SPTransferAmountInputActivity for a
 * result, passing the payee's real name and the account. On failure it dismisses the progress and
 * alerts the server message, except for the general network error codes, for which it returns
 * false and shows no alert of its own.
 */
package com.velvilor.wallet.charge_transfer_withdraw.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.wallet.R;
import com.velvilor.wallet.bizbase.net.SPNetHelper;
import com.velvilor.wallet.bizbase.ui.SPBaseFragment;
import com.velvilor.wallet.charge_transfer_withdraw.adapter.SPTransferContactsAdapter;
import com.velvilor.wallet.charge_transfer_withdraw.bean.SPContactsDetail;
import com.velvilor.wallet.charge_transfer_withdraw.request.SPTransQueryContactsReq;
import com.velvilor.wallet.charge_transfer_withdraw.request.SPTransQueryPayeeReq;
import com.velvilor.wallet.charge_transfer_withdraw.response.SPTransQueryContactsResp;
import com.velvilor.wallet.charge_transfer_withdraw.response.SPTransQueryPayeeResp;

/**
 * Transfer, first step: the payee's account (typed, or picked from the recent payees). The payee is
 * looked up on the server; a known one opens the amount page with the payee's name and account.
 */
public class SPTransferInputNumberFragment extends SPBaseFragment implements View.OnClickListener {

    /**
     * Holds the account text read by queryPayee; a list tap also writes into it.
     */
    private EditText mAccount;
    /**
     * Created in onViewCreated and refilled by the contacts callback.
     */
    private SPTransferContactsAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return setContentView(R.layout.wifipay_fragment_transfer_account_input);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mAccount = (EditText) view.findViewById(R.id.wifipay_transfer_contacts);
        Button next = (Button) view.findViewById(R.id.wifipay_btn_next);
        next.setOnClickListener(this);
        ListView recent = (ListView) view.findViewById(R.id.wifipay_transfer_linkman_list);
        mAdapter = new SPTransferContactsAdapter(getBaseActivity());
        recent.setAdapter(mAdapter);
        recent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // A tapped contact overwrites the typed text and is looked up at once, just as
                // when next is pressed.
                mAccount.setText(((SPContactsDetail) mAdapter.getItem(position)).payeeLoginName);
                queryPayee();
            }
        });
        // Sent only after mAdapter exists, because the success callback writes into it.
        queryContacts();
    }

    private void queryContacts() {
        new SPTransQueryContactsReq().buildNetCall().sendAsync(new SPGenericNetCallback<SPTransQueryContactsResp>() {
            @Override
            public void onSuccess(SPTransQueryContactsResp response, Object tag) {
                // A missing result object leaves the list as it was; contactList itself is passed
                // on unchecked.
                if (response.resultObject != null) {
                    mAdapter.refreshAdapter(response.resultObject.contactList);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public boolean onFail(SPError e, Object tag) {
                // No recent payees to show: the page works without them.
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.wifipay_btn_next) {
            queryPayee();
        }
    }

    private void queryPayee() {
        // Kept final so the callback puts the account that was looked up into the intent, even if
        // the field changes while the request is out.
        final String account = mAccount.getText().toString().trim();
        // Input made only of spaces is empty after trim, so it is rejected here, before any
        // request is sent or progress is shown.
        if (TextUtils.isEmpty(account)) {
            toast(getString(R.string.wifipay_transfer_hint_input));
            return;
        }
        SPTransQueryPayeeReq req = new SPTransQueryPayeeReq();
        req.addParam("payeeLoginName", account);
        // Shown just before sending; both callback paths dismiss it first.
        showProgress();
        req.buildNetCall().sendAsync(new SPGenericNetCallback<SPTransQueryPayeeResp>() {
            @Override
            public void onSuccess(SPTransQueryPayeeResp response, Object tag) {
                dismissProgress();
                Intent intent = new Intent(getBaseActivity(), SPTransferAmountInputActivity.class);
                // A missing result object sends a null payee name rather than failing, and the
                // login name is passed either way.
                intent.putExtra("payeename", response.resultObject == null ? null : response.resultObject.trueName);
                intent.putExtra("loginname", account);
                // Started from the host activity with request code 0, so the result goes to the
                // activity's onActivityResult, not to this fragment.
                getBaseActivity().startActivityForResult(intent, 0);
            }

            @Override
            public boolean onFail(SPError e, Object tag) {
                dismissProgress();
                // Codes in SPNetHelper's general network error list get no alert here; returning
                // false leaves them unhandled by this callback.
                if (SPNetHelper.getGeneralNetErrorCodeList().contains(e.getCode())) {
                    return false;
                }
                // Any other failure shows the server's message, and returning true marks it
                // handled.
                alert(e.getMessage());
                return true;
            }
        });
    }
}
