package com.dravera.pas.hwconfig.runtime.model;

/**
 * The consumption grouping of simulated IO.
 */
public interface SimulatedConsumptionGrouping extends ConsumptionGrouping {
} // SimulatedConsumptionGrouping
