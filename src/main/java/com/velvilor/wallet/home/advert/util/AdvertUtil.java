package com.velvilor.wallet.home.advert.util;

/**
 * The old home's advert rules (those of SPAdvertUtil).
 */
public class AdvertUtil extends SPAdvertUtil {
}
