/*
 * Registers FeedbackLoopTime as the only valid parameter key for this block kind. The private
 * constructor adds it, so the key is present from the moment getInstance first creates the shared
 * instance.
 */
package com.dravera.pas.pmulti.pmultiModel.util.blocks;

/**
 * Info class for OutputFBL blocks
 *
 */
public class OutputFBLInfo extends BlockInfo {
  
  private static OutputFBLInfo INSTANCE = null;


  public static OutputFBLInfo getInstance() {
    if (INSTANCE == null) {
      INSTANCE = new OutputFBLInfo();
    }
    return INSTANCE;
  }
  
  private OutputFBLInfo() {
    populateValidParamKeys();
  }

  /**
   * populate valid parameter keys
   */
  public void populateValidParamKeys() {
    _validParamKeys.add("FeedbackLoopTime");
  }

}
