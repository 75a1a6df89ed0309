package com.dravera.pas.hwconfig.runtime.model;

/**
 * The consumption grouping of the address assignment.
 */
public interface AdressvergabeConsumptionGrouping extends ConsumptionGrouping {
} // AdressvergabeConsumptionGrouping
