package com.dravera.pas.platform.migration.icmremoval;

/**
 * 
 * Enumeration of all different domains in the project (original model elements)
 * 
 */
public enum Domain {
  /** IEC1131 */
  IEC1131,
  /** Platform element */
  PLATFORM,
  /** Multi part */
  MULTI,
  /** HAL */
  HAL,
  /** Device Phyms */
  DEVICE,
  /** IEC1131 Diagnostic Fault Classes */
  DIAGNOSTICS,
  /** Sample Layer Wizard */
  SAMPLE;

}
