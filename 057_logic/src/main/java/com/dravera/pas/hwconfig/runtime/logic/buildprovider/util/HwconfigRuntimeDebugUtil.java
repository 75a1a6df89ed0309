package com.dravera.pas.hwconfig.runtime.logic.buildprovider.util;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import org.apache.log4j.Logger;

public class HwconfigRuntimeDebugUtil
{
   private static final boolean debugEnabled = false;
   
   private static final String xsd2JavaSourceDir = "C:\\Documents and Settings\\devuser\\Desktop\\compare\\xsd2java\\";
   
   
   /**
    * Debugging hook for validating generated XML contents. Does nothing in this build.
    * @param sspDocTypeDef
    * @param xmlContentsString
    */
   public static void validateXmlContents(SSPDocumentType sspDocTypeDef, String xmlContentsString)
   {
   }
   
   /**
    * Debugging hook for printing generated XML contents. Does nothing in this build.
    * @param sspDocTypeDef
    * @param xmlContentsString
    */
   public static void printOutXmlContents(SSPDocumentType sspDocTypeDef, String xmlContentsString)
   {
   }
   /**
    * @return The sub-system specific logger.
    */
   private static Logger getLogger()
   {
      return PlatformCorePlugin.getLogger(HwconfigRuntimeDebugUtil.class);
   }   
   
   /**
    * Always returns exactly 16 characters, most significant bit first and padded with leading
    * zeros; for example 5 gives "0000000000000101".
    */
   static String toBinaryString(short s)
   {
      StringBuffer s1 = new StringBuffer();
      
      for(int i=15; i>=0; i--)
      {
         // The short widens to a sign-extended int, but only bits 15 down to 0 are tested, so
         // (short)-1 gives sixteen ones.
         if( (s & (1 << i)) != 0 )
            s1.append('1');
         else
            s1.append('0');
      }
      return s1.toString();
   }
}
