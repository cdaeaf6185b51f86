// SKELETON-A10
package com.velvilor.wallet.framework.analysis_tool.crash;

public interface ALCrashListener {
}
