/*
 * A Serializable event record with seventeen private String fields. Every getter and setter passes
 * this instance, plus the new value for setters, to x.l or x.v with its own fixed integer, so no
 * accessor body touches a field directly.
 */
package com.velvilor.wallet.framework.analysis_tool.mda;

import com.security.inner.c8a7b1c.x;

import java.io.Serializable;

/**
 * @description: mda数据bean
 */
public class MdaEventBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable after a rebuild as long
     * as the fields stay compatible; changing it makes old streams fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 5714216369209892861L;
    /**
     * Default Java serialization writes these private fields directly, regardless of the accessors
     * below. btIndex, like all the others, is a String, so comparing two indexes compares text:
     * for example, "10" sorts before "9".
     */
    private String btIndex;
    private String btPosition;
    private String btname;
    private String channel;
    private String clickid;
    private String create_time;
    /**
     * Both timestamps are plain Strings, so the type enforces no format, and create_time and
     * event_time can hold any text.
     */
    private String event_time;
    private String native_prop_hubchannel;
    private String native_prop_hubver;
    private String native_prop_requrl;
    private String property;
    private String qianbaoapp_version;
    private String ref_eventid;
    private String result;
    private String sessionid;
    private String source;
    private String sourceapp_version;

    //统计类型
    public String getProperty() {
        // Because of the cast, a non-String result from x.l throws ClassCastException here, and a
        // null result comes back as null; the same holds for every getter below.
        return (String) x.l(1630,this);
    }

    public void setProperty(String property) {
        x.v(1647,this,property);
    }

    //元素事件
    public String getClickid() {
        return (String) x.l(1624,this);
    }

    public void setClickid(String clickid) {
        x.v(1641,this,clickid);
    }

    //按钮名称
    public String getBtname() {
        return (String) x.l(1622,this);
    }

    public void setBtname(String btname) {
        x.v(1639,this,btname);
    }

    //sessionid
    public String getSessionid() {
        return (String) x.l(1634,this);
    }

    public void setSessionid(String sessionid) {
        x.v(1651,this,sessionid);
    }

    //来源
    public String getSource() {
        return (String) x.l(1635,this);
    }

    public void setSource(String source) {
        x.v(1652,this,source);
    }

    //列表第几位-顺序位置
    public String getBtIndex() {
        return (String) x.l(1620,this);
    }

    public void setBtIndex(String btIndex) {
        x.v(1637,this,btIndex);
    }

    //上报时本地时间
    public String getCreate_time() {
        return (String) x.l(1625,this);
    }

    public void setCreate_time(String create_time) {
        x.v(1642,this,create_time);
    }

    //源app版本
    public String getSourceapp_version() {
        return (String) x.l(1636,this);
    }

    public void setSourceapp_version(String sourceapp_version) {
        x.v(1653,this,sourceapp_version);
    }

    //钱包app版本
    public String getQianbaoapp_version() {
        return (String) x.l(1631,this);
    }

    public void setQianbaoapp_version(String qianbaoapp_version) {
        x.v(1648,this,qianbaoapp_version);
    }

    //渠道
    public String getChannel() {
        return (String) x.l(1623,this);
    }

    public void setChannel(String channel) {
        x.v(1640,this,channel);
    }

    //结果字段
    public String getResult() {
        return (String) x.l(1633,this);
    }

    public void setResult(String result) {
        x.v(1650,this,result);
    }

    //渠道加壳包类型
    public String getNative_prop_hubchannel() {
        return (String) x.l(1627,this);
    }

    public void setNative_prop_hubchannel(String native_prop_hubchannel) {
        x.v(1644,this,native_prop_hubchannel);
    }

    //请求url
    public String getNative_prop_requrl() {
        return (String) x.l(1629,this);
    }

    public void setNative_prop_requrl(String native_prop_requrl) {
        x.v(1646,this,native_prop_requrl);
    }

    //渠道加壳包版本
    public String getNative_prop_hubver() {
        return (String) x.l(1628,this);
    }

    public void setNative_prop_hubver(String native_prop_hubver) {
        x.v(1645,this,native_prop_hubver);
    }

    public String getEvent_time() {
        return (String) x.l(1626,this);
    }

    public void setEvent_time(String event_time) {
        x.v(1643,this,event_time);
    }

    //上次eventId
    public String getRef_eventid() {
        return (String) x.l(1632,this);
    }

    public void setRef_eventid(String ref_eventid) {
        x.v(1649,this,ref_eventid);
    }

    public String getBtPosition() {
        return (String) x.l(1621,this);
    }

    public void setBtPosition(String btPosition) {
        x.v(1638,this,btPosition);
    }
}
