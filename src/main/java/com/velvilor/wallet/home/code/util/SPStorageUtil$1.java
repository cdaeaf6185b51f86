package com.velvilor.wallet.home.code.util;

import com.google.gson.reflect.TypeToken;
import com.velvilor.wallet.bizbase.bean.SPPayCard;

import java.util.List;

/**
 * This Gson TypeToken subclass keeps List<SPPayCard> available at runtime, which erasure would
 * otherwise lose.
 */
final class SPStorageUtil$1 extends TypeToken<List<SPPayCard>> {
}
