/*
 * Marks a grouping as a production grouping. All state and behaviour come from IOGroupingImpl, and
 * only the EClass returned by eStaticClass changes.
 */
package com.dravera.pas.hwconfig.runtime.model.impl;

import com.dravera.pas.hwconfig.runtime.model.ProductionGrouping;
import com.dravera.pas.hwconfig.runtime.model.RuntimePackage;

import org.eclipse.emf.ecore.EClass;

public class ProductionGroupingImpl extends IOGroupingImpl implements ProductionGrouping {

	private static final long serialVersionUID = 1L;

	protected ProductionGroupingImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RuntimePackage.Literals.PRODUCTION_GROUPING;
	}

}
