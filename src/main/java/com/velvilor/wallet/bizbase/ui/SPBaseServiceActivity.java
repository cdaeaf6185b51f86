package com.velvilor.wallet.bizbase.ui;

/**
 * Base of the screens that serve a process service (pay, liveness...): the service comes from
 * SPServiceHelper by the name and instance key in the screen's intent.
 */
public class SPBaseServiceActivity extends SPBaseActivity {
}
