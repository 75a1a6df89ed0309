/*
 * A production grouping subtype that adds no fields or behaviour of its own. Its only difference
 * from ProductionGroupingImpl is the metaclass it reports.
 */
package com.dravera.pas.hwconfig.runtime.model.impl;

import com.dravera.pas.hwconfig.runtime.model.InternalStatusProductionGrouping;
import com.dravera.pas.hwconfig.runtime.model.RuntimePackage;

import org.eclipse.emf.ecore.EClass;

public class InternalStatusProductionGroupingImpl
		extends ProductionGroupingImpl implements InternalStatusProductionGrouping {
	private static final long serialVersionUID = 1L;

	protected InternalStatusProductionGroupingImpl() {
		super();
	}

	/**
	 * Reporting this literal makes reflective access and serialization treat instances as the
	 * internal status production grouping type.
	 */
	@Override
	protected EClass eStaticClass() {
		return RuntimePackage.Literals.INTERNAL_STATUS_PRODUCTION_GROUPING;
	}

} //InternalStatusProductionGroupingImpl
