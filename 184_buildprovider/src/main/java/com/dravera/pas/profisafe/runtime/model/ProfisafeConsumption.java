package com.dravera.pas.profisafe.runtime.model;

import com.dravera.pas.sspbuildsystem.model.Consumption;

/**
 * The data flow consumption of the entity.
 */
public interface ProfisafeConsumption extends Consumption {
}
