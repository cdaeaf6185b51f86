package com.wellera.lvzhou.model.me.wallet;

/**
 * 银行卡: one row of UserApi.getUserBankCardList; BankCardListAdapter shows no field of it yet.
 */
public class BankCardModel {
}
