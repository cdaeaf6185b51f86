package com.velvilor.wallet.bizbase.processservice;

/**
 * Base of the process services that may run more than once at a time; each instance is
 * registered in SPServiceHelper under its own hashCode.
 */
public abstract class SPBaseMultiTaskService {
}
