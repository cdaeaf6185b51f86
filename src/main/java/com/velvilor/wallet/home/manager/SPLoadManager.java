/*
 * A lazily created single instance that builds fallback home-page responses in memory. The sub-app
 * response holds one category with default deposit, transfer and withdraw entries. The application
 * response holds five default elements and an empty pay list. Every call builds new objects, so
 * one caller's changes never reach another caller.
 */
package com.velvilor.wallet.home.manager;

import com.velvilor.wallet.home.bean.SPCategoryBean;
import com.velvilor.wallet.home.bean.SPSubApp;
import com.velvilor.wallet.home.homepage.bean.SPApplicationBean;
import com.velvilor.wallet.home.homepage.bean.SPApplicationResp;
import com.velvilor.wallet.home.homepage.bean.SPHomeInfoResp;

import java.util.ArrayList;

public class SPLoadManager {


    private static SPLoadManager mLoadManager;


    private SPLoadManager() {

    }

    /**
     * The method is synchronized, so threads racing on the first call still get the same instance.
     */
    public static synchronized SPLoadManager getInstance() {
        if (mLoadManager == null) {
            mLoadManager = new SPLoadManager();
        }
        return mLoadManager;
    }



    /*首页包装默认数据*/
    public SPHomeInfoResp getDefaultSubResp() {
        SPHomeInfoResp bean = new SPHomeInfoResp();
        SPHomeInfoResp.ResultObject object = new SPHomeInfoResp.ResultObject();
        object.categoryList = new ArrayList<>();
        SPCategoryBean categoryBean = new SPCategoryBean();
        categoryBean.subAppList = new ArrayList<>();
        // The entries are added in this order: deposit, transfer, withdraw.
        categoryBean.subAppList.add(new SPSubApp().newDepositSubApp());
        categoryBean.subAppList.add(new SPSubApp().newTransferSubApp());
        categoryBean.subAppList.add(new SPSubApp().newWithDrawSubApp());
        object.categoryList.add(categoryBean);
        bean.resultObject = object;
        return bean;
    }


    public SPApplicationResp getDefaultAppResp() {
        SPApplicationResp resp = new SPApplicationResp();
        SPApplicationResp.ResultObject object = new SPApplicationResp.ResultObject();
        object.elementList = new ArrayList<>();
        object.elementList.add(new SPApplicationBean().newAppBeanBill());
        object.elementList.add(new SPApplicationBean().newAppBeanMoney());
        object.elementList.add(new SPApplicationBean().newAppBeanCard());
        object.elementList.add(new SPApplicationBean().newAppBeanMoneyDeposit());
        object.elementList.add(new SPApplicationBean().newAppBeanMoneyWithdraw());
        // listPay is set to an empty list rather than left null.
        object.listPay = new ArrayList<>();
        resp.resultObject = object;
        return resp;
    }



}
