package com.example.analysis.tool;

/**
 * The analysis tools' name for the analysis library's DeviceInfo.
 */
public class DeviceInfo extends com.example.analysislibrary.tool.DeviceInfo {
}
