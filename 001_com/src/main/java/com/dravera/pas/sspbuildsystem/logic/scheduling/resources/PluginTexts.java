/*
 * Exposes scheduling message texts as static fields, filled by Eclipse NLS from a properties
 * bundle when the class loads.
 */
package com.dravera.pas.sspbuildsystem.logic.scheduling.resources;

import org.eclipse.osgi.util.NLS;

/**
 * Translation Properties
 * 
 * 
 */
public class PluginTexts extends NLS
{
  
  public static String Scheduling_Message5;
  
  public static String Scheduling_Message7;
  
  public static String Scheduling_Message10;
  
  public static String Scheduling_Message13;
  public static String Scheduling_Message14;
  public static String Scheduling_Message15;
  public static String Scheduling_Message18;
  public static String Scheduling_Message22;
  
  static
  {
    // Fields are matched to bundle keys by exact name, so renaming a field needs the same rename
    // in the properties file.
    NLS.initializeMessages("com.dravera.pas.sspbuildsystem.logic.scheduling.internal.resources.messages", PluginTexts.class);
  }
  
  /**
   * constructor
   */
  private PluginTexts()
  {
  }
}
