package com.dravera.pas.hwconfig.runtime.model;

/**
 * The production grouping of hardware IO.
 */
public interface HardwareProductionGrouping extends ProductionGrouping {
} // HardwareProductionGrouping
