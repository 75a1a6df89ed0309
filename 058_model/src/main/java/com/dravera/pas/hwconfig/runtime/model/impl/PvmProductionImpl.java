/*
 * Links a build-system production to the PVM_PRODUCTION EClass. Everything else is inherited from
 * ProductionImpl.
 */
package com.dravera.pas.hwconfig.runtime.model.impl;

import com.dravera.pas.hwconfig.runtime.model.PvmProduction;
import com.dravera.pas.hwconfig.runtime.model.RuntimePackage;
import com.dravera.pas.sspbuildsystem.model.impl.ProductionImpl;

import org.eclipse.emf.ecore.EClass;

public class PvmProductionImpl extends ProductionImpl implements PvmProduction {

	protected PvmProductionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RuntimePackage.Literals.PVM_PRODUCTION;
	}

}
