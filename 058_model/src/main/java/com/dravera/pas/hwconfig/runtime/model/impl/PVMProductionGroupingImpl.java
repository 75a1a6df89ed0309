/*
 * Marks a grouping as the PVM kind. It adds no fields and differs from ProductionGroupingImpl only
 * in the EClass it reports, which is what type checks through the metamodel see.
 */
package com.dravera.pas.hwconfig.runtime.model.impl;

import com.dravera.pas.hwconfig.runtime.model.PVMProductionGrouping;
import com.dravera.pas.hwconfig.runtime.model.RuntimePackage;

import org.eclipse.emf.ecore.EClass;

public class PVMProductionGroupingImpl extends ProductionGroupingImpl implements PVMProductionGrouping {

	private static final long serialVersionUID = 1L;

	protected PVMProductionGroupingImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RuntimePackage.Literals.PVM_PRODUCTION_GROUPING;
	}

}
