/*
 * Accepts one parameter key, MonitoredReset, which the private constructor adds when getInstance
 * first builds the shared instance. Later calls return that same object.
 */
package com.dravera.pas.pmulti.pmultiModel.util.blocks;

/**
 * ResetInfo class
 *
 */
public class ResetInfo extends BlockInfo {
  
  private static ResetInfo INSTANCE = null;


  public static ResetInfo getInstance() {
    if (INSTANCE == null) {
      INSTANCE = new ResetInfo();
    }
    return INSTANCE;
  }
  
  private ResetInfo() {
    populateValidParamKeys();
  }

  /**
   * populate valid parameter keys
   */
  public void populateValidParamKeys() {
    _validParamKeys.add("MonitoredReset");
  }

}
