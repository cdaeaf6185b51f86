package com.wellera.lvzhou.im.bean;

/**
 * Content of the app's QR codes (ImUtils.generateQrCode): what the code stands for, the user or
 * group id, its name and, for a group, its IM group id. Read back from a scan as JSON.
 */
public class ScanResultBean {

    public enum QrCodeType {
        FRIEND, GROUP, MERCHANT
    }

    private QrCodeType action;
    private String id;
    private String name;
    private String imGroupId;

    public QrCodeType getAction() {
        return action;
    }

    public void setAction(QrCodeType action) {
        this.action = action;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImGroupId() {
        return imGroupId;
    }

    public void setImGroupId(String imGroupId) {
        this.imGroupId = imGroupId;
    }
}
