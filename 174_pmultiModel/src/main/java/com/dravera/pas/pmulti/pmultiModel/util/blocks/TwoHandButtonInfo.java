/*
 * Accepts SwitchType as its only parameter key, the same key SwitchTypeInfo uses. The private
 * constructor adds it once, when getInstance first creates the shared instance.
 */
package com.dravera.pas.pmulti.pmultiModel.util.blocks;

/**
 * TwoHandButtonInfo class
 *
 */
public class TwoHandButtonInfo extends BlockInfo {

  private static TwoHandButtonInfo INSTANCE = null;

  public static TwoHandButtonInfo getInstance() {
    if (INSTANCE == null) {
      INSTANCE = new TwoHandButtonInfo();
    }
    return INSTANCE;
  }

  private TwoHandButtonInfo() {
    populateValidParamKeys();
  }

  /**
   * populate valid parameter keys
   */
  public void populateValidParamKeys() {
    _validParamKeys.add("SwitchType");
  }
}
