/*
 * Lists the four parameter keys a safety valve block accepts: ValveType, FBLActiveAtValveOn and
 * the two monitoring times. The private constructor fills them once, for the single object that
 * getInstance shares.
 */
package com.dravera.pas.pmulti.pmultiModel.util.blocks;

/**
 * SafetyValveInfo class
 *
 */
public class SafetyValveInfo extends BlockInfo {

  private static SafetyValveInfo INSTANCE = null;

  public static SafetyValveInfo getInstance() {
    if (INSTANCE == null) {
      INSTANCE = new SafetyValveInfo();
    }
    return INSTANCE;
  }

  private SafetyValveInfo() {
    populateValidParamKeys();
  }

  /**
   * populate valid parameter keys
   */
  public void populateValidParamKeys() {
    _validParamKeys.add("ValveType");
    _validParamKeys.add("FBLActiveAtValveOn");
    _validParamKeys.add("SwitchOnMonitoringTOn");
    _validParamKeys.add("SwitchOffMonitoringTOff");
  }
}
