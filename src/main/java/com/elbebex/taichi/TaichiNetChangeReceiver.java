// SKELETON-A10
package com.elbebex.taichi;

public class TaichiNetChangeReceiver {
}
