package com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator;

/**
 * Priority is the declaration position, so inserting, removing or moving a constant shifts the
 * priority of every constant after it.
 */
public enum MotionMonitorPriority
{
  /*-----------------------------------
   * The declaration order defines the priority
   *-----------------------------------*/
  SENSOR_TYPE,
  ROTATION_AB,
  MAX_FREQ_AB,
  STANDSTILL_FREQ,
  ROTATION_Z,
  MAX_FREQ_Z,
  HYSTERESIS,
  RATIO,
  STRACK_MAX,
  STRACK_MIN,
  UDU,
  TOLERANCE_SDI,
  TOLERANCE_SOS,
  MAXIMUM_SPEED_SSR,
  MINIMUM_SPEED_SSR,
  HYSTERISIS_INTEGRITY,
  TIME1,
  TIME2,
  TOLERANCE_SSR;

  /** @return The priority of the enum. */
  public int priority()
  {
    // SENSOR_TYPE gives 0, UDU gives 10, and TOLERANCE_SSR gives 18.
    return ordinal();
  }
}
