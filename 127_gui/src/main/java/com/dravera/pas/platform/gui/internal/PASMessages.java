package com.dravera.pas.platform.gui.internal;

import org.eclipse.osgi.util.NLS;

public class PASMessages extends NLS {
  private static final String BUNDLE_NAME = "com.dravera.pas.platform.gui.internal.messages"; //$NON-NLS-1$

  public static String IDEApplication_workspaceCannotLockTitle;
  public static String IDEApplication_workspaceCannotLockMessage;
  public static String IDEApplication_workspaceCannotBeSetTitle;
  public static String IDEApplication_workspaceCannotBeSetMessage;
  public static String IDEApplication_versionTitle;
  public static String IDEApplication_versionMessage;

  public static String PASAPI_TOOLTIP_Title;
  public static String PASAPI_TOOLTIP_Listening;
  public static String PASAPI_MENU_ShutDown;

  static {
    // initialize resource bundle
    NLS.initializeMessages(BUNDLE_NAME, PASMessages.class);
  }

}
