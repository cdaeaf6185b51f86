// SKELETON-A10
package com.velvilor.wallet.bizbase.bean;

public class SPPayResultParams {
}
