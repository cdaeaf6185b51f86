package com.wellera.lvzhou.model.im;

/**
 * An address book entry with the index letter it is sorted under ("#" when its name starts with
 * no letter).
 */
public class SortModel {
    private String name;
    private String phone;
    private String sortLetters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    @Override
    public String toString() {
        return name + " " + phone;
    }
}
