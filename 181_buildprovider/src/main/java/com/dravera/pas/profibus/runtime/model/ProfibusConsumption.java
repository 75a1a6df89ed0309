package com.dravera.pas.profibus.runtime.model;

import com.dravera.pas.sspbuildsystem.model.Consumption;

/**
 * The data flow consumption of the entity.
 */
public interface ProfibusConsumption extends Consumption {
}
