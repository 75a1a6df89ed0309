/*
 * Model class for a production grouping that takes all its state and behaviour from
 * ProductionGroupingImpl and differs only in the EClass it reports, which reflective access and
 * XMI saving use as its type.
 */
package com.dravera.pas.hwconfig.runtime.model.impl;

import com.dravera.pas.hwconfig.runtime.model.AdressvergabeProductionGrouping;
import com.dravera.pas.hwconfig.runtime.model.RuntimePackage;

import org.eclipse.emf.ecore.EClass;

/**
 * Adds no features; only the reported EClass differs from ProductionGroupingImpl.
 */
public class AdressvergabeProductionGroupingImpl extends ProductionGroupingImpl implements AdressvergabeProductionGrouping {

	private static final long serialVersionUID = 1L;

	protected AdressvergabeProductionGroupingImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RuntimePackage.Literals.ADRESSVERGABE_PRODUCTION_GROUPING;
	}

} //AdressvergabeProductionGroupingImpl
