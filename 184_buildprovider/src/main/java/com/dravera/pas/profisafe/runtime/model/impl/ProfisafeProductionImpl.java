/*
 * Implements the PROFIsafe production by inheriting everything from the build system's
 * ProductionImpl. Only eStaticClass changes, so reflection and saving see the PROFIsafe subtype.
 */
package com.dravera.pas.profisafe.runtime.model.impl;

import com.dravera.pas.profisafe.runtime.model.ModelPackage;
import com.dravera.pas.profisafe.runtime.model.ProfisafeProduction;
import com.dravera.pas.sspbuildsystem.model.impl.ProductionImpl;

import org.eclipse.emf.ecore.EClass;

public class ProfisafeProductionImpl extends ProductionImpl implements ProfisafeProduction {

	protected ProfisafeProductionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.PROFISAFE_PRODUCTION;
	}
}
