/*
 * Empty abstract subtype that inherits BaseDefFragment's status-bar styling unchanged.
 */
package com.wellera.lvzhou.base;

public abstract class BaseWebViewFragment extends BaseDefFragment {
}
