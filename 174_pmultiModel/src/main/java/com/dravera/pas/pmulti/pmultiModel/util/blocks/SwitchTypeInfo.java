/*
 * Accepts one parameter key, SwitchType, added by the private constructor the first time
 * getInstance builds the shared instance. Every later call returns that object.
 */
package com.dravera.pas.pmulti.pmultiModel.util.blocks;

/**
 * SwitchTypeInfo class
 *
 */
public class SwitchTypeInfo extends BlockInfo {

  private static SwitchTypeInfo INSTANCE = null;

  public static SwitchTypeInfo getInstance() {
    if (INSTANCE == null) {
      INSTANCE = new SwitchTypeInfo();
    }
    return INSTANCE;
  }

  private SwitchTypeInfo() {
    populateValidParamKeys();
  }

  /**
   * populate valid parameter keys
   */
  public void populateValidParamKeys() {
    _validParamKeys.add("SwitchType");
  }
}
