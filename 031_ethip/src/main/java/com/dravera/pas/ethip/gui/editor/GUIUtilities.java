package com.dravera.pas.ethip.gui.editor;

/**
 * The Class GUIUtilities.
 */
public class GUIUtilities {

  /**
   * Gets the module size.
   * 
   * @param moduleName
   *          the module name
   * @return the module size
   */
  public static int getModuleSize(String moduleName) {

    // The order of the checks matters: a "16" prefix wins over every other rule, and "IBA"/"OBA"
    // are checked before the "IW"/"OW" prefixes. Null input throws NullPointerException.
    if (moduleName.startsWith("16")) {
      return 2;
    } else if (moduleName.startsWith("IBA") || moduleName.startsWith("OBA")) {
      return 1;
    } else if (moduleName.startsWith("IW") || moduleName.startsWith("OW")) {
      return 2;
    } else if (moduleName.equals("ID") || moduleName.equals("OD")) {
      return 4;
    } else if (moduleName.equals("IL") || moduleName.equals("OL")) {
      return 8;
    } else {
      // Unknown names give size 0.
      return 0;
    }
  }

  /**
   * Checks if is array module.
   * 
   * @param moduleName
   *          the module name
   * @return true, if is array module
   */
  public static boolean isArrayModule(String moduleName) {
    // Case-sensitive "A" anywhere in the name, e.g. "IBA" and "OBA" are array modules.
    if (moduleName.contains("A")) {
      return true;
    }
    return false;
  }

  /**
   * Checks if is input module.
   * 
   * @param moduleName
   *          the module name
   * @return true, if is input module
   */
  public static boolean isInputModule(String moduleName) {
    // Any capital "I" anywhere in the name counts, so a name holding both "I" and "O" is both
    // input and output.
    if (moduleName.contains("I")) {
      return true;
    }
    return false;
  }

  /**
   * Checks if is output module.
   * 
   * @param moduleName
   *          the module name
   * @return true, if is output module
   */
  public static boolean isOutputModule(String moduleName) {
    if (moduleName.contains("O")) {
      return true;
    }
    return false;
  }
}
