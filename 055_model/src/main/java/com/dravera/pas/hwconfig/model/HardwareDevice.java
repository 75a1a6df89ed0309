/*
 * Models a hardware device as an ordered list of module containers, together with device-wide
 * hints for connector, C-rail and extended types, coating and recommendation settings, two
 * simulation IO modules and an overall size. Besides these plain properties it declares operations
 * that count containers by type, report whether more modules of several kinds can be added, assign
 * slots and logical positions, apply one variant type to all base modules, and calculate the
 * device dimensions.
 */
package com.dravera.pas.hwconfig.model;

import com.dravera.pas.platform.model.ChildSideOfReference;

import org.eclipse.emf.common.util.EList;

/**
 * Model of a hardware device, made of module containers.
 */
public interface HardwareDevice extends ChildSideOfReference
{
  /**
   * Fields on an interface are implicitly public static final, so these three values are
   * compile-time constants shared by every implementation; END_BRACKET_WIDTH is written as the int
   * 13 and widened to 13.0.
   */
  public static final double CONFIG_DEPTH = 72.7;
  public static final double CONFIG_DEPTH_IP67 = 52.0;
  public static final double END_BRACKET_WIDTH = 13;
    
  /**
   * No setter is declared, so the container list is reached only through this getter.
   */
  EList<ModuleContainer> getDeviceParts();

  BaseModuleConnectorType getConnectorTypeHint();

  void setConnectorTypeHint(BaseModuleConnectorType value);

  BaseModuleCRailType getCrailTypeHint();

  void setCrailTypeHint(BaseModuleCRailType value);

  BaseModuleExtendedType getExtendedTypeHint();

  void setExtendedTypeHint(BaseModuleExtendedType value);

  ModuleCoatingType getCoatedType();

  void setCoatedType(ModuleCoatingType value);

  BaseModuleRecommendedType getRecommendedType();

  void setRecommendedType(BaseModuleRecommendedType value);

  /**
   * Validity bits and LED bits use the same element type and, like the device parts, have no
   * setter.
   */
  EList<HwconfigIMVariableExtension> getValidityBits();

  EList<HwconfigIMVariableExtension> getLedBits();

  /**
   * Holds two separate IO module references, one for FS and one for ST, each set on its own.
   */
  IOModule getFsSimuIO();

  void setFsSimuIO(IOModule value);

  IOModule getStSimuIO();

  void setStSimuIO(IOModule value);

  double getWidth();

  void setWidth(double value);

  double getHeight();

  void setHeight(double value);

  double getDepth();

  void setDepth(double value);

  boolean isSTOnlyDevice();
  
  /**
   * Takes the container type as a plain int code rather than an enum, so callers must pass a code
   * the implementation recognises.
   */
  int countContainersOfType(int containerType);

  boolean canAddMoreRemoteWirelessModules();

  boolean canAddMoreXBXRModules();

  boolean canAddMoreFAUModules();

  boolean canAddMoreKFEIModules();

  boolean canAddMoreKFEICVModules();

  void assignSlots();

  EList<Module> getLogicalModules();

  void setAllBaseModulesToConnectorType(BaseModuleConnectorType value);

  void setAllBaseModulesToCRailType(BaseModuleCRailType value);

  void setAllBaseModulesToExtendedType(BaseModuleExtendedType value);

  void assignLogicalPositions();

  /**
   * Calculates the physical dimensions of the hardware device.
   */
  void calculateDimensions();
}
