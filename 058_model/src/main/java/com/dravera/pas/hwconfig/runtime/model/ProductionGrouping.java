package com.dravera.pas.hwconfig.runtime.model;

/**
 * An IO grouping on the production side.
 */
public interface ProductionGrouping extends IOGrouping {
} // ProductionGrouping
