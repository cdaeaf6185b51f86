package com.wellera.lvzhou.api;

/**
 * Calls to the payment notify host (ApiConfig.PAY_URL); the app makes none of them at present.
 */
public interface PayApi {
}
