/*
 * Wallet card model with a display name, icon, string balances and an integer state.
 */
package com.velvilor.wallet.charge_transfer_withdraw.response;

import com.velvilor.wallet.bizbase.bean.SPBaseCard;

public class SPWalletCard extends SPBaseCard {

    private static final long serialVersionUID = 2174502536077571960L;

    public String icon;
    public String name;
    public String availableBalance;
    public String frozenBalance;
    public int state;

    @Override
    public String getName(String balance) {
        return name;
    }
}
