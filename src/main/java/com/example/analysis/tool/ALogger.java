// SKELETON-A10
package com.example.analysis.tool;

public class ALogger {
}
