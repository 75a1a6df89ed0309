package com.dravera.pas.hwconfig.runtime.model;

/**
 * The production grouping of the internal status.
 */
public interface InternalStatusProductionGrouping extends ProductionGrouping {
} // InternalStatusProductionGrouping
