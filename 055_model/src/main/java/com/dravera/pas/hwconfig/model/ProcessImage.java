/*
 * Model object exposing four lists of hardware-config variables, pii, pio, status and control,
 * each reachable only through a getter.
 */
package com.dravera.pas.hwconfig.model;

import com.dravera.pas.platform.model.PObject;

import org.eclipse.emf.common.util.EList;

/**
 *
 * model interface for hw-config: ProcessImage
 *
 */
public interface ProcessImage
  extends PObject
{

  public EList<HwconfigIMVariable> getPii();

  public EList<HwconfigIMVariable> getPio();

  public EList<HwconfigIMVariable> getStatus();

  public EList<HwconfigIMVariable> getControl();
}
