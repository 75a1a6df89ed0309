/*
 * Cuts a trailing "_CODE_SECTION" or "_VAR_SECTION" marker from element ids, and tests which of
 * the two markers an id carries, for one id or a whole collection.
 */
package com.dravera.pas.hal;

import java.util.ArrayList;
import java.util.Collection;

public final class ElemIdPostfixOps
{
  private static final String CODE_SECTION_POSTFIX = "_CODE_SECTION";
  private static final String VAR_SECTION_POSTFIX = "_VAR_SECTION";
  
  private ElemIdPostfixOps() {}
  
  /**
   * Runs each id through getIDWithoutPostfix into a new list in iteration order, so an empty id
   * gives a null entry in the result.
   */
  public static Collection<String> getIDWithoutPostfixCollecton(Collection<String> paramCollection)
  {
    ArrayList localArrayList = new ArrayList();
    for (String str : paramCollection) {
      localArrayList.add(getIDWithoutPostfix(str));
    }
    return localArrayList;
  }
  
  public static String getIDWithoutPostfix(String paramString)
  {
    String str = null;
    // An empty id skips every check, and the method returns null.
    if (paramString.length() > 0)
    {
      // postfix is matched case-insensitively, the id keeps its original case
      String upperString = paramString.toUpperCase();
      // The index must be above zero, so an id that starts with the marker is returned whole.
      // "_CODE_SECTION" is tried first; for example, "Pump_code_section" is cut at index 4 to
      // "Pump".
      if (upperString.indexOf("_CODE_SECTION") > 0)
      {
        str = paramString.substring(0, upperString.indexOf("_CODE_SECTION"));
      }
      else if (upperString.indexOf("_VAR_SECTION") > 0)
      {
        str = paramString.substring(0, upperString.indexOf("_VAR_SECTION"));
      }
      else
      {
        str = paramString;
      }
    }
    return str;
  }
  
  public static boolean isCodeSection(String paramString)
  {
    boolean bool = false;
    if ((paramString.length() > 0) && (paramString.toUpperCase().indexOf("_CODE_SECTION") > 0)) {
      bool = true;
    }
    return bool;
  }
  
  public static boolean isVarSection(String paramString)
  {
    boolean bool = false;
    if ((paramString.length() > 0) && (paramString.toUpperCase().indexOf("_VAR_SECTION") > 0)) {
      bool = true;
    }
    return bool;
  }
}
