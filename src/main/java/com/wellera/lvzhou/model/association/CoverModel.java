package com.wellera.lvzhou.model.association;

import com.blankj.utilcode.util.StringUtils;

import java.io.Serializable;

/**
 * 图片上传key
 */

public class CoverModel implements Serializable {
    /**
     * Implements Serializable so that CategoryModel, which holds it, can be serialized.
     */
    private String key;
    private String w;
    private String h;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getW() {
        // A null, empty or blank width falls back to 1, so a missing size never yields 0. "640"
        // gives 640, while non-numeric text throws NumberFormatException.
        if (StringUtils.isTrimEmpty(w)) {
            return 1;
        }
        return Integer.parseInt(w);
    }

    public void setW(String w) {
        this.w = w;
    }

    public int getH() {
        // Same rule as getW: a blank height gives 1 and "0" still gives 0.
        if (StringUtils.isTrimEmpty(h)) {
            return 1;
        }
        return Integer.parseInt(h);
    }

    public void setH(String h) {
        this.h = h;
    }
}
