package com.velvilor.wallet.common.bean;

import java.io.Serializable;

/**
 * A category of applications on the old home page.
 */
public class CategoryBean implements Serializable {
    private static final long serialVersionUID = 1L;
}
