/*
 * Holds one QR code address behind a getter and setter, and makes it Parcelable by writing and
 * reading that single string.
 */
package com.wellera.lvzhou.im.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @description: 具体二维码实体类
 **/
public class QrCodeBean implements Parcelable {
    private String qrcode_url; /// 二维码地址

    public QrCodeBean(){

    }

    public String getQrcode_url() {
        return qrcode_url;
    }

    public void setQrcode_url(String qrcode_url) {
        this.qrcode_url = qrcode_url;
    }

    /**
     * Restores qrcode_url from the Parcel. CREATOR calls this constructor, and it must read
     * exactly what writeToParcel wrote.
     */
    protected QrCodeBean(Parcel in) {
        qrcode_url = in.readString();
    }

    /**
     * Android needs this public static CREATOR to recreate the bean, or arrays of it, from a
     * Parcel.
     */
    public static final Creator<QrCodeBean> CREATOR = new Creator<QrCodeBean>() {
        @Override
        public QrCodeBean createFromParcel(Parcel in) {
            return new QrCodeBean(in);
        }

        @Override
        public QrCodeBean[] newArray(int size) {
            return new QrCodeBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(qrcode_url);
    }
}
