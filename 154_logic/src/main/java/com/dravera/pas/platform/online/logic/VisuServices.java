package com.dravera.pas.platform.online.logic;

/**
 * Enumeration of available functions to control the Visu.
 */
public enum VisuServices {

  /** Service to stop the Visu */
  STOP_VISU,
  /** Service to warm restart the Visu */
  WARM_RESTART_VISU;
}
