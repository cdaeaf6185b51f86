// SKELETON-A10
package com.velvilor.wallet.framework.http.exception;

public class NocertException {
}
