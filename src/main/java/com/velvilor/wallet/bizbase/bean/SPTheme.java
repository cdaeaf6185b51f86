package com.velvilor.wallet.bizbase.bean;

import com.velvilor.wallet.common.bean.Theme;

/**
 * The wallet theme's colours; the new screens' name for Theme.
 */
public class SPTheme extends Theme {
    private static final long serialVersionUID = 1L;
}
