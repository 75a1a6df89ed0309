/*
 * Defines fixed integer ids 1 to 13 for aspects as interface constants, so any class implementing
 * or importing the interface can use them unqualified.
 */
package com.dravera.pas.platform.migration.icmremoval;

public interface AspectId
{
  int DIAGNOSTIC_ASPECT_ID = 1;

  int NETWORK_ASPECT_ID = 2;

  int DEVICE_ASPECT_ID = 3;

  int EDITORS_ASPECT_ID = 4;

  int MULTI_ASPECT_ID = 5;

  int MOTION_ASPECT_ID = 6;

  int VISU_ASPECT_ID = 7;

  int DOCUMENTATION_ASPECT_ID = 8;

  int MODBUS_ASPECT_ID = 9;

  int HAL_ASPECT_ID = 10;

  int AGREE_ASPECT_ID = 11;

  int PROFIBUS_ASPECT_ID = 12;

  int ETHERNETIP_ASPECT_ID = 13;

}
