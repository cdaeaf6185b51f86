package com.velvilor.wallet.bindcard.utils;

import java.util.Calendar;

/** Helpers of the card-binding pages. */
public class SPUtilBankList {

    /**
     * The holder's age in whole years from an 18-digit ID number (birth date at digits 7-14), or -1
     * when the text holds no such date.
     */
    public static int getAgeByIDNumber(String idNumber) {
        if (idNumber == null || idNumber.length() != 18 || !idNumber.substring(6, 14).matches("\\d{8}")) {
            return -1;
        }
        int year = Integer.parseInt(idNumber.substring(6, 10));
        int month = Integer.parseInt(idNumber.substring(10, 12));
        int day = Integer.parseInt(idNumber.substring(12, 14));
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - year;
        int nowMonth = now.get(Calendar.MONTH) + 1;
        if (nowMonth < month || (nowMonth == month && now.get(Calendar.DAY_OF_MONTH) < day)) {
            age--;
        }
        return age;
    }
}
