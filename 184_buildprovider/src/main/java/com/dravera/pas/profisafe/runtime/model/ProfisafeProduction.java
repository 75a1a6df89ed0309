package com.dravera.pas.profisafe.runtime.model;

import com.dravera.pas.sspbuildsystem.model.Production;

/**
 * The data flow production of the entity.
 */
public interface ProfisafeProduction extends Production {
}
