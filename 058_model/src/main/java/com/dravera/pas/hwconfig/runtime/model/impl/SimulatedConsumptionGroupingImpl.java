package com.dravera.pas.hwconfig.runtime.model.impl;

import com.dravera.pas.hwconfig.runtime.model.RuntimePackage;
import com.dravera.pas.hwconfig.runtime.model.SimulatedConsumptionGrouping;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Simulated Consumption Grouping</b></em>'.
 */
public class SimulatedConsumptionGroupingImpl extends ConsumptionGroupingImpl implements SimulatedConsumptionGrouping
{
	/**
	 * The serial version UID for Java serialization.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Protected; instances come from RuntimeFactoryImpl.createSimulatedConsumptionGrouping, which
	 * create reaches through classifier ID 20.
	 */
	protected SimulatedConsumptionGroupingImpl()
	{
		super();
	}

	/**
	 * Adds no features of its own; only the model class differs from ConsumptionGroupingImpl.
	 */
	@Override
	protected EClass eStaticClass()
	{
		return RuntimePackage.Literals.SIMULATED_CONSUMPTION_GROUPING;
	}

} //SimulatedConsumptionGroupingImpl
