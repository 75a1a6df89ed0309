/*
 * Extends the power module contract with a list of outputs and with bit counts for the standard
 * process image's inputs and outputs.
 */
package com.dravera.pas.hwconfig.model;

import org.eclipse.emf.common.util.EList;

public interface BSWPowerModule extends PowerModule
{
  EList<Output> getOutputs();
  
  int getStandardProcessImageInputBitsCount();
  
  int getStandardProcessImageOutputBitsCount();
}
