/*
 * Implements the PROFIsafe consumption by inheriting everything from the build system's
 * ConsumptionImpl. Only eStaticClass changes, so reflection and saving see the PROFIsafe subtype.
 */
package com.dravera.pas.profisafe.runtime.model.impl;

import com.dravera.pas.profisafe.runtime.model.ModelPackage;
import com.dravera.pas.profisafe.runtime.model.ProfisafeConsumption;
import com.dravera.pas.sspbuildsystem.model.impl.ConsumptionImpl;

import org.eclipse.emf.ecore.EClass;

public class ProfisafeConsumptionImpl extends ConsumptionImpl implements ProfisafeConsumption {

	protected ProfisafeConsumptionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.PROFISAFE_CONSUMPTION;
	}
}
