package com.dravera.pas.hwconfig.runtime.model;

import com.dravera.pas.sspbuildsystem.model.Production;

/**
 * A production of PVM data in the build-system model.
 */
public interface PvmProduction extends Production {
} // PvmProduction
