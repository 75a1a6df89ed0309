package com.dravera.pas.hwconfig.runtime.model;

/**
 * The consumption grouping of hardware IO.
 */
public interface HardwareConsumptionGrouping extends ConsumptionGrouping {
} // HardwareConsumptionGrouping
