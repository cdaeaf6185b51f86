// SKELETON-A10
package com.example.analysislibrary.tool;

public class DeviceInfo {
}
