/*
 * Serializable after-sale record for an order. Its fields are public and also have matching
 * getters and setters, so both paths read and write the same value.
 */
package com.wellera.lvzhou.model.me.order;

import java.io.Serializable;

public class OrderAfterSale implements Serializable {

    public int id;

    /**
     * The fee is held as a double, so it is binary floating point: 0.1 + 0.2 sums to
     * 0.30000000000000004, not exactly 0.3.
     */
    public double express_fee;

    public String self_raising_no;

    public String raising_desc;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getExpress_fee() {
        return express_fee;
    }

    public void setExpress_fee(double express_fee) {
        this.express_fee = express_fee;
    }

    public String getSelf_raising_no() {
        return self_raising_no;
    }

    public void setSelf_raising_no(String self_raising_no) {
        this.self_raising_no = self_raising_no;
    }

    public String getRaising_desc() {
        return raising_desc;
    }

    public void setRaising_desc(String raising_desc) {
        this.raising_desc = raising_desc;
    }
}
