/*
 * Contract for an output point of the hardware configuration, extending IOPoint with read-write
 * properties. These cover a clamp, manufacturer and user scaling flags with int offsets and gains,
 * switch-on settings, on and off test flags, descriptive strings, STO settings, an activation flag
 * and a mapping variable. Boolean properties use is-prefixed getters, and every getter shown has a
 * matching setter.
 */
package com.dravera.pas.hwconfig.model;

/**
 *
 * model interface for hw-config: Output
 *
 */
public interface Output
  extends IOPoint
{
  public String getClamp();

  public void setClamp(String Clamp);

  public boolean isManufacturerScaling();

  public void setManufacturerScaling(boolean ManufacturerScaling);

  public boolean isUserScaling();

  public void setUserScaling(boolean UserScaling);

  public boolean isSignPresentation();

  public void setSignPresentation(boolean SignPresentation);

  /**
   * The switch-on setting is a SwitchOnType enum, while the manufacturer and user switch-on values
   * below are plain ints.
   */
  public SwitchOnType getSwitchonValue();

  public void setSwitchonValue(SwitchOnType switchonValue);

  public boolean isFormationOfMagnitude();

  public void setFormationOfMagnitude(boolean FormationOfMagnitude);

  public boolean isDACRawValue();

  public void setDACRawValue(boolean DACRawValue);

  public int getManufacturerScalingOffset();

  public void setManufacturerScalingOffset(int ManufacturerScalingOffset);

  public int getManufacturerScalingGain();

  public void setManufacturerScalingGain(int ManufacturerScalingGain);

  public int getUserScalingOffset();

  public void setUserScalingOffset(int UserScalingOffset);

  public int getUserScalingGain();

  public void setUserScalingGain(int UserScalingGain);

  public int getManufacturerSwitchonValue();

  public void setManufacturerSwitchonValue(int ManufacturerSwitchonValue);

  public int getUserSwitchonValue();

  public void setUserSwitchonValue(int UserSwitchonValue);

  public boolean isOnTest();

  public void setOnTest(boolean OnTest);

  public boolean isOffTest();

  public void setOffTest(boolean OffTest);

  public String getEquipmentID();

  public void setEquipmentID(String EquipmentID);

  public String getLocationDescription();

  public void setLocationDescription(String LocationDescription);

  public String getComment();

  public void setComment(String Comment);

  public String getActuatorSymbol();

  public void setActuatorSymbol(String ActuatorSymbol);

  public String getDeviceName();

  public void setDeviceName(String DeviceName);

  public boolean isFastSwitchOffEnabled();


  /**
   * The parameter is named isFastSwitchOffEnabled; it sets the value that isFastSwitchOffEnabled()
   * reads.
   */
  public void setFastSwitchOffEnabled(boolean isFastSwitchOffEnabled);

  public boolean isListResultLogicOp();

  public void setListResultLogicOp(boolean ListResultLogicOp);

  public boolean isActivateFuncSTO();

  public void setActivateFuncSTO(boolean activateFuncSTO);
  /**
   *
   * @return The STO delay time.
   */
  public long getDelayTimeSTO();

  /**
   *
   * Set the STO delay time.
   * 
   * @param delayTimeSTO
   */
  public void setDelayTimeSTO(final long delayTimeSTO);
  
  public boolean isActivated();
  
  /**
   * Lacks the public keyword, yet interface methods are implicitly public, so implementing classes
   * must still declare it public.
   */
  void setActivated(boolean val);

  public String getMappingVariable();
  
  public void setMappingVariable(String mappingVariable);

}
