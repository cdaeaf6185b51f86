// Stand-in for the TaiChi remote-config SDK (its config server can't be reached): plain, it
// holds no config, so every value read falls back to the caller's default.
package com.elbebex.taichi.listener;

/** Told when the config changes (it never does here). */
public interface ConfigChangeListener {
}
