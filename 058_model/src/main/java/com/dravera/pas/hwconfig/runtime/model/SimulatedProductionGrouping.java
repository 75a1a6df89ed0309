package com.dravera.pas.hwconfig.runtime.model;

/**
 * The production grouping of simulated IO.
 */
public interface SimulatedProductionGrouping extends ProductionGrouping {
} // SimulatedProductionGrouping
