// SKELETON-A10
package com.elbebex.taichi.log;

public class TCLog {
}
