/*
 * Implements the address-assignment consumption grouping on top of ConsumptionGroupingImpl; EMF
 * reflection and serialization tell it apart only through eStaticClass.
 */
package com.dravera.pas.hwconfig.runtime.model.impl;

import com.dravera.pas.hwconfig.runtime.model.AdressvergabeConsumptionGrouping;
import com.dravera.pas.hwconfig.runtime.model.RuntimePackage;

import org.eclipse.emf.ecore.EClass;

/**
 * Adds no features; only the reported EClass differs from ConsumptionGroupingImpl.
 */
public class AdressvergabeConsumptionGroupingImpl extends ConsumptionGroupingImpl implements AdressvergabeConsumptionGrouping {

	private static final long serialVersionUID = 1L;

	/**
	 * Protected, so code outside this package and its subclasses gets instances through
	 * RuntimeFactory.createAdressvergabeConsumptionGrouping.
	 */
	protected AdressvergabeConsumptionGroupingImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RuntimePackage.Literals.ADRESSVERGABE_CONSUMPTION_GROUPING;
	}

} //AdressvergabeConsumptionGroupingImpl
