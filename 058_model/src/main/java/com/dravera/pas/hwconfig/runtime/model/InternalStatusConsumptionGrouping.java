package com.dravera.pas.hwconfig.runtime.model;

/**
 * The consumption grouping of the internal status.
 */
public interface InternalStatusConsumptionGrouping extends ConsumptionGrouping {
} // InternalStatusConsumptionGrouping
