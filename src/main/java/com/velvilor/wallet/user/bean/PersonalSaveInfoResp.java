/*
 * Response that adds nothing to BaseResp; its explicit empty constructor behaves like the default
 * one.
 */
package com.velvilor.wallet.user.bean;

import com.velvilor.wallet.common.bean.BaseResp;

import java.io.Serializable;

public class PersonalSaveInfoResp extends BaseResp implements Serializable {

    private static final long serialVersionUID = 8107522035764291463L;

    public PersonalSaveInfoResp() {
    }
}
