/*
 * Declares the three parameter keys of a safe Ethernet connection block: LocalAddress,
 * RemoteAddress and Timeout. They are added in the private constructor, so the instance from
 * getInstance holds all three from the start.
 */
package com.dravera.pas.pmulti.pmultiModel.util.blocks;

/**
 * SafeEthernetConnectionInfo class
 *
 */
public class SafeEthernetConnectionInfo extends BlockInfo {

  private static SafeEthernetConnectionInfo INSTANCE = null;

  public static SafeEthernetConnectionInfo getInstance() {
    if (INSTANCE == null) {
      INSTANCE = new SafeEthernetConnectionInfo();
    }
    return INSTANCE;
  }

  private SafeEthernetConnectionInfo() {
    populateValidParamKeys();
  }

  /**
   * populate valid parameter keys
   */
  public void populateValidParamKeys() {
    _validParamKeys.add("LocalAddress");
    _validParamKeys.add("RemoteAddress");
    _validParamKeys.add("Timeout");
  }
}
