/*
 * Read-only catalogue data for a base module, such as its identity, image, variant types and real
 * height; the product class is the only property this interface lets callers change.
 */
package com.dravera.pas.hwconfig.model;

import com.dravera.pas.platform.model.PBaseObject;

/**
 * A simple model class representing base modules.
 */
public interface BaseModule extends PBaseObject
{
  String getBaseModuleName();

  int getBaseModulePartNumber();

  String getBaseModuleImage();

  BaseModuleConnectorType getConnector();

  BaseModuleCRailType getCrail();

  BaseModuleExtendedType getExtended();

  double getRealHeight();

  String getProductClass();

  void setProductClass(String value);
}
