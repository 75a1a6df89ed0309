/*
 * Inherits everything from FsScalingInfo and adds only its own shared instance, which is created
 * on the first getInstance call.
 */
package com.dravera.pas.pmulti.pmultiModel.util.blocks;

/**
 * ScalingInfo class
 *
 */
public class ScalingInfo extends FsScalingInfo {
  
  private static ScalingInfo INSTANCE = null;

  public static ScalingInfo getInstance() {
    if (INSTANCE == null) {
      INSTANCE = new ScalingInfo();
    }
    return INSTANCE;
  }

}
