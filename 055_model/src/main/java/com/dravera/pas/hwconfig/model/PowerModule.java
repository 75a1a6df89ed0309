package com.dravera.pas.hwconfig.model;

import org.eclipse.emf.common.util.EList;

/**
 *
 * model interface for hw-config: PowerModule
 *
 */
public interface PowerModule
  extends Module
{

  public SupplyType getSupplyType();

  public int getPeripheryCurrentProduction();

  public int getModuleCurrentProduction();

  /**
   * Only the module total has a setter. The supply consumptions are doubles, while the currents
   * are ints.
   */
  public int getPeripheryCurrentConsumptionIntegerTotal();

  public int getModuleCurrentConsumptionIntegerTotal();

  public void setModuleCurrentConsumptionIntegerTotal(int moduleCurrentConsumptionIntegerTotal);

  public double getPeripherySupplyConsumption();

  public double getModuleSupplyConsumption();

  /**
   * Each accessor returns its own EList of modules for the periphery and module current contexts.
   */
  public EList<Module> getPeripheryCurrentContextModules();

  public EList<Module> getModuleCurrentContextModules();

  /**
   *
   * Returns true if the module has a voltage drop that is too high.
   *
   */
  public boolean isVoltageDropExceeded();

}
