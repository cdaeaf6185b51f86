package com.wellera.lvzhou.model.me;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * One choice of the sex picker: the text shown and the code sent to the server ("1" male, "2" female).
 */
public class SexModel implements IPickerViewData {
    private String name;
    private String sex;

    public SexModel(String name, String sex) {
        this.name = name;
        this.sex = sex;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
