/*
 * Shows the combined deposit, withdraw and transfer cashier. The launching intent's action picks
 * one input fragment and the page title, and two specific result codes from started screens close
 * the page.
 */
package com.velvilor.wallet.charge_transfer_withdraw.ui;

import android.content.Intent;
import android.os.Bundle;

import com.velvilor.wallet.R;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.home.bean.SPActionType;

/**
     * @structure 充转提联合收银页的主页面
     */

    public class SPCztBusinessActivity extends SPBaseActivity {

        private String action;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The action is compared by calling equals on each constant's action, so a null or
            // unknown action matches no branch and the page adds no fragment and sets no title.
            action = getIntent().getAction();
            if (SPActionType.DEPOSIT.getAction().equals(action)) {
                setTitleContent(getResources().getString(R.string.wifipay_deposit_amount_title));//充值页面
                // Each branch forwards the launching intent's extras unchanged, but puts its
                // fragment in a different container id.
                addFragment(R.id.wifipay_fragment_deposit, SPDepositInputFragment.class, getIntent().getExtras());
            } else if (SPActionType.WITHDRAW.getAction().equals(action)) {
                setTitleContent(getResources().getString(R.string.wifipay_withdraw_amount_title));//提现页面
                addFragment(R.id.wifipay_fragment_default, SPWithdrawInputFragment.class, getIntent().getExtras());
            } else if (SPActionType.TRANSFER.getAction().equals(action)) {
                setTitleContent(getResources().getString(R.string.wifipay_select_the_payee));//转账选择联系人页面
                addFragment(R.id.wifipay_fragment_contacts_number, SPTransferInputNumberFragment.class, getIntent().getExtras());
            }

        }


        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Only result codes 50001 and 50003 finish this activity; any other result leaves it
            // open.
            if (50001 == resultCode || 50003 == resultCode) {
                finish();
            }
        }


    }
