package com.velvilor.wallet.common.bean;

import com.velvilor.wallet.R;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One key of the safe keyboard: the digit it types (empty for the delete key), its background
 * (0 for the default style) and whether it can be pressed at all (the blank key can't).
 */
public class KeyInfo {
    public String content;
    public int icon;
    public boolean onclickEnabled;

    public KeyInfo(String content, int icon, boolean onclickEnabled) {
        this.content = content;
        this.icon = icon;
        this.onclickEnabled = onclickEnabled;
    }

    public KeyInfo(KeyInfo other) {
        this(other.content, other.icon, other.onclickEnabled);
    }

    /**
     * The ten digit keys in a random order, so the position of a digit tells nothing about it.
     */
    public static ArrayList<KeyInfo> getNumbers() {
        ArrayList<KeyInfo> numbers = new ArrayList<>();
        for (int i = 0; i <= 9; i++) {
            numbers.add(new KeyInfo(String.valueOf(i), 0, true));
        }
        Collections.shuffle(numbers, new SecureRandom());
        return numbers;
    }

    /**
     * The twelve keys of the 3 x 4 pad: nine of the digits, a blank key, the last digit and the
     * delete key.
     */
    public static List<KeyInfo> selectKeys(ArrayList<KeyInfo> numbers) {
        List<KeyInfo> keys = new ArrayList<>(numbers.subList(0, 9));
        keys.add(new KeyInfo("", 0, false));
        keys.add(numbers.get(9));
        keys.add(new KeyInfo("", R.drawable.wifipay_password_delete_key_bg, true));
        return keys;
    }

    /**
     * The pad with the digits in order, 1 to 9 then 0.
     */
    public static List<KeyInfo> selectKeys() {
        ArrayList<KeyInfo> numbers = new ArrayList<>();
        for (int i = 1; i <= 9; i++) {
            numbers.add(new KeyInfo(String.valueOf(i), 0, true));
        }
        numbers.add(new KeyInfo("0", 0, true));
        return selectKeys(numbers);
    }
}
