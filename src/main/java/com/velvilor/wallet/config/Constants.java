// SKELETON-A10
package com.velvilor.wallet.config;

public class Constants {
}
