package com.velvilor.wallet.home.bean;

/**
 * The page a configured wallet element belongs to (its pageType, by name): the home header, the
 * balance page; any other name is a settings element.
 */
public enum SPSettingType {
    WALLET_INDEX,
    WALLET_MONEY,
    WALLET_SETTING
}
