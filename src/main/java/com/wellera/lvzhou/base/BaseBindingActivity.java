package com.wellera.lvzhou.base;

/**
 * The activity that hosts a fragment stack (loadRootFragment into its layout); it shares
 * BaseActivity's set-up.
 */
public abstract class BaseBindingActivity extends BaseActivity {
}
