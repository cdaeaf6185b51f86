package com.wellera.lvzhou.model.redpkg;

import java.io.Serializable;
import java.util.List;

/**
 * A red packet as its receivers see it.
 */
public class ReceiveRedPkgResult implements Serializable {
    private RedPkgUserInfo user;
    private String note;
    private double total_amount;
    private int total_packet;
    /** 1 图文，其他 视频 */
    private int genre;
    private List<RedPkgMediaInfo> covers;
    /** 2: nothing left to grab */
    private int is_mock;
    /** What this user received, empty before */
    private String receive;
    private List<RedPkgRecordInfo> record;
    private int recordcount;
    /** Seconds from sending until the last one was grabbed */
    private long deduction;
    /** 1: this user follows the sender */
    private int is_attention;

    public RedPkgUserInfo getUser() { return user; }

    public String getNote() { return note; }

    public double getTotal_amount() { return total_amount; }

    public int getTotal_packet() { return total_packet; }

    public int getGenre() { return genre; }

    public List<RedPkgMediaInfo> getCovers() { return covers; }

    public int getIs_mock() { return is_mock; }

    public String getReceive() { return receive; }

    public List<RedPkgRecordInfo> getRecord() { return record; }

    public int getRecordcount() { return recordcount; }

    public long getDeduction() { return deduction; }

    public int getIs_attention() { return is_attention; }
}
