/*
 * Builds the push-service permission name from a fixed prefix and the package id.
 */
package com.app.vipc;

public final class PushPermissions {
  public static final class Permission {
    public static final String GETUI_SERVICE = "getui.permission.GetuiService."
      + "com.app.vipc";
  }
}
