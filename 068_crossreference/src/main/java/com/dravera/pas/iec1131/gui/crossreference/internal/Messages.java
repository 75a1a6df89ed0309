/*
 * Holds the plugin's localized UI strings, which are loaded into the public static fields from a
 * properties bundle when the class is first initialized.
 */
package com.dravera.pas.iec1131.gui.crossreference.internal;

import org.eclipse.osgi.util.NLS;

/**
 * Bundle for the messages which are used by this plugin.
 * 
 */
public class Messages extends NLS
{
   /**
    * Base name of the properties bundle; NLS matches each key in it to the public static field of
    * the same name.
    */
   private static final String BUNDLE_NAME = "com.dravera.pas.iec1131.gui.crossreference.internal.messages"; //$NON-NLS-1$
   
   public static String POUEditor_MENU_CrossReference;
   
   public static String ReferencesDialog_LABEL_NotValifForReferences;
   
   public static String COLUMN_NAME_REFERENCE;
   
   public static String COLUMN_NAME_POSITION;
   
   public static String COLUMN_NAME_ACCESS;
   
   public static String POSITION_LINE;
   
   public static String POSITION_RUNG;
   
   public static String ACCESS_READ;
   
   public static String ACCESS_WRITE;
   
   public static String ACCESS_CALL;
   
   public static String ACCESS_VAR_DECL;
   
   public static String ACCESS_TYPE_DECL;
   
   static
   {
      // initialize resource bundle
      NLS.initializeMessages(BUNDLE_NAME, Messages.class);
   }
   
   /**
    * Private so the class is used only through its static fields.
    */
   private Messages()
   {}
}
