package com.wellera.lvzhou.model.redpkg;

import java.io.Serializable;

/**
 * The red packet the server created; its fields go into the IM red packet message.
 */
public class SendRedPkgResult implements Serializable {
    private String id;
    private String total_amount;
    private String total_packet;
    private String note;

    public String getId() { return id; }

    public String getTotal_amount() { return total_amount; }

    public String getTotal_packet() { return total_packet; }

    public String getNote() { return note; }
}
