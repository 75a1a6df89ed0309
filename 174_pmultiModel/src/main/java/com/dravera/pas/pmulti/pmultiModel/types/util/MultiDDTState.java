package com.dravera.pas.pmulti.pmultiModel.types.util;

/**
 * State of a user defined type in a multi project.
 *
 */
public enum MultiDDTState {
  /**
   * The DDT is missing.
   */
  MISSING,
  /**
   * The DDT has errors.
   */
  HAS_ERRORS,
  /**
   * There is no problem found with the DDT.
   */
  OK;
}
