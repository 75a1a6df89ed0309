/*
 * Adds no state to ProductionImpl and only overrides eStaticClass to return PROFIBUS_PRODUCTION,
 * so the object reports the runtime package's class rather than the inherited one.
 */
package com.dravera.pas.profibus.runtime.model.impl;

import com.dravera.pas.profibus.runtime.model.ProfibusProduction;
import com.dravera.pas.profibus.runtime.model.RuntimePackage;
import com.dravera.pas.sspbuildsystem.model.impl.ProductionImpl;

import org.eclipse.emf.ecore.EClass;

public class ProfibusProductionImpl extends ProductionImpl implements ProfibusProduction {

	protected ProfibusProductionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RuntimePackage.Literals.PROFIBUS_PRODUCTION;
	}
}
