package com.dravera.pas.ethip.runtime.nogen.model.util;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import org.apache.log4j.Logger;

/**
 * Static helpers for checking and printing generated runtime XML. The private constructor prevents
 * instances.
 */
public class EthipRuntimeBuilderDebugUtil
{
  
  /**
   * Debug output switch for generated runtime xmls.
   */
  private static final boolean debugEnabled = false;
  /**
   * Directory for debug output of generated runtime xmls.
   */
  private static final String RuntimeCompareDirectory = "C:\\Users\\devuser\\Desktop\\RuntimeCompare";

  private EthipRuntimeBuilderDebugUtil()
  {
  }
  
  /**
   * Validate XML Contents... this code is currently inactive
   * 
   * @param documentType
   * @param xmlContents
   */
  public static void validateXmlContents(SSPDocumentType documentType,
      String xmlContents)
  {
  }
  
  /**
   * Has no effect as written; callers may invoke it freely.
   */
  public static void printOutXmlContents(SSPDocumentType docType,
      String xmlContent)
  {
  }
  
  private static Logger getLogger()
  {
    return PlatformCorePlugin.getLogger(EthipRuntimeBuilderDebugUtil.class);
  }
  
}
