/*
 * Wraps one age-group label for a picker view: getPickerViewText returns exactly the string the
 * constructor or setAgeGroupStr last stored, with no formatting.
 */
package com.wellera.lvzhou.model.me;

import com.contrarywind.interfaces.IPickerViewData;

public class AgeGroupModel implements IPickerViewData {
    private String ageGroupStr;

    public AgeGroupModel(String ageGroupStr) {
        this.ageGroupStr = ageGroupStr;
    }

    public String getAgeGroupStr() {
        return ageGroupStr;
    }

    public void setAgeGroupStr(String ageGroupStr) {
        this.ageGroupStr = ageGroupStr;
    }

    @Override
    public String getPickerViewText() {
        return ageGroupStr;
    }
}
