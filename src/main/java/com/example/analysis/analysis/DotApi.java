// SKELETON-A10
package com.example.analysis.analysis;

public class DotApi {
}
