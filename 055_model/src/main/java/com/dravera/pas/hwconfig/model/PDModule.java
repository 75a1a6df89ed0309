/*
 * Module extension exposing periphery module and load current consumption; only the load figure
 * has a setter.
 */
package com.dravera.pas.hwconfig.model;

/**
 *
 * model interface for hw-config: PDModule
 *
 */
public interface PDModule
  extends Module
{
  public int getPeripheryModuleCurrentConsumption();

  public int getPeripheryLoadCurrentConsumption();


  public void setPeripheryLoadCurrentConsumption(int peripheryLoadCurrentConsumption);

}
