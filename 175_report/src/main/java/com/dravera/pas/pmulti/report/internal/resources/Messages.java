/*
 * Holds localized strings: the static initializer fills each public static String field from the
 * bundle named by BUNDLE_NAME, matching fields to keys by name.
 */
package com.dravera.pas.pmulti.report.internal.resources;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
   private static final String BUNDLE_NAME = "com.dravera.pas.pmulti.report.internal.resources.messages"; //$NON-NLS-1$
   	public static String Multi_Report_Provider_Name;
    
   static
   {
      // initialize resource bundle
      NLS.initializeMessages(BUNDLE_NAME, Messages.class);
   }

   private Messages()
   {
   }
}
