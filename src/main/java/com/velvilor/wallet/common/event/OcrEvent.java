/*
 * Mutable holder for an OCR result: the recognised card number string, an error code, callback
 * data and a message, each read and written through its own getter and setter pair. No field is
 * validated and none depends on another, so any field that is never set reads back as null.
 */
package com.velvilor.wallet.common.event;

/**
 * OCR识别结果event
 */
public class OcrEvent {

    /**
     * 识别出的卡号
     */
    private String cardNums;
    /**
     * 识别错误码
     */
    private String errorCode;
    /**
     * 回调数据
     */
    private String ext;
    /**
     * 消息
     */
    private String msg;


    public String getCardNums() {
        return cardNums;
    }

    public void setCardNums(String cardNums) {
        this.cardNums = cardNums;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
