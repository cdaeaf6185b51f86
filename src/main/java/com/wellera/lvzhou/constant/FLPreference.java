/*
 * Two string constants, the second being the first plus a ".private" suffix.
 */
package com.wellera.lvzhou.constant;

public interface FLPreference {

    String SP_NAME = "com.wellera.lvzhou";
    String SP_NAME_PRIVATE = "com.wellera.lvzhou.private";

}
