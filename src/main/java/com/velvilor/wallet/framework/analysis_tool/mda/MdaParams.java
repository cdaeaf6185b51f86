/*
 * A Serializable parameter holder with eighteen private fields. Four of them are long (versionNun,
 * groupId, buketId and expId) and the rest are String. Every accessor, and toString, hands this
 * instance, plus the new value for setters, to x.j, x.l or x.v with its own fixed integer. The
 * long getters return the value from x.j directly, while the String getters and toString cast the
 * result of x.l.
 */
package com.velvilor.wallet.framework.analysis_tool.mda;

import com.security.inner.c8a7b1c.x;

import java.io.Serializable;

public class MdaParams implements Serializable {
    /**
     * A fixed serialVersionUID lets streams written by an earlier build still deserialize,
     * provided the fields stay compatible.
     */
    private static final long serialVersionUID = 5714216369204312861L;
    //方法id
    private String pid;
    //版本号
    private long versionNun;
    /**
     * The four long fields start at 0 when an instance is created and can never be null, unlike
     * the String fields, which start as null.
     */
    private long groupId;
    private long buketId;
    private String sN;
    private String sR;
    //渠道id
    private String chanId;
    //原始渠道id
    private String origChanId;
    //expid
    private long expId;
    //dhid
    private String dhid;
    //uhid
    private String uhid;
    private String oid;
    //appid
    private String appId;
    private String araCode;
    //userToken
    private String userToken;
    //纬度
    private String lati;
    //经度
    private String longi;
    //地图sp
    private String mapSp;

    public String getPid() {
        return (String) x.l(1666,this);
    }

    public void setPid(String pid) {
        x.v(1684,this,pid);
    }

    /**
     * This returns a primitive long from x.j, so there is no cast and no null; the same holds for
     * the other three long getters.
     */
    public long getVersionNun() {
        return x.j(1669,this);
    }

    /**
     * The parameter is a primitive long, so a caller cannot pass null to clear the value.
     */
    public void setVersionNun(long versionNun) {
        x.v(1687,this,versionNun);
    }

    public long getGroupId() {
        return x.j(1660,this);
    }

    public void setGroupId(long groupId) {
        x.v(1678,this,groupId);
    }

    public long getBuketId() {
        return x.j(1656,this);
    }

    public void setBuketId(long buketId) {
        x.v(1674,this,buketId);
    }

    public String getsN() {
        return (String) x.l(1670,this);
    }

    public void setsN(String sN) {
        x.v(1688,this,sN);
    }

    public String getsR() {
        return (String) x.l(1671,this);
    }

    public void setsR(String sR) {
        x.v(1689,this,sR);
    }

    public String getChanId() {
        return (String) x.l(1657,this);
    }

    public void setChanId(String chanId) {
        x.v(1675,this,chanId);
    }

    public String getOrigChanId() {
        return (String) x.l(1665,this);
    }

    public void setOrigChanId(String origChanId) {
        x.v(1683,this,origChanId);
    }

    public long getExpId() {
        return x.j(1659,this);
    }

    public void setExpId(long expId) {
        x.v(1677,this,expId);
    }

    public String getDhid() {
        return (String) x.l(1658,this);
    }

    public void setDhid(String dhid) {
        x.v(1676,this,dhid);
    }

    public String getUhid() {
        return (String) x.l(1667,this);
    }

    public void setUhid(String uhid) {
        x.v(1685,this,uhid);
    }

    public String getOid() {
        return (String) x.l(1664,this);
    }

    public void setOid(String oid) {
        x.v(1682,this,oid);
    }

    public String getAppId() {
        return (String) x.l(1654,this);
    }

    public void setAppId(String appId) {
        x.v(1672,this,appId);
    }

    public String getAraCode() {
        return (String) x.l(1655,this);
    }

    public void setAraCode(String araCode) {
        x.v(1673,this,araCode);
    }

    public String getUserToken() {
        return (String) x.l(1668,this);
    }

    public void setUserToken(String userToken) {
        x.v(1686,this,userToken);
    }

    public String getLati() {
        return (String) x.l(1661,this);
    }

    public void setLati(String lati) {
        x.v(1679,this,lati);
    }

    public String getLongi() {
        return (String) x.l(1662,this);
    }

    public void setLongi(String longi) {
        x.v(1680,this,longi);
    }

    public String getMapSp() {
        return (String) x.l(1663,this);
    }

    public void setMapSp(String mapSp) {
        x.v(1681,this,mapSp);
    }

    @Override
    public String toString() {
        // The result is whatever x.l returns, cast to String. String concatenation and logging
        // call toString implicitly, so any exception from x.l surfaces in those places as well.
        return (String) x.l(1690,this);
    }
}
