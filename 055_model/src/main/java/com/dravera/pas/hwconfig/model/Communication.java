/*
 * Holds editable text properties that tag a communication object, such as clamp, equipment ID,
 * location, comment and device name; each one is a plain pair of string getter and setter.
 */
package com.dravera.pas.hwconfig.model;

import com.dravera.pas.platform.model.PObject;

public interface Communication extends PObject
{

  String getClamp();

  void setClamp(String value);

  String getDefinedNamePASApplication();

  void setDefinedNamePASApplication(String value);

  String getEquipmentID();

  void setEquipmentID(String value);

  String getLocationDescription();

  void setLocationDescription(String value);

  String getComment();

  void setComment(String value);

  String getDeviceName();

  /**
   * Sets the device name
   */
  void setDeviceName(String value);
}
