/*
 * Contract for view setup: one init entry point plus separate hooks for initialising views,
 * listeners and data.
 */
package com.velvilor.wallet.common.iface;

/**
 * @总览: 初始化view接口
 */
public interface InitView {


    void init();

    /**
     * 初始化view
     */
    void initView();

    /**
     * 初始化监听器
     */
    void initListener();

    /**
     * 初始化数据
     */
    void initData();


}
