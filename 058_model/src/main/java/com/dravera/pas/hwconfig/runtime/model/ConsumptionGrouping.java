package com.dravera.pas.hwconfig.runtime.model;

/**
 * An IO grouping on the consumption side.
 */
public interface ConsumptionGrouping extends IOGrouping {
} // ConsumptionGrouping
