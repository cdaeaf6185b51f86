// SKELETON-A10
package com.elbebex.taichi.network;

public class NetworkConfig {
}
