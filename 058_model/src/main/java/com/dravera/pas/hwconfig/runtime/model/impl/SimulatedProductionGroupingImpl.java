package com.dravera.pas.hwconfig.runtime.model.impl;

import com.dravera.pas.hwconfig.runtime.model.RuntimePackage;
import com.dravera.pas.hwconfig.runtime.model.SimulatedProductionGrouping;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Simulated Production Grouping</b></em>'.
 */
public class SimulatedProductionGroupingImpl extends ProductionGroupingImpl implements SimulatedProductionGrouping
{
	/**
	 * The serial version UID for Java serialization.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Protected; instances come from RuntimeFactoryImpl.createSimulatedProductionGrouping, which
	 * create reaches through classifier ID 19.
	 */
	protected SimulatedProductionGroupingImpl()
	{
		super();
	}

	/**
	 * Adds no features of its own; only the model class differs from ProductionGroupingImpl.
	 */
	@Override
	protected EClass eStaticClass()
	{
		return RuntimePackage.Literals.SIMULATED_PRODUCTION_GROUPING;
	}

} //SimulatedProductionGroupingImpl
