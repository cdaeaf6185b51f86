// SKELETON-A10
package com.elbebex.taichi.listener;

public class ConfigChangeListener {
}
