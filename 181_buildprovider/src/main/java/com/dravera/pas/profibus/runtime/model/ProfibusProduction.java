package com.dravera.pas.profibus.runtime.model;

import com.dravera.pas.sspbuildsystem.model.Production;

/**
 * The data flow production of the entity.
 */
public interface ProfibusProduction extends Production {
}
