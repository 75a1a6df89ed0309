/*
 * Combines the power module and cabinet-size contracts and adds real width, a dimension, cycle
 * times and oversampling divisors for the FS and ST sides, and an oversize check.
 */
package com.dravera.pas.hwconfig.model;

public interface HeadModule extends PowerModule, IContainCabinetSize
{

  double getRealWidth();

  void setRealWidth(double value);

  /**
   * Cycle times are boxed Integer values, so either one may be null.
   */
  Integer getFsCycleTime();

  void setFsCycleTime(Integer value);

  Integer getStCycleTime();

  void setStCycleTime(Integer value);

  boolean isIsStCycleTimeFixed();

  void setIsStCycleTimeFixed(boolean value);

  boolean isIsFsCycleTimeFixed();

  void setIsFsCycleTimeFixed(boolean value);

  @Override
  Dimension getDimension();

  void setDimension(Dimension value);

  @Override
  int getMaxWidth();

  @Override
  void setMaxWidth(int value);

  @Override
  String getCabinetComment();

  void setCabinetComment(String value);

  /**
   * The FS divisor is a nullable Integer, while the ST divisor is a primitive int and can never be
   * null.
   */
  Integer getFsOverSamplingDivisor();

  void setFsOverSamplingDivisor(Integer value);

  int getStOverSamplingDivisor();

  void setStOverSamplingDivisor(int value);

  int getStandardProcessImageInputBitsCount();

  boolean isOverSize();
  
}
