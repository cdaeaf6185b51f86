/*
 * Holds the package's custom permission names as string constants in the nested permission class,
 * so code can refer to them.
 */
package com.wellera.lvzhou;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.wellera.lvzhou.permission.C2D_MESSAGE";
    public static final String MESSAGE = "com.wellera.lvzhou.push.permission.MESSAGE";
    public static final String MIPUSH_RECEIVE = "com.wellera.lvzhou.permission.MIPUSH_RECEIVE";
    public static final String PROCESS_PUSH_MSG = "com.wellera.lvzhou.permission.PROCESS_PUSH_MSG";
  }
}
