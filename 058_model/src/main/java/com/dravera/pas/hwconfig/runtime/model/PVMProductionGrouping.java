package com.dravera.pas.hwconfig.runtime.model;

/**
 * The production grouping of PVM data.
 */
public interface PVMProductionGrouping extends ProductionGrouping {
} // PVMProductionGrouping
