/*
 * Shows the card number passed in and one button; a tap sends SPUnBindCardReq with the agreement
 * id as agreementNo and shows a progress while it runs. On success it returns RESULT_OK to the
 * caller and closes; nothing else on the page changes the server state.
 */
package com.velvilor.wallet.home.bankcard.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.home.bankcard.request.SPUnBindCardReq;

/**
 * Unbinds the bank card of the agreement (agreement_id; card_no is shown): once the server has
 * removed it, the page closes with RESULT_OK.
 */
public class SPUnBindCardActivity extends SPBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Final so the click listener below can read it; it is sent as is, even when the extra is
        // absent.
        final String agreementId = getIntent().getStringExtra("agreement_id");
        String cardNo = getIntent().getStringExtra("card_no");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView tvCard = new TextView(this);
        // A missing card_no shows an empty line instead of passing null to setText.
        tvCard.setText(cardNo == null ? "" : cardNo);
        Button btnUnbind = new Button(this);
        btnUnbind.setText("解除绑定");
        root.addView(tvCard);
        root.addView(btnUnbind);
        setContentView(root);
        setTitleContent("解除绑定");
        btnUnbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUnBindCardReq req = new SPUnBindCardReq();
                req.addParam("agreementNo", agreementId);
                req.buildNetCall().sendAsync(new SPGenericNetCallback<SPBaseNetResponse>() {
                    @Override
                    public void onBefore(Object tag) {
                        super.onBefore(tag);
                        showPayProgress();
                    }

                    @Override
                    public void onSuccess(SPBaseNetResponse response, Object tag) {
                        // The result must be set before finish so the caller sees RESULT_OK; a
                        // failed call leaves the page open and the result unset.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public boolean onFail(SPError error, Object tag) {
                        return false;
                    }

                    @Override
                    public void onAfter(Object tag) {
                        // Hides the progress that onBefore showed.
                        super.onAfter(tag);
                        dismissProgress();
                    }
                });
            }
        });
    }
}
