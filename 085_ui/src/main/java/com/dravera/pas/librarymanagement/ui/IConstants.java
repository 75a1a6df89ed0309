/*
 * Holds classpath-relative icon paths as shared string constants for the library UI; every value
 * starts with a slash under /icons.
 */
package com.dravera.pas.librarymanagement.ui;

/**
 * Constants for the library package.
 */
public interface IConstants {
  public static final String ICON_OR = "/icons/tb_or_32.gif"; //$NON-NLS-1$
  public static final String ICON_NOT = "/icons/tb_not_32.gif"; //$NON-NLS-1$
  public static final String ICON_TIMER = "/icons/tb_timer_32.gif"; //$NON-NLS-1$
  /**
   * The warning and error icons are gif files, while the two library icons below are png.
   */
  public static final String ICON_WARNING = "/icons/warning.gif"; //$NON-NLS-1$
  public static final String ICON_ERROR = "/icons/error.gif"; //$NON-NLS-1$
  public static final String ICON_LIBRARY = "/icons/library_icon.png"; //$NON-NLS-1$
  public static final String ICON_LIBRARY_ELEMENT = "/icons/blockdevice.png"; //$NON-NLS-1$
}
