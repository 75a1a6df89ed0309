package com.dravera.pas.hwconfig.runtime.model;

/**
 * The production grouping of the address assignment.
 */
public interface AdressvergabeProductionGrouping extends ProductionGrouping {
} // AdressvergabeProductionGrouping
