/*
 * Declares SwitchoverTime as the single parameter key accepted by this block kind. The private
 * constructor fills the keys once, when getInstance first builds the shared instance, and later
 * calls return that same object.
 */
package com.dravera.pas.pmulti.pmultiModel.util.blocks;

/**
 * OperModeSelectorInfo class
 *
 */
public class OPERMODE_SELECTORInfo extends BlockInfo {

  private static OPERMODE_SELECTORInfo INSTANCE = null;

  public static OPERMODE_SELECTORInfo getInstance() {
    if (INSTANCE == null) {
      INSTANCE = new OPERMODE_SELECTORInfo();
    }
    return INSTANCE;
  }

  private OPERMODE_SELECTORInfo() {
    populateValidParamKeys();
  }

  /**
   * populate valid parameter keys
   */
  public void populateValidParamKeys() {
    _validParamKeys.add("SwitchoverTime");
  }

}
