/*
 * Holds an error flag and a list of GankEntry results in public fields.
 */
package com.wellera.lvzhou.gank.data;

import java.util.List;

public class GankResp {
    public boolean error;
    public List<GankEntry> results;
}
