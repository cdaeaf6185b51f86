// SKELETON-A10
package com.shengpay.crypto;

public class JNICrypto {
}
