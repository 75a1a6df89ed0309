/*
 * A consumption grouping subtype that adds no fields or behaviour of its own. Its only difference
 * from ConsumptionGroupingImpl is the metaclass it reports.
 */
package com.dravera.pas.hwconfig.runtime.model.impl;

import com.dravera.pas.hwconfig.runtime.model.InternalStatusConsumptionGrouping;
import com.dravera.pas.hwconfig.runtime.model.RuntimePackage;

import org.eclipse.emf.ecore.EClass;

public class InternalStatusConsumptionGroupingImpl
		extends ConsumptionGroupingImpl implements InternalStatusConsumptionGrouping {
	private static final long serialVersionUID = 1L;

	protected InternalStatusConsumptionGroupingImpl() {
		super();
	}

	/**
	 * Reporting this literal makes reflective access and serialization treat instances as the
	 * internal status consumption grouping type.
	 */
	@Override
	protected EClass eStaticClass() {
		return RuntimePackage.Literals.INTERNAL_STATUS_CONSUMPTION_GROUPING;
	}

} //InternalStatusConsumptionGroupingImpl
