/*
 * Holds the package's C2D_MESSAGE permission name as a string constant.
 */
package com.mitefen.react.android;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.mitefen.react.android.permission.C2D_MESSAGE";
  }
}
