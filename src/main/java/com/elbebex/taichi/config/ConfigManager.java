// SKELETON-A10
package com.elbebex.taichi.config;

public class ConfigManager {
}
