/*
 * Shared names for the element tags and attributes of the backup and restore XML, plus a timestamp
 * pattern and EMF helpers that convert dates to and from strings. The values reach other code
 * through implementation of the interface or static imports. Renaming a field only affects Java
 * code, but changing a string literal changes the tag or attribute name itself. The nested enum
 * names the two page kinds.
 */
package com.dravera.pas.pmulti.diagram.backup;

import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EcorePackage;

public interface MultiBackupRestoreConstants
{
  
  // Constants for XML elements
  public static final String MULTI_TO_RESTORE = "MULTI_TO_RESTORE"; //$NON-NLS-1$

  public static final String PAGES_TO_RESTORE = "PAGES_TO_RESTORE"; //$NON-NLS-1$
  
  public static final String PAGE_CONTENT = "PAGE_CONTENT"; //$NON-NLS-1$

  public static final String PAGE = "PAGE"; //$NON-NLS-1$

  public static final String PROPERTIES = "PROPERTIES"; //$NON-NLS-1$

  public static final String BLOCKS = "BLOCKS"; //$NON-NLS-1$

  public static final String BLOCK = "BLOCK"; //$NON-NLS-1$
  
  public static final String CONNECTION = "CONNECTION"; //$NON-NLS-1$

  public static final String CONNECTIONS = "CONNECTIONS"; //$NON-NLS-1$

  public static final String OUTPUT_PARAMS = "OUTPUT_PARAMS"; //$NON-NLS-1$
  
  public static final String OUTPUTS = "OUTPUTS"; //$NON-NLS-1$
  
  public static final String OUTPUT = "OUTPUT"; //$NON-NLS-1$

  public static final String INPUT_PARAMS = "INPUT_PARAMS"; //$NON-NLS-1$
  
  /**
   * The literals of INPUTS and INPUT are spelled differently from their field names. Code matching
   * tags must compare against the constants rather than retyping the field names.
   */
  public static final String INPUTS = "INTPUTS"; //$NON-NLS-1$
  
  public static final String INPUT = "INTPUT"; //$NON-NLS-1$
  
  public static final String DIAGNOSTICS_OUTPUT = "DIAGNOSTICS_OUTPUT"; //$NON-NLS-1$

  public static final String DIAG = "DIAG"; //$NON-NLS-1$

  public static final String LADDER_POINTS = "LADDER_POINTS"; //$NON-NLS-1$
  
  public static final String PARAMETERS = "PARAMETERS"; //$NON-NLS-1$

  public static final String INPUT_PARAMETER_POINTS = "INPUT_PARAMETER_POINTS"; //$NON-NLS-1$

  public static final String PARAMETER = "PARAMETER"; //$NON-NLS-1$


  

  // Constants for XML attributes
  public static final String name = "name"; //$NON-NLS-1$

  public static final String rootPage = "rootPage"; //$NON-NLS-1$

  public static final String category = "category"; //$NON-NLS-1$
  
  public static final String dataType = "dataType"; //$NON-NLS-1$

  public static final String ladderIndex = "ladderIndex"; //$NON-NLS-1$

  public static final String safetyType = "safetyType"; //$NON-NLS-1$
  
  public static final String comment = "comment"; //$NON-NLS-1$
    
  public static final String annotation_xOffset = "annotation_xOffset"; //$NON-NLS-1$
  
  public static final String annotation_yOffset = "annotation_yOffset"; //$NON-NLS-1$
  
  public static final String annotation_width = "annotation_width"; //$NON-NLS-1$
  
  public static final String annotation_height = "annotation_height"; //$NON-NLS-1$
  
  public static final String version = "version"; //$NON-NLS-1$
  
  public static final String visible = "visible"; //$NON-NLS-1$
  
  public static final String negated = "negated"; //$NON-NLS-1$
  
  public static final String left = "left"; //$NON-NLS-1$

  public static final String right = "right"; //$NON-NLS-1$

  public static final String author = "author"; //$NON-NLS-1$

  public static final String rows = "rows"; //$NON-NLS-1$

  public static final String columns = "columns"; //$NON-NLS-1$

  public static final String crcNumber = "crcNumber"; //$NON-NLS-1$

  public static final String pageType = "pageType"; //$NON-NLS-1$

  public static final String value = "value"; //$NON-NLS-1$

  public static final String key = "key"; //$NON-NLS-1$
  
  public static final String typeId = "typeId"; //$NON-NLS-1$

  public static final String typeCategory = "typeCategory"; //$NON-NLS-1$

  public static final String xPosition = "xPosition"; //$NON-NLS-1$
  
  public static final String yPosition = "yPosition"; //$NON-NLS-1$
  
  public static final String lastModificationDate = "lastModificationDate"; //$NON-NLS-1$

  /**
   * A pattern in SimpleDateFormat style: four-digit year, then month, day, 24-hour hour, minute
   * and second, all two digits with no separators. That makes 14 digits per timestamp, and sorting
   * the strings in text order also sorts them by time.
   */
  public final static String DATE_FORMAT = "yyyyMMddHHmmss"; //$NON-NLS-1$
  
  public static final String blockType = "blockType"; //$NON-NLS-1$

  public static final String protectedBy = "protectedBy"; //$NON-NLS-1$

  public static final String protectedDate = "protectedDate"; //$NON-NLS-1$

  public static final String protectionStatus = "protectionStatus"; //$NON-NLS-1$

  
    
  

  /**
   * Read from the registered Ecore package, so initialising this interface also initialises
   * EcorePackage.
   */
  public static final EDataType E_DATE = EcorePackage.eINSTANCE.getEDate();
  /**
   * This factory comes from the same package as E_DATE. Calling createFromString or
   * convertToString with E_DATE applies Ecore's own date conversion.
   */
  public static final EFactory ECORE_FACTORY = E_DATE.getEPackage().getEFactoryInstance();
  
  
  /**
   * The two page kinds. name() returns exactly MULTI_PROGRAM or COMPONENT_BLOCK_TYPE.
   */
  public enum pageTypes
  {
    MULTI_PROGRAM, COMPONENT_BLOCK_TYPE;
  }

  
  
}
