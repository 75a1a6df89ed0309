/*
 * Adds no state to ConsumptionImpl and only overrides eStaticClass to return PROFIBUS_CONSUMPTION,
 * so the object reports the runtime package's class rather than the inherited one.
 */
package com.dravera.pas.profibus.runtime.model.impl;

import com.dravera.pas.profibus.runtime.model.ProfibusConsumption;
import com.dravera.pas.profibus.runtime.model.RuntimePackage;
import com.dravera.pas.sspbuildsystem.model.impl.ConsumptionImpl;

import org.eclipse.emf.ecore.EClass;

public class ProfibusConsumptionImpl extends ConsumptionImpl implements ProfibusConsumption {

	protected ProfibusConsumptionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RuntimePackage.Literals.PROFIBUS_CONSUMPTION;
	}
}
