package com.velvilor.wallet.common.bean;

import java.io.Serializable;

/**
 * An application of the old home page.
 */
public class ApplicationBean implements Serializable {
    private static final long serialVersionUID = 1L;
}
