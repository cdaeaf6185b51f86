// SKELETON-A10
package com.example.analysis.http;

public class HttpUrlConnection {
}
